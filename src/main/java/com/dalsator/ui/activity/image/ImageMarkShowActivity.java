/*
 * Full-screen viewer for an image with voice marks placed on it. initView takes the mark data from
 * a stored message looked up by the "messageId" extra, or from a serialized "markBean" extra when
 * that id is 0. It shows the image from a local path or a remote address and draws the marks.
 * Tapping a mark starts its animation and plays its voice clip through the shared
 * VoicePlayManager, stopping the animation when playback ends. onPause stops playback and finish
 * fades out.
 */
package com.dalsator.ui.activity.image;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;

import butterknife.BindView;

import com.commonlibrary.LogUtil;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.message.MarkImageBean;
import com.dalsator.dbbean.message.MarkImageMessageBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.manager.voice.VoicePlayManager;
import com.dalsator.ui.activity.BaseActivity;
import com.dalsator.ui.view.image.ImageMarkShowLayout;

public class ImageMarkShowActivity extends BaseActivity {
    @BindView(R.id.image_mark_view)
    ImageMarkShowLayout imageMarkLayout;
    @BindView(R.id.back_img)
    ImageView back;
    @BindView(R.id.rl_show)
    RelativeLayout rlShow;

    @Override
    protected int initLayout() {
        return R.layout.activity_iamge_mark_show;
    }

    @Override
    protected boolean useSelfLayout() {
        return true;
    }

    /**
     * Message loaded from the database in initView; it is only read when a nonzero id was passed.
     */
    private MessageBean messageBean;

    @Override
    protected void initView() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        /**
         * 设置View显示模式
         */
        rlShow.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
        // 0 is the default when the extra is absent, and it selects the serialized-bean branch
        // below.
        long messageId = getIntent().getLongExtra("messageId", 0);
        MarkImageMessageBean markImageMessageBean;
        messageBean = BaseApplication.getInstance().getDaoSession().getMessageBeanDao().load(messageId);
        if (messageId == 0) {
            markImageMessageBean = (MarkImageMessageBean) getIntent().getSerializableExtra("markBean");
        } else {
            markImageMessageBean = messageBean.getMark();
        }
        // A non-empty local file path wins; otherwise the remote address from CipDBHelper is
        // joined directly to the image's relative url, so address A and url U give A followed by U
        // with no separator added.
        String filePath = TextUtils.isEmpty(markImageMessageBean.getImage().getFile_path()) ? CipDBHelper.getCipBean().getRaddr() + markImageMessageBean.getImage().getUrl() : markImageMessageBean.getImage().getFile_path();
        imageMarkLayout.setImage(filePath, markImageMessageBean.getImage().getWidth(), markImageMessageBean.getImage().getHeight());
        markImageMessageBean.getMark().get(0).getVoice();
        imageMarkLayout.setData(markImageMessageBean.getMark());
        imageMarkLayout.setOnMarkClickListener(new ImageMarkShowLayout.OnMarkClickListener() {
            @Override
            public void onMarkClick(View view, int pos) {
                // pos indexes the same list passed to setData, so the tapped mark's voice is found
                // by that position.
                imageMarkLayout.playAdmin(pos);
                String filePath = TextUtils.isEmpty(markImageMessageBean.getMark().get(pos).getVoice().getFile_path()) ? CipDBHelper.getCipBean().getRaddr() + markImageMessageBean.getMark().get(pos).getVoice().getUrl() : markImageMessageBean.getMark().get(pos).getVoice().getFile_path();
                // init must come before play, since play itself takes no path.
                VoicePlayManager.getInstance().init(filePath);
                VoicePlayManager.getInstance().play(new VoicePlayManager.OnFinishVoiceListener() {
                    @Override
                    public void onFinishVoice() {
                        LogUtil.e("stop");
                        // The bound field can be nulled once the screen unbinds, so the callback
                        // checks it before stopping the animation.
                        if (imageMarkLayout != null) {
                            imageMarkLayout.stopAdmin(pos);
                        }
                    }

                });
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback when the screen leaves the foreground, so a clip does not keep sounding
        // behind other screens.
        VoicePlayManager.getInstance().stopPlay();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the fade applies to this exit as well as to the opening set
        // in initView.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

    }
}
