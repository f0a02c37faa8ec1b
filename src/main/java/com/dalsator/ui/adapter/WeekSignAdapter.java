/*
 * Renders a fixed strip of seven check-in day cells in a RecyclerView, one per SigninDayBean. Each
 * bind sizes the cell to a seventh of the screen width less 97dp. It then labels the cell as today
 * or by its day number, and picks background, colours and reward view from the day's sign-in
 * status and whether it has a reward preview image. Tapping today's cell while it is still
 * unsigned passes formatted reward and streak text to the registered listener; other taps do
 * nothing.
 */
package com.dalsator.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.tool.ui.PhoneUtil;

import com.bumptech.glide.Glide;
import com.dalsator.R;
import com.dalsator.dbbean.growthTask.SigninDayBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.util.DateUtils;

import java.util.List;

public class WeekSignAdapter extends RecyclerView.Adapter<WeekSignAdapter.VH> {
    private Context context;
    private List<SigninDayBean> signinDayBeanList;

    /**
     * Callback for a sign-in tap. rewardPoint is today's reward text, and doubleTv is the streak
     * message that also names the seventh day's reward.
     */
    public interface onItemClickListener{
        void onSignInClick(String rewardPoint,String doubleTv);
    }
    private onItemClickListener onItemClickListener;
    /**
     * The listener may stay unset; the click handler checks for null before calling it.
     */
    public void setOnItemClickListener(WeekSignAdapter.onItemClickListener listener) {
        this.onItemClickListener = listener;
    }



    public WeekSignAdapter(Context context, List<SigninDayBean> signinDayBeanList) {
        this.context = context;
        this.signinDayBeanList = signinDayBeanList;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.week_sign_in_item, parent, false);
        return new VH(view);
    }


    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Sizing runs before the empty-list check, so all seven cells get their width even with no
        // data. For example, a 1080px screen at density 3 gives 1080 - 291 = 789, and 789 / 7
        // truncates to 112px.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.llWeek.getLayoutParams();

        layoutParams.width = getScreenWidth(context) - PhoneUtil.dp2px(context, 97);
        layoutParams.width = (int) (layoutParams.width / 7f);

        holder.llWeek.setLayoutParams(layoutParams);

        // With no data the seven cells keep only their width. Otherwise entries are read by
        // position 0 to 6, so the list must hold seven days.
        if(signinDayBeanList.size() == 0){
            return;
        }

        SigninDayBean bean = signinDayBeanList.get(position);

        // days is the 1-based day number, used both in the label and in the streak message built
        // on tap.
        int days = position + 1;
        // The day is held as a number in yyyyMMdd form and compared with today's date parsed the
        // same way.
        if(bean.getDay() == Long.valueOf(DateUtils.getCurrentDate("yyyyMMdd"))){
            //当前为今天
            holder.tvWeek.setText(context.getString(R.string.public_today));
        }else{
            holder.tvWeek.setText(String.format("%s"+context.getString(R.string.day),days));
        }

        holder.tvRewardNum.setText(String.format("+%s",bean.getReward_point()));


        // Status 0 counts as not signed in, and any other value as signed. In both states a
        // non-empty preview URL swaps the reward text for an image, which falls back to the gift
        // icon on error.
        if(bean.getSign_in_status() == 0){
            /**未签到*/
            if(!TextUtils.isEmpty(bean.getReward_preview_url())){
                holder.tvRewardNum.setVisibility(View.GONE);
                holder.imgRewardIcon.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(CipDBHelper.getCipBean().getRaddr() + bean.getReward_preview_url())
                        .error(R.mipmap.sign_in_gift_icon)
                        .into(holder.imgRewardIcon);
            }else{
                holder.tvRewardNum.setVisibility(View.VISIBLE);
                holder.imgRewardIcon.setVisibility(View.GONE);
                holder.tvRewardNum.setBackgroundResource(R.drawable.shape_14_level_sign_tv_bg_gray);
                holder.tvRewardNum.setTextColor(context.getResources().getColor(R.color.tv_color,null));
            }
            holder.llWeek.setBackgroundResource(R.drawable.shape_4_level_sign_bg_gray);
            holder.tvWeek.setTextColor(context.getResources().getColor(R.color.support_recycler_color_text_gray));

        }else{
            /**已签到*/
            if(!TextUtils.isEmpty(bean.getReward_preview_url())){
                // Signed days with a preview image use the fourth-day background and a gray label.
                // Plain signed days use the highlighted background, a white label and the coloured
                // reward badge.
                holder.llWeek.setBackgroundResource(R.drawable.shape_4_level_sign_fourth_bg);
                holder.tvWeek.setTextColor(context.getResources().getColor(R.color.support_recycler_color_text_gray));

                holder.tvRewardNum.setVisibility(View.GONE);
                holder.imgRewardIcon.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(CipDBHelper.getCipBean().getRaddr() + bean.getReward_preview_url())
                        .error(R.mipmap.sign_in_gift_icon)
                        .into(holder.imgRewardIcon);
            }else{
                holder.llWeek.setBackgroundResource(R.drawable.shape_4_level_sign_bg);
                holder.tvWeek.setTextColor(context.getResources().getColor(R.color.white));

                holder.tvRewardNum.setVisibility(View.VISIBLE);
                holder.imgRewardIcon.setVisibility(View.GONE);
                holder.tvRewardNum.setBackgroundResource(R.drawable.shape_14_level_sign_tv_bg);
            }

        }

        // The description line is hidden when empty, so a reused holder does not keep text from
        // another day.
        if(!TextUtils.isEmpty(bean.getDesc())){
            holder.tvDouble.setVisibility(View.VISIBLE);
            holder.tvDouble.setText(bean.getDesc());
        }else{
            holder.tvDouble.setVisibility(View.GONE);
        }

        // The handler captures this bind's bean and days. Today's date is read again at tap time,
        // so the check uses the date when the tap happens, not when the cell was bound.
        holder.rootView.setOnClickListener(v -> {
            if(onItemClickListener != null){
                if(bean.getSign_in_status() == 0){
                    if(bean.getDay() == Long.valueOf(DateUtils.getCurrentDate("yyyyMMdd"))){
                        String rewardPoint = String.format("+%s"+context.getString(R.string.energy),bean.getReward_point());
                        // The streak message takes the reward at index 6, the seventh day, along
                        // with the current day number.
                        String doubleTv = String.format(context.getString(R.string.have_been_continuously_checked_in)+"%s"+context.getString(R.string.have_been_continuously_checked_in_two)+"%s"+context.getString(R.string.energy),days,signinDayBeanList.get(6).getReward_point());
                        onItemClickListener.onSignInClick(rewardPoint, doubleTv);
                    }
                }
            }
        });

    }

    /**
     * Reads the default display's width in pixels through the WindowManager system service.
     */
    private static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }


    @Override
    public int getItemCount() {
        // The count is fixed at seven whatever the list size, which is why onBindViewHolder
        // handles an empty list.
        return 7;
    }

    static class VH extends RecyclerView.ViewHolder{
        @BindView(R.id.ll_week)
        LinearLayout llWeek;
        @BindView(R.id.tv_reward_num)
        TextView tvRewardNum;
        @BindView(R.id.img_reward_icon)
        ImageView imgRewardIcon;
        @BindView(R.id.tv_week)
        TextView tvWeek;
        @BindView(R.id.tv_double)
        TextView tvDouble;


        View rootView;

        VH(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
