package com.dalsator.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dalsator.R;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.collect.ListBean;
import com.dalsator.event.DeleteSuccessEvent;
import com.dalsator.manager.CollectListManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

/**
 * 大图预览：调用方先把图片和起始位置交给 ImagePreview.getInstance()，再打开本界面；本界面按它们翻页显示。
 * mode：0 聊天图片（可转发当前图片消息）、1 收藏（可删除，结果码 RESULT_OK 带回 id）、3/4 其他只看。
 */
public class ImagePreviewActivity extends BaseActivity {
    @BindView(R.id.root_view)
    RelativeLayout rootView;

    private final List<ImageInfo> images = new ArrayList<>();
    private List<MessageBean> messageList;
    private ListBean listBean;
    private int mode;
    private int deleteSeq = -1;
    private ViewPager viewPager;
    private TextView indexTv;

    public static void activityStart(Context context, int mode, List<MessageBean> messageList) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra("mode", mode);
        if (messageList != null) intent.putExtra("messageList", new ArrayList<>(messageList));
        context.startActivity(intent);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_image_preview;
    }

    @Override
    protected boolean useSelfLayout() {
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initView() {
        images.addAll(ImagePreview.getInstance().getImageInfoList());
        if (images.isEmpty()) {
            finish();
            return;
        }
        mode = getIntent().getIntExtra("mode", 4);
        Serializable list = getIntent().getSerializableExtra("messageList");
        if (list instanceof List) messageList = (List<MessageBean>) list;
        listBean = (ListBean) getIntent().getSerializableExtra("listBean");
        viewPager = findViewById(R.id.preview_pager);
        indexTv = findViewById(R.id.preview_index_tv);
        TextView actionTv = findViewById(R.id.preview_action_tv);
        if (mode == 1 && listBean != null) {
            actionTv.setText(R.string.public_del);
            actionTv.setOnClickListener(v -> deleteSeq = CollectListManager.getInstance().delete_favorite(listBean.getId()));
        } else if (mode == 0 && messageList != null && !messageList.isEmpty()) {
            actionTv.setText(R.string.message_transmit);
            actionTv.setOnClickListener(v -> forwardCurrent());
        } else {
            actionTv.setVisibility(View.GONE);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> finish());
                ImageInfo info = images.get(position);
                String url = TextUtils.isEmpty(info.getOriginUrl()) ? info.getThumbnailUrl() : info.getOriginUrl();
                Glide.with(ImagePreviewActivity.this).load(url).error(R.mipmap.fail_img).into(imageView);
                container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // 起始位置越界（如 indexOf 得 -1）时从第一张开始
        int index = Math.max(0, Math.min(ImagePreview.getInstance().getIndex(), images.size() - 1));
        viewPager.setCurrentItem(index, false);
        showIndex(index);
    }

    private void showIndex(int position) {
        indexTv.setVisibility(images.size() > 1 ? View.VISIBLE : View.GONE);
        indexTv.setText((position + 1) + "/" + images.size());
    }

    /** 转发当前这张图片所在的消息 */
    private void forwardCurrent() {
        int position = viewPager.getCurrentItem();
        if (position >= messageList.size()) return;
        Intent intent = new Intent(this, SelectUserActivity.class);
        intent.putExtra(SelectUserActivity.TYPE_2, SelectUserActivity.FORWARD);
        intent.putExtra("message", messageList.get(position));
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteSuccessEvent(DeleteSuccessEvent event) {
        if (event.getSequece() == deleteSeq) {
            Intent intent = new Intent();
            intent.putExtra("id", listBean.getId());
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
