/*
 * Bottom-sheet dialog that invites one user into an intimate relationship. onCreate registers with
 * EventBus and builds the view. Relationship types come from the local config table and fill a
 * grid; tapping one stores its id in chum_id. Both users' avatars load through Glide from the
 * server address plus the avatar path. Tapping invite sends the application through ChumManger and
 * keeps the returned sequence; onMessageEvent reacts only to the ChumEvent carrying that sequence,
 * shows a toast and dismisses on 200. The dialog unregisters in onStop.
 */
package com.dalsator.ui.activity.chum;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbbean.chum.IntimateRelationshipConfigBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.event.ChumEvent;
import com.dalsator.manager.ChumManger;
import com.dalsator.ui.adapter.chum.ChuminviteAdapter;
import com.dalsator.ui.view.CircularView;
import com.dalsator.ui.view.CustomGridview;
import com.dalsator.util.SharedPreferenceUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 邀请申请绑定
 */
public class ChumInviteDialog extends Dialog {
  private final Context context;
  /**
   * Id of the user being invited; also used to load their avatar and name.
   */
  private final long user_id;
  /**
   * Sequence returned by the latest send; onMessageEvent ignores events that carry any other
   * sequence.
   */
  int send_apply_seq;
  /**
   * Relationship type to highlight at start; 0 means none.
   */
  private final long config_id;
  /**
   * Type id that will be sent; starts at config_id, changes on each grid tap, and 0 blocks
   * sending.
   */
  private long chum_id;
  private final List<UserInfoBean> userInfoBeanList = new ArrayList<>();
  private UserInfoBeanDao userInfoBeanDao;
  private final List<IntimateRelationshipConfigBean> datas = new ArrayList<>();


  public ChumInviteDialog(
          @NonNull Context context, long user_id, long config_id) {
    super(context,R.style.BottomDialog);
    this.context = context;
    this.user_id = user_id;
    this.config_id = config_id;
    this.chum_id = config_id;
  }

  private static int getScreenWidth(Context context) {
    // "window" is the value of Context.WINDOW_SERVICE.
    WindowManager windowManager = (WindowManager)context.getSystemService("window");
    DisplayMetrics metrics = new DisplayMetrics();
    windowManager.getDefaultDisplay().getMetrics(metrics);
    return metrics.widthPixels;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registration here pairs with the unregister in onStop; replies that arrive after the dialog
    // stops are not received.
    EventBus.getDefault().register(this);
    setContentView(R.layout.dialog_chum_invite);
    setCanceledOnTouchOutside(true);
    initView();

  }

  @Override
  protected void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  private CircularView iv_my_head,iv_friend_head;
  private TextView tv_invite;
  private CheckBox cb_invite;
  private CustomGridview chum_type_gridview;
  private TextView tv_title;
  private ImageView iv_back;

  private void initView() {
    iv_my_head = findViewById(R.id.iv_my_head);
    iv_friend_head = findViewById(R.id.iv_friend_head);
    tv_invite = findViewById(R.id.tv_invite);
    cb_invite = findViewById(R.id.cb_invite);
    chum_type_gridview = findViewById(R.id.chum_type_gridview);
    tv_title = findViewById(R.id.tv_title);
    iv_back = findViewById(R.id.iv_back);

    android.view.Window window = this.getWindow();
    WindowManager.LayoutParams lp = window.getAttributes();
    // Full screen width together with bottom gravity makes the dialog span the bottom edge like a
    // sheet.
    lp.width = getScreenWidth(getContext());
    window.setAttributes(lp);
    android.view.Window win = this.getWindow();
    win.setGravity(Gravity.BOTTOM);
    getWindow().setWindowAnimations(R.style.BottomDialog_Animation);


    // Grid positions match indices in datas, which the click handler below relies on.
    datas.addAll(BaseApplication.getInstance().getDaoSession().getIntimateRelationshipConfigBeanDao()
            .loadAll());

    // The adapter is given config_id so it can highlight the preselected type.
    ChuminviteAdapter calendarEvaluateAdapter = new ChuminviteAdapter(context,datas,config_id);
    chum_type_gridview.setAdapter(calendarEvaluateAdapter);
    chum_type_gridview.setSelector(R.color.transparent);
    chum_type_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the type id by grid position, then moves the highlight to the tapped cell and
        // redraws.
        chum_id = datas.get(position).getId();
        calendarEvaluateAdapter.setCurrentItem(position);
        calendarEvaluateAdapter.notifyDataSetChanged();
      }
    });

    // The image URL is the server address from CipDBHelper followed by the avatar path; the
    // empty-head image is shown while loading and on error.
    UserInfoBean my_userInfoBean = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(SharedPreferenceUtil.getUserId());
    Glide.with(context).load(CipDBHelper.getCipBean().getRaddr()+my_userInfoBean.getAvatar())
            .error(R.mipmap.empty_head)
            .placeholder(R.mipmap.empty_head)
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(iv_my_head);

    // The invited user's record also supplies the username for the title below.
    UserInfoBean friend_userInfoBean = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(user_id);
    Glide.with(context).load(CipDBHelper.getCipBean().getRaddr()+friend_userInfoBean.getAvatar())
            .error(R.mipmap.empty_head)
            .placeholder(R.mipmap.empty_head)
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(iv_friend_head);

    tv_title.setText("邀请"+friend_userInfoBean.getUsername());

    // 发送亲密关系申请
    tv_invite.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Example: opened from ChumInfoActivity with config_id 0 and no grid tap, chum_id is still
        // 0, so a toast asks the user to choose a relationship and nothing is sent.
        if (chum_id==0){
          Toast.makeText(context, "请选择要申请的关系", Toast.LENGTH_SHORT).show();
          return;
        }
        // Records an analytics event with MobclickAgent before sending.
        MobclickAgent.onEvent(getContext(),"secretfriend.send");
        // The checkbox state is sent along with the target user and relationship type.
        send_apply_seq = ChumManger.getInstance().SendIntimateRelationshipApply(user_id, chum_id, cb_invite.isChecked());
      }
    });

    iv_back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
}

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(ChumEvent event) {
    // 406 means the two users are not friends, 408 that a relationship is already bound, 409 that
    // this relationship type is full, 429 that today's application limit is reached, and 200 that
    // the application was sent; only 200 closes the dialog, and other codes do nothing.
    if (event.getSequece() == send_apply_seq) {
      if (event.getCode() == 406) {
        Toast.makeText(context, "不是好友不能申请密友关系", Toast.LENGTH_SHORT).show();

      } else if (event.getCode() == 408) {
        Toast.makeText(context, "您已经绑定密友关系，不可重复绑定", Toast.LENGTH_SHORT).show();

      } else if (event.getCode() == 409) {
        Toast.makeText(context, "该密友关系到达上限", Toast.LENGTH_SHORT).show();

      } else if (event.getCode() == 429) {
        Toast.makeText(context, "今日密友关系申请到达上限", Toast.LENGTH_SHORT).show();

      } else if (event.getCode() == 200) {
        Toast.makeText(context, "申请成功,等待对面确认", Toast.LENGTH_SHORT).show();
        dismiss();
      }
    }
  }

}
