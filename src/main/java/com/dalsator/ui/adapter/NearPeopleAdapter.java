/*
 * Lists nearby people and, on every fifth row, may show a native ad. onBindViewHolder reads the
 * person's stored user record to choose between a friend state and an add button wired to the
 * host's OnItemClickListener. It then fills in the avatar, name, gender icon and a rounded
 * distance, and makes the row open WishCardActivity. The ad container in a row is shown only when
 * the stored VIP expiry has passed and the stored ad switch is on.
 */
package com.dalsator.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.NearPeopleInfoBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.dbhelper.CommonDBHelper;
import com.dalsator.kotlin.utils.LoadAdUtils;
import com.dalsator.ui.activity.WishCardActivity;
import com.dalsator.ui.view.CircularView;

import java.util.List;

public class NearPeopleAdapter extends RecyclerView.Adapter<NearPeopleAdapter.ViewHolder> {

	private final Activity mContext;
	private final LayoutInflater mInflater;
	private final List<NearPeopleInfoBean> nearPeopleList;

	public static class ViewHolder extends RecyclerView.ViewHolder {
		View rootView;
		CircularView imgHead;
		TextView tvName;
		ImageView imgGender;
		TextView tvDis;
		TextView tvStatus;
		LinearLayout ll_content;
        LinearLayout ad_banner_layout;

		ViewHolder(View rootView) {
			super(rootView);
			this.rootView = rootView;
			imgHead = rootView.findViewById(R.id.cv_near_people_head);
			tvName = rootView.findViewById(R.id.tv_near_people_name);
			imgGender = rootView.findViewById(R.id.img_near_people_gender);
			tvDis = rootView.findViewById(R.id.tv_near_people_dis);
			tvStatus = rootView.findViewById(R.id.tv_near_people_status);
			ll_content = rootView.findViewById(R.id.ll_content);
            ad_banner_layout = rootView.findViewById(R.id.ad_banner_layout);
		}
	}

	public NearPeopleAdapter(Activity context, List<NearPeopleInfoBean> nearPeopleList) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		this.nearPeopleList = nearPeopleList;
	}

	private OnItemClickListener onItemClickListener;

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.item_near_people, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		NearPeopleInfoBean bean = nearPeopleList.get(position);
		// A person with no local user record, or with is_friend other than 1, gets the add button.
		UserInfoBean tempBean =
				BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(bean.getUser_id());
		if (tempBean != null && (tempBean.getIs_friend() == 1)) {
			holder.tvStatus.setBackgroundResource(R.drawable.cancel_btn_selector);
			holder.tvStatus.setTextColor(Color.parseColor("#a1a1a1"));
			holder.tvStatus.setText("已添加");
			// The listener is cleared here because a recycled holder may still carry the add
			// action of an earlier row.
			holder.tvStatus.setOnClickListener(null);
		} else {
			holder.tvStatus.setBackgroundResource(R.drawable.agree_btn_selector);
			holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.white));
			holder.tvStatus.setText("添加");
			holder.tvStatus.setOnClickListener(view -> onItemClickListener.onItemClick(bean.getUser_id()));
		}
		Glide.with(mContext)
				.load(CipDBHelper.getCipBean().getRaddr() + bean.getAvatar())
				.error(R.mipmap.empty_head)
				.placeholder(R.mipmap.empty_head)
				.into(holder.imgHead);
		holder.tvName.setText(bean.getUsername());
		// Gender 0 hides the icon; 1 and 2 pick the man and woman icons.
		if (bean.getGender() == 0) {
			holder.imgGender.setVisibility(View.GONE);
		} else {
			holder.imgGender.setVisibility(View.VISIBLE);
			if (bean.getGender() == 1) {
				holder.imgGender.setBackgroundResource(R.mipmap.people_man_icon);
			} else if (bean.getGender() == 2) {
				holder.imgGender.setBackgroundResource(R.mipmap.people_woman_icon);
			}
		}
		// The distance is treated as kilometres. For example, 0.05 gives 50 and shows the
		// 100-metre label, 0.5 gives 500 and shows the 1-kilometre label, and 3.7 is cut to 3
		// kilometres by the int cast.
		if ((bean.getDis() * 1000) <= 100) {
			holder.tvDis.setText(String.format("%s 米以内", 100));
		} else if ((bean.getDis() * 1000) < 1000) {
			holder.tvDis.setText(String.format("%s 公里以内", 1));
		} else {
			holder.tvDis.setText(String.format("%s 公里", (int) bean.getDis()));
		}
		holder.ll_content.setOnClickListener(
				view -> {
					mContext.startActivity(
							new Intent(mContext, WishCardActivity.class)
									.putExtra("user_id", bean.getUser_id())
									.putExtra("mode", 2)
									.putExtra("AddFriend", 15));
				});
        // 附近的人信息流广告
        if (position > 0 && (position + 1) % 5 == 0) {
            // Reached at positions 4, 9, 14 and so on, since position + 1 must be a multiple of 5;
            // every other row hides the ad slot.
            holder.ad_banner_layout.setVisibility(View.VISIBLE);
            // Expiry is compared in seconds: the stored expiry minus the current time in seconds
            // being at or below zero means the VIP period is over.
            boolean show = (CommonDBHelper.getCommonBean().getWishVipExpireTime() -
                    (System.currentTimeMillis() / 1000)) <= 0;
            // 如果会员已过期 并且 后台广告开关开启
            if (show && CommonDBHelper.getCommonBean().getWishCardDetailOpen()) {
                holder.ad_banner_layout.setVisibility(View.VISIBLE);
                // An ad is requested only into an empty container, so a recycled holder that
                // already holds an ad view is not loaded again.
                if (holder.ad_banner_layout.getChildCount() == 0) {
                    LoadAdUtils.INSTANCE.loadAdNative(holder.ad_banner_layout, "AD_SLOT_ID_PLACEHOLDER",mContext);
                }
            } else {
                holder.ad_banner_layout.setVisibility(View.GONE);
            }
        } else {
            holder.ad_banner_layout.setVisibility(View.GONE);
        }
	}

	@Override
	public int getItemCount() {
		return nearPeopleList.size();
	}

	/**
	 * Receives the user id of the person whose add button was tapped.
	 */
	public interface OnItemClickListener {
		void onItemClick(long userId);
	}
}
