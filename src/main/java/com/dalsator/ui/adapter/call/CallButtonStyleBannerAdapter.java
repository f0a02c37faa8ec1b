/*
 * Shows call button styles as a carousel that can be swiped almost without end, by reporting
 * Integer.MAX_VALUE items and mapping each position onto the first three style beans with modulo
 * 3. Each row sets the green, red and microphone images from its bean. A tap reports the raw
 * position to the listener given to the constructor.
 */
package com.dalsator.ui.adapter.call;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsator.R;
import com.dalsator.dbbean.CallButtonStyleBean;

import java.util.List;

public class CallButtonStyleBannerAdapter extends RecyclerView.Adapter<CallButtonStyleBannerAdapter.BannerViewHolder> {
    private final List<CallButtonStyleBean> mDatas;
    private final Context context;
    private final OnItemClickListener onItemClickListener;

    public interface OnItemClickListener{
        void onItemClickListener(int position);
    }

    public CallButtonStyleBannerAdapter(List<CallButtonStyleBean> mDatas, Context context, OnItemClickListener onItemClickListener) {
        this.mDatas = mDatas;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.call_button_style_banner_item, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BannerViewHolder holder, int position) {
        final int currentPos = position;
        // For example, position 7 gives 7 % 3 = 1, the second bean. The list needs at least three
        // entries, and any entries after the third are never shown.
        holder.greenCallIv.setImageResource(mDatas.get(currentPos % 3).getGreenBtnRes());
        holder.redCallIv.setImageResource(mDatas.get(currentPos % 3).getRedBtnRes());
        holder.micIv.setImageResource(mDatas.get(currentPos % 3).getMicOpenBtnRes());
        //点击回调
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the raw position, for example 7, not the bean index; the listener must
                // apply % 3 itself to find the chosen style.
                onItemClickListener.onItemClickListener(currentPos);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A huge count keeps the carousel scrollable for practically any number of swipes, in
        // place of a real end of the list.
        return Integer.MAX_VALUE;
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        @BindView(R.id.green_call_iv)
        ImageView greenCallIv;

        @BindView(R.id.red_call_iv)
        ImageView redCallIv;

        @BindView(R.id.mic_iv)
        ImageView micIv;

        public BannerViewHolder(View itemView) { super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
