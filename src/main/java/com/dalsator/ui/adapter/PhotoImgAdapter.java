/*
 * Shows up to eight photos, followed by an add tile while fewer than eight exist. getItemCount and
 * getItemViewType together decide the rows. Photo rows load their image and report delete and
 * image taps, and the add tile reports an add tap. Each tap goes by position to the single
 * listener set through setOnDeleteClickListener. Both kinds of row share one layout and differ
 * only in which icons are visible.
 */
package com.dalsator.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsator.R;
import com.dalsator.dbbean.PhotoBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.ui.view.RoundImageView;

import java.util.List;

public class PhotoImgAdapter extends RecyclerView.Adapter<PhotoImgAdapter.MyViewHolder> {

	private final List<PhotoBean> mDatas;
	private final Context mContext;
	private final LayoutInflater mLayoutInflater;

	public PhotoImgAdapter(Context context, List<PhotoBean> datas) {
		this.mDatas = datas;
		this.mContext = context;
		mLayoutInflater = LayoutInflater.from(mContext);
	}

	// 定义接口
	public interface OnDeleteClickListener {
		void onDeleteClick(int position);

		void onAddClick(int position);

		void onImageClick(int position);
	}

	// 创建接口引用
	private OnDeleteClickListener onDeleteClickListener;

	// 提供设置监听器的方法
	public void setOnDeleteClickListener(OnDeleteClickListener listener) {
		this.onDeleteClickListener = listener;
	}

	/**
	 * viewType is not used; one layout serves both kinds of row.
	 */
	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		MyViewHolder holder =
				new MyViewHolder(mLayoutInflater.inflate(R.layout.left_photo_item, parent, false));
		return holder;
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, int position) {
		if (getItemViewType(position) == 0) {
			String url = "";
			// A local file path wins over the stored url, which gets the getRaddr value of the
			// stored Cip bean as its prefix.
			if (!TextUtils.isEmpty(mDatas.get(position).getFilePath())) {
				url = mDatas.get(position).getFilePath();
			} else {
				url = CipDBHelper.getCipBean().getRaddr() + mDatas.get(position).getUrl();
			}
			Glide.with(mContext)
					.load(url)
					.error(R.mipmap.fail_img)
					.placeholder(R.mipmap.empty_img)
					.skipMemoryCache(false)
					.diskCacheStrategy(DiskCacheStrategy.ALL) //把图片存硬盘
					.into(holder.imageView);

			holder.imgDelete.setVisibility(View.VISIBLE);
			holder.imgAdd.setVisibility(View.GONE);
			holder.imgDelete.setOnClickListener(
					v -> {
						// Clicks are dropped while no listener is set.
						if (onDeleteClickListener != null) {
							onDeleteClickListener.onDeleteClick(position);
						}
					});
			holder.imageView.setOnClickListener(
					v -> {
						if (onDeleteClickListener != null) {
							onDeleteClickListener.onImageClick(position);
						}
					});
		} else {
			holder.imgDelete.setVisibility(View.GONE);
			holder.imgAdd.setVisibility(View.VISIBLE);
			holder.itemView.setOnClickListener(
					v -> {
						if (onDeleteClickListener != null) {
							onDeleteClickListener.onAddClick(position);
						}
					});
		}
	}

	@Override
	public int getItemViewType(int position) {
		// Type 0 is a photo and type 1 the add tile. With 3 photos, positions 0 to 2 are type 0
		// and position 3 is type 1; with no photos, the single row is type 1.
		if (mDatas.size() == 0) {
			return 1;
		}
		if (mDatas.size() < 8) {
			if (position < mDatas.size()) {
				return 0;
			} else {
				return 1;
			}
		} else {
			return 0;
		}
	}

	@Override
	public int getItemCount() {
		// Eight or more photos give exactly 8 rows and no add tile, so photos past the eighth are
		// not shown; fewer photos give one extra row for the add tile.
		if (mDatas.size() >= 8) {
			return 8;
		}
		return mDatas.size() + 1;
	}

	class MyViewHolder extends RecyclerView.ViewHolder {
		RoundImageView imageView;
		ImageView imgDelete;
		ImageView imgAdd;

		MyViewHolder(View view) {
			super(view);
			imageView = view.findViewById(R.id.item_release_img);
			imgDelete = view.findViewById(R.id.img_release_item_delete);
			imgAdd = view.findViewById(R.id.item_release_add);
		}
	}
}
