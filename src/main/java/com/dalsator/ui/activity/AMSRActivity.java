package com.dalsator.ui.activity;

import android.view.WindowManager;

import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.event.WhiteNoiseSoundEvent;
import com.dalsator.manager.WhiteNoiseSoundManager;
import com.dalsator.manager.WhiteNoiseSoundPlayManager;
import com.dalsator.ui.view.MusicView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 白噪音（助眠声音）：先显示本地已存的声音，再向服务器要列表（3081），回来后刷新。
 * 点一项由 MusicView 下载并播放，再点暂停；播放时屏幕保持常亮。
 */
public class AMSRActivity extends BaseActivity {
    private MusicView musicView;
    private int listSeq = -1;

    @Override
    protected int initLayout() {
        return R.layout.activity_amsr;
    }

    @Override
    protected void initView() {
        title.setText(R.string.amsr_title);
        musicView = findViewById(R.id.music_view);
        // MusicView 播放与暂停时都要回调这里
        musicView.setPlayStausListener(new MusicView.PlayStausListener() {
            @Override
            public void pause() {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }

            @Override
            public void playing() {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        });
        showLocal();
    }

    @Override
    protected void initData() {
        listSeq = WhiteNoiseSoundManager.getInstance().getWhiteNoiseSoundList();
    }

    private void showLocal() {
        musicView.setWhiteNoiseSoundList(BaseApplication.getInstance().getDaoSession().getWhiteNoiseSoundBeanDao().loadAll());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WhiteNoiseSoundEvent event) {
        if (event.getSequece() == listSeq && event.getType() == WhiteNoiseSoundEvent.TYPE.GET_WHITENOISESOUND_SUCCESS) {
            showLocal();
        }
    }

    @Override
    protected void onDestroy() {
        // 离开页面即停止播放
        if (WhiteNoiseSoundPlayManager.getInstance().isPlaying()) {
            WhiteNoiseSoundPlayManager.getInstance().pause();
        }
        super.onDestroy();
    }
}
