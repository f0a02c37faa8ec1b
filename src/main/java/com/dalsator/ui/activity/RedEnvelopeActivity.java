/*
 * Shows a red packet passed in the intent and opens it. For type 7 the open button goes straight
 * to RedPacketDetailActivity. For other types it asks PublishSquareManager to open the packet and
 * waits for a WishPoolEvent whose sequence matches, moving to the detail screen on code 200 and
 * showing a toast otherwise. EventBus registration and view binding both start in onCreate and end
 * in onDestroy.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.commonlibrary.LogUtil;
import com.dalsator.R;
import com.dalsator.dbbean.redbag.RedPacketInfoBean;
import com.dalsator.event.WishPoolEvent;
import com.dalsator.manager.PublishSquareManager;
import com.dalsator.ui.view.RoundImageView;
import com.dalsator.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RedEnvelopeActivity extends AppCompatActivity {
    Unbinder butterKnife;
    @BindView(R.id.iv_source)
    RoundImageView iv_source;
    @BindView(R.id.tv_source_name)
    TextView tv_source_name;
    @BindView(R.id.ll_back)
    ImageView llBack;
    @BindView(R.id.iv_red_open)
    ImageView iv_red_open;
    RedPacketInfoBean red_bean;
    /**
     * Sequence returned by the last openWishRedPacket call, used to pick out this screen's reply.
     */
    long openWishRedPacket_seq;
    @BindView(R.id.video_red_packet_toast_cv)
    CardView videoRedPacketToastCv;
    @BindView(R.id.tv_red_envelop_type)
    TextView tv_red_envelop_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_red_envvlope);
        // Views are bound before the bean is read because the type check below writes to
        // tv_red_envelop_type and the card view.
        butterKnife = ButterKnife.bind(this);
        // Registered here, before any tap can send an open request, so the reply event cannot
        // arrive unheard.
        EventBus.getDefault().register(this);
        red_bean = (RedPacketInfoBean) getIntent().getSerializableExtra("red_bean");
        LogUtil.e("red_bean.getType()" + red_bean.getType());
        // The title is shown for every type; only type 7 makes the card view visible.
        if (red_bean.getType() != 7) {
            tv_red_envelop_type.setText(red_bean.getTitle());
            videoRedPacketToastCv.setVisibility(View.GONE);

        } else {
            tv_red_envelop_type.setText(red_bean.getTitle());
            videoRedPacketToastCv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        butterKnife.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.ll_back, R.id.iv_red_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_red_open:
                if (red_bean.getType() == 7) {//进入红包
                    Intent intent = new Intent(RedEnvelopeActivity.this, RedPacketDetailActivity.class);
                    intent.putExtra("red_bean", red_bean);
                    startActivity(intent);
                    finish();
                } else {
                    // No screen change here; the result comes back in onMessageEvent.
                    openWishRedPacket_seq = PublishSquareManager.getInstance().openWishRedPacket(red_bean.getRed_packet_id());
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WishPoolEvent event) {
        // Both the event type and the sequence must match. Code 408 is reported as a timeout and
        // every other non-200 code as an unknown error.
        if (event.getType() == WishPoolEvent.TYPE.GetRedEnvelopeOPEN_success) {
            if (event.getSequece() == openWishRedPacket_seq) {
                if (event.getCode() == 200) {//进入红包
                    Intent intent = new Intent(RedEnvelopeActivity.this, RedPacketDetailActivity.class);
                    intent.putExtra("red_bean", red_bean);
                    startActivity(intent);
                    finish();
                } else if (event.getCode() == 408) {
                    ToastUtils.showToastShort("超时，打开红包失败");
                } else {
                    ToastUtils.showToastShort(getString(R.string.toast_unknown_error));
                }
            }
        }
    }
}
