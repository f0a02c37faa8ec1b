/*
 * Shows the user's own invite code, the friends they have invited, and a card for entering someone
 * else's code to claim a reward. initData sends two PayManager requests and keeps the sequence
 * numbers they return. onMessageEvent matches each PayEvent against the stored sequence for its
 * type, so replies meant for other requests are dropped. The config reply fills in the code text
 * and the share text, which the copy, share and redeem paths then read. The redeem button sends a
 * third request, and its reply decides which toast is shown and whether the entry card is hidden.
 */
package com.dalsator.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.LogUtil;
import com.commonlibrary.NXStatusBar;
import com.dalsator.R;
import com.dalsator.dbbean.invite.GetInviteConfigResponseBean;
import com.dalsator.event.PayEvent;
import com.dalsator.manager.PayManager;
import com.dalsator.ui.adapter.InviteRecycleViewAdapter;
import com.dalsator.util.BottomShareDialog4Invite;
import com.dalsator.util.MyLinearLayoutManager;
import com.galmevik.proto.RegisterInviteCodeType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InviteDetailActivity extends BaseActivity implements BottomShareDialog4Invite.OnItemClickListener {


    @BindView(R.id.code_tv)
    TextView codeTv;
    @BindView(R.id.copy_btn)
    Button copyBtn;
    @BindView(R.id.invitation_btn)
    Button invitationBtn;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.no_invite)
    TextView noInvite;
    /**
     * Sequence returned by the config request; only a GET_INVITE_CONFIG event carrying this value
     * is handled.
     */
    private int inviteConfigSeq;
    @BindView(R.id.shop_iv)
    ImageView shopIv;

    @BindView(R.id.invitation_et)
    EditText invitation_et;
    @BindView(R.id.invitation_ok)
    Button invitation_ok;
    @BindView(R.id.invite_code_cv)
    CardView invite_code_cv;
    /**
     * Sequence of the latest redeem request; a new tap overwrites it, so only the reply to the
     * most recent tap is acted on.
     */
    private int getInviteRewardByCodeSeq;
    /**
     * Sequence of the friend-list request, matched against GET_INVITE_LIST events.
     */
    private int inviteLitsSeq;
    /**
     * Text placed on the clipboard by both share callbacks; it stays null until the config reply
     * has arrived.
     */
    private String sharedString;
    /**
     * Last config reply; it stays null until that reply arrives, which the copy button checks
     * before reading the code.
     */
    private GetInviteConfigResponseBean getInviteConfigResponseBean;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvent event) {
        if (event.getType() == PayEvent.TYPE.GET_INVITE_LIST && this.inviteLitsSeq == event.getSequece()) {
            LogUtil.e("===========================GET_INVITE_LIST======================================");

            // A null list and an empty list both hide the list and show the empty-state text;
            // otherwise a new adapter and layout manager are attached on every matching reply.
            if (event.getInviteInfoBeanList() != null && event.getInviteInfoBeanList().size() > 0) {
                InviteRecycleViewAdapter inviteRecycleViewAdapter = new InviteRecycleViewAdapter(InviteDetailActivity.this, event.getInviteInfoBeanList());
                MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(InviteDetailActivity.this, RecyclerView.VERTICAL, false);
                recyclerview.setLayoutManager(linearLayoutManager);
                recyclerview.setAdapter(inviteRecycleViewAdapter);
                inviteRecycleViewAdapter.notifyDataSetChanged();
                recyclerview.setVisibility(View.VISIBLE);
                noInvite.setText("我的好友");
            } else {
                recyclerview.setVisibility(View.GONE);
                noInvite.setText("暂无成功邀请");

            }
        } else if (event.getType() == PayEvent.TYPE.GET_INVITE_CONFIG && this.inviteConfigSeq == event.getSequece()) {
            LogUtil.e("===========================GET_INVITE_CONFIG=========================================");
            getInviteConfigResponseBean = event.getGetInviteConfigResponseBean();
            codeTv.setText("我的邀请码： " + getInviteConfigResponseBean.getCode());

            // The share text is the code wrapped in brackets between two string resources, with a
            // line break before the second.
            sharedString = getString(R.string.shape_code_moeny_pager) +
                    "【" + getInviteConfigResponseBean.getCode() + "】" + "\n" +
                    getString(R.string.shape_code_moeny_pager_content);
            boolean register_invite_reward = getInviteConfigResponseBean.isRegister_invite_reward();
            // The code-entry card is shown only when the config reply allows a registration invite
            // reward.
            if (register_invite_reward) {
                invite_code_cv.setVisibility(View.VISIBLE);
            } else {
                invite_code_cv.setVisibility(View.GONE);

            }
        } else if(event.getType() == PayEvent.TYPE.GET_INVITE_REWARD_BY_CODE && event.getSequece()==getInviteRewardByCodeSeq){
            // A 200 reply means the code was bound, so the card is hidden and the keyboard
            // dismissed using the card's window token. Codes 429 and 417 each map to their own
            // message, and any other code gets the generic failure message.
            if (event.getCode()==200) {
                toast(getString(R.string.binding_is_suc_qian) +
                        getString(R.string.binding_is_suc_hou));
                invite_code_cv.setVisibility(View.GONE);
                invite_code_cv.clearFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(invite_code_cv.getWindowToken(), 0);

            } else if(event.getCode() == 429){
                toast(getString(R.string.binding_is_suc_two));
            } else if(event.getCode() == 417){
                toast(getString(R.string.binding_is_suc_three));
            } else {
                toast(getString(R.string.binding_is_fall));
            }
        }
    }

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarDarkMode(this);
        rootLayout.setBackgroundResource(R.color.invite_pur);
        topBar.setVisibility(View.GONE);


    }

    @Override
    protected void initData() {
        // Both requests start here, and their sequences must be stored before the replies are
        // compared against them in onMessageEvent.
        inviteConfigSeq = PayManager.getInstance().getInviteConfig(RegisterInviteCodeType.DEFAULT);
        inviteLitsSeq = PayManager.getInstance().getInviteList(RegisterInviteCodeType.DEFAULT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @OnClick({R.id.copy_btn, R.id.invitation_btn, R.id.shop_iv, R.id.invitation_ok,R.id.red_bag_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.copy_btn:
                // Copying does nothing until the config reply has arrived, since the code comes
                // from it.
                if (getInviteConfigResponseBean == null) {
                    return;
                }

                ClipboardManager cm1 = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cm1.setPrimaryClip(ClipData.newPlainText(getInviteConfigResponseBean.getCode(), getInviteConfigResponseBean.getCode()));
                toast("复制成功！");

                break;
            case R.id.invitation_btn:
                BottomShareDialog4Invite bottomShareDialog = new BottomShareDialog4Invite(this, sharedString);
                bottomShareDialog.setOnItemClickListener(this);
                bottomShareDialog.show();
                break;
            case R.id.invitation_ok:
                // The emptiness check uses the trimmed text, while the request sends the text
                // exactly as typed.
                if (TextUtils.isEmpty(invitation_et.getText().toString().trim())) {
                    toast(getString(R.string.input_enter_the_invitaion_code));
                    return;
                }
                getInviteRewardByCodeSeq = PayManager.getInstance().getInviteRewardByCode(invitation_et.getText().toString(), RegisterInviteCodeType.DEFAULT);
                break;

            case R.id.shop_iv:
                startActivity(new Intent(InviteDetailActivity.this, MallActivity.class));

                break;
            // red_bag_back has no field; it is wired only for clicks and closes the screen.
            case R.id.red_bag_back:
                finish();
                break;

        }
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_invite_detail;
    }

    // Copies the share text so it can be pasted after the app opens.
    @Override
    public void onWxClick() {

        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(sharedString, sharedString));
        // The launch intent is null when the given package has no launchable activity; in that
        // case the text is still copied but nothing is opened.
        Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent != null) {
            startActivity(intent);
        }

    }

    /**
     * Does the same as onWxClick, but launches a different fixed package.
     */
    @Override
    public void onQqClick() {
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(sharedString, sharedString));
        Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
        if (intent != null) {
            startActivity(intent);
        }
    }
}
