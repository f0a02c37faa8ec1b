/*
 * Lists past orders. Each row shows the goods name, the order time, a thumbnail loaded with Glide,
 * and a cost line. Orders with pay status 3 show a point amount. All others show actual_pay
 * divided by 100 with two decimals. The order list is held by reference and its size is the row
 * count.
 */
package com.dalsator.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalsator.R;
import com.dalsator.dbbean.OrdersBean;
import com.dalsator.dbhelper.CipDBHelper;

import java.text.DecimalFormat;
import java.util.List;

public class PurchaseHistoryAdapter extends RecyclerView.Adapter<PurchaseHistoryAdapter.VH> {

    private Context context;
    private List<OrdersBean> classList;
    private OnItemClickListener onItemClickListener;

    public PurchaseHistoryAdapter(Context context, List<OrdersBean> classList) {
        this.context = context;
        this.classList = classList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        holder.tvTitle.setText(classList.get(position).getGoods_name());
        // The image URL is the server address from CipDBHelper's stored bean joined directly to
        // the order's relative thumbnail path. A failed load shows fail_img.
        Glide.with(context).load(CipDBHelper.getCipBean().getRaddr() + classList.get(position).getThumb_url()).error(R.mipmap.fail_img).into(holder.ivImage);
        holder.tvTime.setText(classList.get(position).getOrder_time());
        // Status 3 takes the point branch: actual_point is printed unchanged after a minus sign,
        // followed by a unit suffix.
        if (classList.get(position).getPay_status()==3){
            holder.tv_copy.setText("-"+classList.get(position).getActual_point()+"能量");
        }else {
            // Dividing by 100d keeps the arithmetic in floating point. For example, actual_pay
            // 1250 gives 12.5, which the "0.00" pattern prints as 12.50, shown as -12.50 with the
            // currency suffix. Integer division would drop the fraction and give 12.
            double diamond = classList.get(position).getActual_pay()/100d;
            DecimalFormat df = new DecimalFormat("0.00");//格式化后的返回值为字符串
            String duiihuan = df.format(diamond);
            holder.tv_copy.setText("-" + duiihuan + "元");
            holder.tv_copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            holder.ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return classList.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_history, parent, false);
        return new VH(view);
    }

    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_copy)
        TextView tv_copy;
        View rootView;

        VH(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, rootView);
        }
    }

    public interface OnItemClickListener {
        void onGetGoodsByClass(int classId, long categoryId);
    }
}
