/*
 * Lists goods categories from a TypeDataBean list as single text rows. The name is drawn in the
 * checked color when the bean is flagged as checked and in the plain color otherwise. Tapping a
 * name passes the row's position and the category id to the registered listener through
 * onGetGoodsByClass. The adapter never changes which bean is checked itself.
 */
package com.dalsator.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsator.R;
import com.dalsator.dbbean.mall.TypeDataBean;

import java.util.List;

public class MallClassAdapter extends RecyclerView.Adapter<MallClassAdapter.VH> {
    public interface OnItemClickListener {
        void onGetGoodsByClass(int position,long classId);
    }

    private List<TypeDataBean> classList;

    private OnItemClickListener onItemClickListener;

    /**
     * Used only to read the two text colors while binding.
     */
    private Context context;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MallClassAdapter(Context context,List<TypeDataBean> classList) {
        this.context = context;
        this.classList = classList;
    }

    static class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_class_item_name)
        TextView tvName;

        View rootView;

        VH(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final TypeDataBean bean = classList.get(position);
        holder.tvName.setText(bean.getName());

        // Both branches set a color, so a reused holder never keeps the color of the row it showed
        // before.
        if(bean.getIsCheck()){
            holder.tvName.setTextColor(context.getResources().getColor(R.color.mall_class_check_tv_color,null));
        }else {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.mall_class_tv_color,null));
        }

        // Only the name text takes the click, not the whole row. The position passed is the one
        // captured when this row was bound.
        holder.tvName.setOnClickListener(v -> {
            if(onItemClickListener != null){
                onItemClickListener.onGetGoodsByClass(position,bean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return classList.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.mall_class_item, parent, false);
        return new VH(view);
    }
}
