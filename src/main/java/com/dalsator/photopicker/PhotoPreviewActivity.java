package com.dalsator.photopicker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.dalsator.R;
import com.dalsator.ui.activity.image.IMGEditActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 预览选中的图片，可逐张编辑。结果以 RESULT_OK 交回选图界面：
 * mode 1 = 直接发送且没有编辑；mode 2 = 发送且有编辑过的图；mode 0 = 返回（选图界面按结果更新选择）。
 * preview_result 为各张图（PhotoPagerAdapter.Item）的 JSON。
 */
public class PhotoPreviewActivity extends SwipeBackActivity {
    private static final int REQUEST_EDIT = 1;

    private ViewPager mViewPager;
    private TextView tvIndex;
    private final List<PhotoPagerAdapter.Item> items = new ArrayList<>();
    private PhotoPagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_preview);
        ArrayList<String> paths = getIntent().getStringArrayListExtra("extra_photos");
        if (paths != null) {
            for (String path : paths) {
                items.add(new PhotoPagerAdapter.Item(path));
            }
        }
        int current = getIntent().getIntExtra("extra_current_item", 0);

        mViewPager = findViewById(R.id.vp_photos);
        tvIndex = findViewById(R.id.tv_index);
        ImageView ivBack = findViewById(R.id.iv_back);
        TextView tvSend = findViewById(R.id.tv_send);
        TextView tvEdit = findViewById(R.id.tv_edit);
        // 从发朋友圈进来时按钮为“完成”
        if (getIntent().getIntExtra(PhotoPickerActivity.EXTRA_IS_CIRCLE, 0) != 0) {
            tvSend.setText(R.string.photo_preview_done);
        }

        mAdapter = new PhotoPagerAdapter(this, items);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndex();
            }
        });
        if (current >= 0 && current < items.size()) {
            mViewPager.setCurrentItem(current, false);
        }
        updateIndex();

        ivBack.setOnClickListener(v -> back());
        tvSend.setOnClickListener(v -> {
            boolean changed = false;
            for (PhotoPagerAdapter.Item item : items) {
                changed |= item.changed;
            }
            finishWith(changed ? 2 : 1);
        });
        tvEdit.setOnClickListener(v -> {
            if (items.isEmpty()) return;
            PhotoPagerAdapter.Item item = items.get(mViewPager.getCurrentItem());
            Intent intent = new Intent(this, IMGEditActivity.class);
            intent.putExtra(IMGEditActivity.EXTRA_IMAGE_URI, Uri.fromFile(new File(item.changed ? item.resultPath : item.path)));
            // 模式 0：编辑器只保存并交回路径
            intent.putExtra(IMGEditActivity.EXTRA_EDIT_MODE, 0);
            startActivityForResult(intent, REQUEST_EDIT);
        });
    }

    private void updateIndex() {
        tvIndex.setText(items.isEmpty() ? "0/0" : (mViewPager.getCurrentItem() + 1) + "/" + items.size());
    }

    private void back() {
        finishWith(0);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    private void finishWith(int mode) {
        Intent data = new Intent();
        data.putExtra("mode", mode);
        data.putExtra("preview_result", JSON.toJSONString(items));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 编辑器以 EDIT_REQUEST_CODE 作结果码交回保存的路径
        if (requestCode == REQUEST_EDIT && resultCode == IMGEditActivity.EDIT_REQUEST_CODE && data != null) {
            String savePath = data.getStringExtra(IMGEditActivity.EXTRA_IMAGE_SAVE_PATH);
            if (savePath != null && !items.isEmpty()) {
                PhotoPagerAdapter.Item item = items.get(mViewPager.getCurrentItem());
                item.resultPath = savePath;
                item.changed = true;
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
