/*
 * Shows one user's avatar full screen on a black background. The avatar URL is built from the
 * stored base address plus the avatar path of the user row loaded from the local database. Tapping
 * the image or the title bar closes the screen. The more button opens a popup whose save item
 * renders the ImageView into a bitmap and hands it to SaveimgUtils.
 */
package com.dalsator.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.ui.view.SelectPicPopupWindow;
import com.dalsator.util.ColorUtils;
import com.dalsator.util.SaveimgUtils;

/**
 * 个人头像页面
 */
public class PersonalActivity extends BaseActivity {

    @BindView(R.id.image_heard)
    ImageView imageHeard;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    private UserInfoBeanDao userInfoBeanDao;
    private long user_id;
    private SelectPicPopupWindow menuWindow;

    @Override
    protected int initLayout() {
        return R.layout.activity_personl_portrait;
    }

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);
        title.setTextColor(getResources().getColor(R.color.white));
        rootLayout.setBackgroundResource(R.color.black);
        back.setVisibility(View.GONE);
        title.setVisibility(View.GONE);
        ColorUtils.setImageViewColor(more, R.color.white);
    }

    @Override
    protected void initData() {
        userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
        // Defaults to 0 when the extra is absent, and that id is then used as the DAO key.
        user_id = getIntent().getLongExtra("user_id", 0);
        // Empty_head shows while loading and on error; disk caching keeps both the original and
        // transformed images.
        Glide.with(this).load(CipDBHelper.getCipBean().getRaddr() + userInfoBeanDao.load(user_id).getAvatar()).error(R.mipmap.empty_head).placeholder(R.mipmap.empty_head).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageHeard);
    }


    @OnClick({R.id.image_heard, R.id.rl_title, R.id.more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_title:
            case R.id.image_heard:
                finish();
                break;
            case R.id.more:
                selectImgs();
                break;
        }
    }


    private void selectImgs() {

        menuWindow = new SelectPicPopupWindow(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes for any item, but only the save item acts.
                menuWindow.dismiss();
                switch (v.getId()) {
                    case R.id.tv_save_photo:
                        //保存图片
                        Bitmap bitmap = Bitmap.createBitmap(imageHeard.getWidth(), imageHeard.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        canvas.drawColor(Color.WHITE);
                        imageHeard.draw(canvas);
                        toast(getString(R.string.toast_save_suc));
                        SaveimgUtils.saveImageToGallery(bitmap);
                        break;
                }
            }
        }, "#3A3A44", "#50000000");
        menuWindow.select_PA(false);
        // The popup is anchored under the title bar.
        menuWindow.showAsDropDown(findViewById(R.id.rl_title), 0, 0, Gravity.BOTTOM);
    }

}
