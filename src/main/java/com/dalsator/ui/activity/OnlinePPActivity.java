/*
 * Shows an online-matching screen where matched users appear as randomly sized, randomly placed
 * cards. Requests go out through the two managers, and each call returns a sequence number that is
 * kept in a field. Replies come back as EventBus events on the main thread, and each handler uses
 * those numbers to decide which request a reply answers. A settings reply sets the checkbox, a
 * list reply fills the layout and asks for the config again, and a config reply updates the
 * remaining-count label. Tapping a card opens BusinessCardActivity for that card's user id.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.commonlibrary.DpAndPx;
import com.commonlibrary.LogUtil;
import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.WishOnlineInfo;
import com.dalsator.event.AddMethodEvent;
import com.dalsator.event.WishPoolEvent;
import com.dalsator.manager.PrivateManager;
import com.dalsator.manager.PublishSquareManager;
import com.dalsator.ui.view.wish.RandomLayout;
import com.galmevik.proto.PrivateSettingKey;
import com.umeng.analytics.MobclickAgent;

import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 在线麦派
 */
public class OnlinePPActivity extends BaseActivity {

    @BindView(R.id.random_layout)
    RandomLayout random_layout;
    @BindView(R.id.tv_number_online)
    TextView tv_number_online;
    @BindView(R.id.checkbox_online_status)
    CheckBox checkbox_online_status;
   /**
    * Replaced outright by the event's array on each successful list reply.
    */
   private SparseArray<WishOnlineInfo> mDatas = new SparseArray<>();
    /**
     * Sequence numbers from the manager calls. They stay 0 when a request was skipped for lack of
     * network.
     */
    private int online_list_seq;
    private int getSettingSeq;
    private int IsAddByOnlineMatching_number;
    private int online_config_seq;
    private long total_count=0;
    /**
     * Starts at 0, so the counter tap is refused until a config reply reports a positive count.
     */
    private long remaining_count=0;

    @Override
    protected int initLayout() {
        return R.layout.activity_online_pp;
    }

    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarDarkMode(this);
        rootLayout.setBackgroundColor(Color.BLACK);
        topBar.setVisibility(View.GONE);

    }

    @Override
    protected void initData() {
        super.initData();

        // Both requests are sent only when connected; otherwise the checkbox keeps its layout
        // state and remaining_count stays 0.
        if (BaseApplication.getInstance().isNetworkConnected()) {
            online_config_seq = PublishSquareManager.getInstance().OnlineMatchingConfig();
            getSettingSeq = PrivateManager.getInstance().get_setting();
        }



        // myobj_id is the user_id that setZwView passed to addViewAtRandomXY for the tapped card.
        random_layout.setOnRandomItemClickListener(new RandomLayout.OnRandomItemClickListener() {
            @Override
            public void onRandomItemClick(View view, Object object, long myobj_id) {
                MobclickAgent.onEvent(OnlinePPActivity.this, "wish.online.pick");
                //点击某个用户,跳转到名片页面
               startActivity(new Intent(OnlinePPActivity.this,BusinessCardActivity.class).putExtra("user_id", myobj_id));
            }
        });

        // This listener also runs when onMessageEvent calls setChecked with a different state, so
        // restoring the stored setting sends an update carrying that same value.
        checkbox_online_status.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //添加在线麦派
                    if (BaseApplication.getInstance().isNetworkConnected()) {
                       // The returned sequence lets the AddMethodEvent handler tell this update's
                       // reply apart from the settings reply.
                       IsAddByOnlineMatching_number= PrivateManager.getInstance().updata_private(PrivateSettingKey.IsAddByOnlineMatching, "Y");
                    } else {
                        toast(getString(R.string.login_toast_error_wifi_status));
                    }
                } else {
                    //取消添加在线麦派
                    if (BaseApplication.getInstance().isNetworkConnected()) {
                        IsAddByOnlineMatching_number= PrivateManager.getInstance().updata_private(PrivateSettingKey.IsAddByOnlineMatching, "N");
                    } else {
                        toast(getString(R.string.login_toast_error_wifi_status));
                    }
                }
            }
        });
    }


    @OnClick({R.id.img_online_back, R.id.tv_number_online})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_online_back:
                finish();
                break;
            case R.id.tv_number_online:
                // Blocks matching once the last config reply reported no remaining count.
                if (remaining_count==0){
                    toast("匹配次数已达上限");
                    return;
                }
                MobclickAgent.onEvent(this, "wish.online.fresh");
                // Old cards are cleared before the request so that a reply draws on an empty
                // layout. They are cleared even offline, when no request follows.
                random_layout.removeAllRandomView();
                //发起在线匹配
                if (BaseApplication.getInstance().isNetworkConnected()) {

                   online_list_seq= PublishSquareManager.getInstance().OnlineMatchinglis();
                }
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddMethodEvent event) {
         // Only a successful reply to the initial get_setting call sets the checkbox. A reply
         // carrying the update's sequence shows nothing, whatever its code. Any other event,
         // including a failed settings reply, shows the failure toast.
         if (event.getCode()==200&&getSettingSeq==event.getSequece()){
            checkbox_online_status.setChecked(event.isOnline_status());
        }else if (event.getSequece()!=IsAddByOnlineMatching_number){
             toast(getString(R.string.toast_modification_complete_fall));
         }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WishPoolEvent event) {
        if (event.getSequece()==online_list_seq) {
            if (event.getCode()== 200) {

                mDatas.clear();
                // One card is added per entry of the new array.
                mDatas = event.getDatas();
                for (int i = 0; i < mDatas.size(); i++) {
                    setZwView(mDatas.get(i).getAvatar(),mDatas.get(i).getName(),mDatas.get(i).getUser_id());
                }
                // Asks for the config again after a match so the counter reflects the new
                // remaining count; the reply is handled by the branch below.
                online_config_seq= PublishSquareManager.getInstance().OnlineMatchingConfig();
            } else if (event.getCode()== 406) {
                toast("获取次数已达上限");

            } else {
                LogUtil.e("错误码"+event.getCode());
            }
        } else if (event.getSequece()==online_config_seq) {
            // A non-200 config reply leaves the counter as it was.
            if (event.getCode() == 200) {
                total_count=event.getDaily_total_count();
                remaining_count = event.getDaily_remaining_count();
                // For example, a remaining count of 3 selects the "on" background and the label
                // reads 3; 0 selects "off" and the next tap is refused.
                if (remaining_count>0){
                    tv_number_online.setBackgroundResource(R.mipmap.icon_online_number_on);
                }else {
                    tv_number_online.setBackgroundResource(R.mipmap.icon_online_number_off);
                }
                tv_number_online.setText("开始匹配(" + remaining_count + ")次");

            }
        }

    }

    /**
     * Inflates one card, sets the name and loads the avatar (falling back to empty_head on error),
     * gives the card a random square size and drops it at a random spot tagged with user_id.
     */
    public void  setZwView(String head,String name,long user_id){

        // Inflated without a parent; the RandomLayout adds it below.
        View view= LayoutInflater.from(this).inflate(R.layout.machine_ortherday_layout,null,false);
        ImageView cv_head= view.findViewById(R.id.cv_head);
        TextView tvName=view.findViewById(R.id.tv_name);
        tvName.setText(name);
        Glide.with(OnlinePPActivity.this).load(head).error(R.mipmap.empty_head).into(cv_head);
        CardView cardview=view.findViewById(R.id.cardview);
        ViewGroup.LayoutParams ps= cardview.getLayoutParams();
        Random random=new Random();
        // nextFloat is in [0, 1), so factor is in [300, 600); for example, 0.5 gives 450 before
        // the Px2Dp conversion.
        float factor=300*(1+random.nextFloat());
        ps.width=DpAndPx.Px2Dp(this, factor);
        ps.height=DpAndPx.Px2Dp(this, factor);
        cardview.setLayoutParams(ps);
        random_layout.addViewAtRandomXY(view,-1,user_id);
    }
}
