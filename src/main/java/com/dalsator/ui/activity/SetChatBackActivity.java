/*
 * Previews the image whose path arrives in the "path" extra and, on confirm, stores the cb_fuzzy
 * checkbox state through SharedPreferenceUtil.setFuzzy, loads the image as a Bitmap, saves it with
 * FileUtils.savePic and returns the saved file's absolute path under "filePath" with RESULT_OK.
 * The back arrow finishes without setting a result.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.commonlibrary.NXStatusBar;
import com.dalsator.R;
import com.dalsator.util.FileUtils;
import com.dalsator.util.SharedPreferenceUtil;

import java.io.File;

public class SetChatBackActivity extends BaseActivity {
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.chat_bg_change)
    ImageView imgBg;
    @BindView(R.id.change_bg_back)
    ImageView imgBack;
    @BindView(R.id.cb_fuzzy)
    CheckBox cbGao;
    private String mChatBackgroundPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initLayout() {
        return R.layout.a_activity_chang_chatbg;
    }

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);
        // Hides the base activity's top bar; this screen supplies its own back arrow.
        topBar.setVisibility(View.GONE);
        mChatBackgroundPath = getIntent().getStringExtra("path");
        Glide.with(this).load(mChatBackgroundPath).into(imgBg);

    }


    @OnClick({R.id.tv_confirm, R.id.change_bg_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // The preference is written before the image load starts, so it persists even if
                // the load never completes.
                SharedPreferenceUtil.setFuzzy(cbGao.isChecked());
                // The load is asynchronous and the activity finishes only inside onResourceReady,
                // so if the bitmap never arrives the screen stays open with no result set.
                Glide.with(this).asBitmap().load(mChatBackgroundPath).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // getAbsolutePath below requires savePic to return a non-null File.
                        File file = FileUtils.savePic(resource);
                        Intent intent = new Intent();
                        intent.putExtra("filePath", file.getAbsolutePath());
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
                break;
            case R.id.change_bg_back:
                finish();
                break;
        }
    }
}
