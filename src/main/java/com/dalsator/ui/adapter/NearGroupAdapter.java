/*
 * Lists nearby groups in the shared near-people row layout. For each row, onBindViewHolder looks
 * up the stored group and the current user's membership in the local database, then picks one of
 * two states. In the joined state, tapping the row opens the group chat. Otherwise tapping the
 * status button hands the group id to the OnItemClickListener the host has set. Avatar and title
 * fill the rest of the row, while the gender and distance views are hidden.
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
import com.dalsator.R;
import com.dalsator.dbbean.group.GroupInfoBean;
import com.dalsator.dbbean.group.GroupMemberBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.dbhelper.GroupDBHelper;
import com.dalsator.ui.activity.MessageActivity;
import com.dalsator.ui.view.CircularView;
import com.dalsator.util.SharedPreferenceUtil;

import java.util.List;

public class NearGroupAdapter extends RecyclerView.Adapter<NearGroupAdapter.ViewHolder> {

	private final Activity mContext;
	private final LayoutInflater mInflater;
	private final List<GroupInfoBean> nearGroupList;

	public static class ViewHolder extends RecyclerView.ViewHolder {
		View rootView;
		CircularView imgHead;
		TextView tvName;
		ImageView imgGender;
		TextView tvDis;
		TextView tvStatus;
		LinearLayout ll_content;

		ViewHolder(View rootView) {
			super(rootView);
			this.rootView = rootView;
			imgHead = rootView.findViewById(R.id.cv_near_people_head);
			tvName = rootView.findViewById(R.id.tv_near_people_name);
			imgGender = rootView.findViewById(R.id.img_near_people_gender);
			tvDis = rootView.findViewById(R.id.tv_near_people_dis);
			tvStatus = rootView.findViewById(R.id.tv_near_people_status);
			ll_content = rootView.findViewById(R.id.ll_content);
		}
	}

	public NearGroupAdapter(Activity context, List<GroupInfoBean> nearGroupList) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		this.nearGroupList = nearGroupList;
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
		// Both lookups use the group id of the list item; membership is keyed by the id the
		// preferences hold for the current user.
		GroupInfoBean tempBean =
				GroupDBHelper.getGroupInfo(nearGroupList.get(position).getGroup_id());
		GroupMemberBean memberBean =
				GroupDBHelper.getGroupMemberBean(
						nearGroupList.get(position).getGroup_id(),
						SharedPreferenceUtil.getUserId());
		// A row counts as joined only when a member record exists, the member has not exited and
		// the group is not dissolved.
		if (memberBean != null && !memberBean.getExited() && !tempBean.getDissolved()) {
			holder.tvStatus.setBackgroundResource(R.drawable.cancel_btn_selector);
			holder.tvStatus.setTextColor(Color.parseColor("#a1a1a1"));
			holder.tvStatus.setText("已添加");
			// Each branch clears the listener the other branch sets, since a recycled holder keeps
			// the listeners of its earlier row.
			holder.tvStatus.setOnClickListener(null);
			holder.ll_content.setOnClickListener(
					view -> {
						mContext.startActivity(
								new Intent(mContext, MessageActivity.class)
										.putExtra("mChatType", 1)
										.putExtra("groupId", nearGroupList.get(position).getGroup_id()));
					});

		} else {
			holder.tvStatus.setBackgroundResource(R.drawable.agree_btn_selector);
			holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.white));
			holder.tvStatus.setText("添加");
			holder.ll_content.setOnClickListener(null);
			holder.tvStatus.setOnClickListener(
					view ->
							onItemClickListener.onItemClick(nearGroupList.get(position).getGroup_id()));
		}
		// The avatar path is appended to the getRaddr value of the stored Cip bean; the empty-head
		// image shows while loading and on failure.
		Glide.with(mContext)
				.load(CipDBHelper.getCipBean().getRaddr() + nearGroupList.get(position).getAvatar())
				.error(R.mipmap.empty_head)
				.placeholder(R.mipmap.empty_head)
				.into(holder.imgHead);
		holder.tvName.setText(nearGroupList.get(position).getTitle());
		// Groups have no gender or distance, so the views the people list uses for them are
		// hidden.
		holder.imgGender.setVisibility(View.GONE);
		holder.tvDis.setVisibility(View.GONE);
	}

	@Override
	public int getItemCount() {
		return nearGroupList.size();
	}

	/**
	 * Receives the id of a group whose add button was tapped.
	 */
	public interface OnItemClickListener {
		void onItemClick(long groupId);
	}
}
