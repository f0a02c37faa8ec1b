/*
 * Shows a grid or list of wooden fish styles, each as a style image over a background that is
 * drawn only for the bean marked as checked. A tap only reports the position to the optional
 * `OnStyleClickListener`. To move the highlight, the listener must update the beans' check flags
 * and have the adapter rebind.
 */
package com.dalsator.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsator.R;
import com.dalsator.dbbean.WoodenFish.WoodenFishStyleBean;

import java.util.List;

public class FishStyleAdapter extends RecyclerView.Adapter<FishStyleAdapter.ViewHolder> {
    private Context context;
    private OnStyleClickListener onStyleClickListener;
    private List<WoodenFishStyleBean> styleList;

    public FishStyleAdapter(Context context, List<WoodenFishStyleBean> styleList) {
        this.context = context;
        this.styleList = styleList;
    }

    public void setOnStyleClickListener(OnStyleClickListener onStyleClickListener) {
        this.onStyleClickListener = onStyleClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.wooden_fish_style_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        WoodenFishStyleBean bean = styleList.get(position);
        // A checked bean gets the highlight shape behind its image. An unchecked one gets resource
        // 0, which clears any background left on a reused holder.
        holder.imgBg.setBackgroundResource(bean.isCheck() ? R.drawable.shape_12_fish_un_check : 0);

        // The style picture is set as the view's background from the bean's drawable resource id.
        holder.imgStyle.setBackgroundResource(bean.getResWoodenFishStyle());

        // `position` is the value captured at bind time, so it is correct only while the list is
        // not reordered without a rebind.
        holder.itemView.setOnClickListener(v -> {
            if (onStyleClickListener != null) {
                onStyleClickListener.onStyleClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return styleList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgBg, imgStyle;

        ViewHolder(View view) {
            super(view);
            imgBg = view.findViewById(R.id.img_check_bg);
            imgStyle = view.findViewById(R.id.img_style);
        }
    }

    public interface OnStyleClickListener {
        void onStyleClick(int position);
    }
}
