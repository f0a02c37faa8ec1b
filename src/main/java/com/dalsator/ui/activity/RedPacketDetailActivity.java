/*
 * Shows a red packet passed in through the launching intent (its title, amount and avatar)
 * together with an invite code and a list of invitees fetched through PayManager. initData stores
 * the sequence numbers that PayManager returns for the invite-config and invite-list requests.
 * onMessageEvent accepts only events whose type and sequence both match, and from them fills the
 * list or the empty label and builds the code text and the share text. The copy and invite buttons
 * in onClick do nothing until that config reply has set getInviteConfigResponseBean and
 * sharedString. The share dialog calls back into onWxClick and onQqClick, which copy the share
 * text and open another app.
 */
package com.dalsator.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.commonlibrary.LogUtil;
import com.commonlibrary.NXStatusBar;
import com.dalsator.R;
import com.dalsator.dbbean.invite.GetInviteConfigResponseBean;
import com.dalsator.dbbean.redbag.RedPacketInfoBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.event.PayEvent;
import com.dalsator.manager.PayManager;
import com.dalsator.ui.adapter.InviteRecycleViewAdapter;
import com.dalsator.ui.view.RoundImageView;
import com.dalsator.util.BottomShareDialog4Invite;
import com.dalsator.util.MyLinearLayoutManager;
import com.galmevik.proto.RegisterInviteCodeType;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RedPacketDetailActivity extends BaseActivity implements BottomShareDialog4Invite.OnItemClickListener {
    /**
     * Sequence number of the pending invite-config request; onMessageEvent ignores config replies
     * carrying any other sequence.
     */
    private int inviteConfigSeq;
    @BindView(R.id.top_bg)
    View topBg;
    @BindView(R.id.mid_bg)
    View midBg;
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.head)
    RoundImageView head;
    @BindView(R.id.red_bag_title)
    TextView red_bag_title;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.money_bag_tv)
    TextView moneyBagTv;

    /**
     * EventBus delivers this on the main thread, so the views can be updated directly. Each branch
     * needs both the event type and the sequence stored in initData, so replies to other requests
     * of the same type are skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvent event) {
        if (event.getType() == PayEvent.TYPE.GET_INVITE_LIST && inviteLitsSeq == event.getSequece()) {
            LogUtil.e("===========================GET_INVITE_LIST======================================");
            // A null or empty list hides the RecyclerView and shows the no-invite label. A
            // non-empty one does the reverse, with a new adapter and layout manager set each time
            // a reply arrives.
            if (event.getInviteInfoBeanList() != null && event.getInviteInfoBeanList().size() > 0) {
                InviteRecycleViewAdapter adapters = new InviteRecycleViewAdapter(RedPacketDetailActivity.this, event.getInviteInfoBeanList());

                LinearLayoutManager mLinearLayoutManager = new MyLinearLayoutManager(RedPacketDetailActivity.this,
                        LinearLayoutManager.VERTICAL, false);
                recyclerview.setLayoutManager(mLinearLayoutManager);
                recyclerview.setAdapter(adapters);
                adapters.notifyDataSetChanged();
                recyclerview.setVisibility(View.VISIBLE);
                noInvite.setVisibility(View.GONE);
            } else {
                recyclerview.setVisibility(View.GONE);
                noInvite.setVisibility(View.VISIBLE);
            }
        } else if (event.getType() == PayEvent.TYPE.GET_INVITE_CONFIG && inviteConfigSeq == event.getSequece()) {
            LogUtil.e("===========================GET_INVITE_CONFIG=========================================");
            // The response is kept for copy_btn. The share text places the code between 【 and 】
            // inside two string resources, and setting it is what lets the invitation button open
            // the dialog.
            getInviteConfigResponseBean = event.getGetInviteConfigResponseBean();
            codeTv.setText(getString(R.string.shape_code_moeny) + getInviteConfigResponseBean.getCode());
            sharedString = getString(R.string.shape_code_moeny_pager) + "【" + getInviteConfigResponseBean.getCode() + "】" + getString(R.string.shape_code_moeny_pager_content);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarDarkMode(this);
        rootLayout.setBackgroundResource(R.color.invite_red);

        topBar.setVisibility(View.GONE);
        // Reads the bean from the "red_bean" extra. The title and amount below use it with no null
        // check, so the launching intent must carry it.
        red_bean = (RedPacketInfoBean) getIntent().getSerializableExtra("red_bean");
        red_bag_title.setText(red_bean.getTitle());
        // The amount is divided by 100 as a double before the unit is appended. For example, 1250
        // shows as "12.5" and 100 shows as "1.0".
        price.setText(red_bean.getAmount() / 100d + getString(R.string.balance_detail_money_unit));

        // The avatar URL is the base address from CipDBHelper's stored bean followed by the
        // packet's avatar path. The launcher icon shows while loading and on failure, and
        // DiskCacheStrategy.ALL keeps both the fetched and the transformed image on disk.
        Glide.with(this).load(CipDBHelper.getCipBean().getRaddr() + red_bean.getAvatar()).error(R.mipmap.ic_launcher)
                .placeholder(R.mipmap.ic_launcher).
                skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(head);

        //动画播放手指
        //创建SVGA解析器
        SVGAParser parser = new SVGAParser(this);
        //解析SVGA
        parser.parse("finger.svga", new SVGAParser.ParseCompletion() {
            // On a successful parse, the finger view gets a drawable built from the parsed entity
            // and its animation is started.
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                SVGAImageView svgaImageView = findViewById(R.id.finger);
                svgaImageView.setImageDrawable(drawable);
                svgaImageView.startAnimation();
            }

            // A failed parse is ignored, which leaves the finger view without an animation.
            @Override
            public void onError() {

            }
        });
    }

    @Override
    protected void initData() {
        // Both requests are sent here and their sequence numbers stored; each reply arrives later
        // as a PayEvent and is matched against these values.
        inviteConfigSeq = PayManager.getInstance().getInviteConfig(RegisterInviteCodeType.DEFAULT);
        inviteLitsSeq = PayManager.getInstance().getInviteList(RegisterInviteCodeType.DEFAULT);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_red_packet_detail;
    }

    /**
     * Packet read from the intent in initView.
     */
    private RedPacketInfoBean red_bean;
    @BindView(R.id.code_tv)
    TextView codeTv;
    @BindView(R.id.copy_btn)
    Button copyBtn;
    @BindView(R.id.invitation_btn_ll)
    LinearLayout invitationBtnLl;
    /**
     * Null until the invite-config reply arrives; copy_btn checks it before reading the code.
     */
    private GetInviteConfigResponseBean getInviteConfigResponseBean;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Sequence number of the pending invite-list request, matched in onMessageEvent.
     */
    private int inviteLitsSeq;
    /**
     * Share text built from the invite code. It stays null until the config reply, so the
     * invitation button does nothing before then.
     */
    private String sharedString;
    @BindView(R.id.no_invite)
    TextView noInvite;

    /**
     * The generated binding wires this handler to four views, and the view id chooses the action.
     */
    @OnClick({R.id.red_bag_back, R.id.money_bag_tv, R.id.copy_btn, R.id.invitation_btn_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.red_bag_back:
                finish();
                break;
            case R.id.money_bag_tv:
                //入口跳转钱包
                Intent intent = new Intent(RedPacketDetailActivity.this, MyNewMoneyPackageActivity.class);
                startActivity(intent);
                break;
            case R.id.copy_btn:
                // There is nothing to copy before the config reply. The code serves as both the
                // clip label and the clip text.
                if (getInviteConfigResponseBean == null) return;
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(getInviteConfigResponseBean.getCode(), getInviteConfigResponseBean.getCode());
                clipboard.setPrimaryClip(clip);
                toast("复制成功！");
                break;
            case R.id.invitation_btn_ll:
                if (sharedString == null) return;
                // This activity listens for the dialog's two choices, which are handled in
                // onWxClick and onQqClick.
                BottomShareDialog4Invite invite = new BottomShareDialog4Invite(RedPacketDetailActivity.this, sharedString);
                invite.setOnItemClickListener(this);
                invite.show();
                break;
            default:
                break;
        }
    }

    /**
     * Copies the share text to the clipboard, because the launch intent started next carries no
     * text, then opens the app installed under that package name.
     */
    @Override
    public void onWxClick() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(sharedString, sharedString);
        clipboard.setPrimaryClip(clip);
        Intent wx = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        // the app may not be installed
        if (wx != null) {
            startActivity(wx);
        }
    }

    /**
     * Same steps as onWxClick, with a different package name.
     */
    @Override
    public void onQqClick() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(sharedString, sharedString);
        clipboard.setPrimaryClip(clip);
        Intent wx = getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
        // the app may not be installed
        if (wx != null) {
            startActivity(wx);
        }
    }
}
