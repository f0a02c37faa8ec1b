/*
 * Screen where the user chooses who can see a post: everyone, only chosen users, or everyone
 * except chosen users. The result goes back to the caller. Choosing public returns look_mode 0 at
 * once. The other two rows open SelectUserCanLookActivity, and its picked users come back in
 * onActivityResult, which sets mode and fills one id list. The complete button then returns
 * look_mode together with the list that matches mode.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.NXStatusBar;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.event.SetBackgroundEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WhoCanSeeActivity extends BaseActivity {
    /**
     * Request codes that tell onActivityResult which list the picked users belong to.
     */
    public static final int PART_RESULT = 11, FORBID_RESULT = 12;

    @BindView(R.id.tv_part_num)
    TextView tvPartNum;
    @BindView(R.id.tv_forbid_num)
    TextView tvForbid;

    private int mode = 0; //0. 公开; 1. 部分可见; 2. 不给谁看
    /**
     * Each pick clears the other list, so at most one of these holds ids when complete is tapped.
     */
    private List<Long> partUserIdList = new ArrayList<>();
    private List<Long> forbidUserIdList = new ArrayList<>();

    @Override
    protected int initLayout() {
        return R.layout.activity_who_can_see;
    }

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        rootLayout.setBackgroundResource(R.color.gray);
        title.setText(R.string.release_who_look);
        ok.setVisibility(View.VISIBLE);
        ok.setText(R.string.complete);
        ok.setBackgroundResource(R.drawable.shape_8_blue);


    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.rl_public, R.id.rl_part_can_see, R.id.rl_forbid_look, R.id.ok})
    public void onViewClicked(View view) {
        // Both pick rows open the same screen and are told apart only by the request code.
        Intent intent = new Intent(this, SelectUserCanLookActivity.class);
        Intent intent1 = new Intent();
        switch (view.getId()) {
            case R.id.rl_public:
                mode = 0;
                intent1.putExtra("look_mode", 0);
                setResult(RESULT_OK, intent1);
                finish();
                break;
            case R.id.rl_part_can_see:
                startActivityForResult(intent, PART_RESULT);
                break;
            case R.id.rl_forbid_look:
                startActivityForResult(intent, FORBID_RESULT);
                break;

            // With mode 0, which means no pick was made, only look_mode 0 is returned, without a
            // selectUserList extra.
            case R.id.ok:
                if (mode == 1) {
                    intent1.putExtra("selectUserList", (Serializable) partUserIdList);
                } else if (mode == 2) {
                    intent1.putExtra("selectUserList", (Serializable) forbidUserIdList);
                }
                intent1.putExtra("look_mode", mode);
                setResult(RESULT_OK, intent1);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Any result that carries data is handled, whatever the result code, and the returned
            // users are reduced to their user ids.
            List<Long> selectUserIdList = new ArrayList<>();
            List<UserInfoBean> userList = (List<UserInfoBean>) data.getSerializableExtra("selectUserList");
            for (int i = 0; i < userList.size(); i++) {
                selectUserIdList.add(userList.get(i).getUser_id());
            }
            if (requestCode == PART_RESULT) {
                mode = 1;
                // Ids from a repeated pick replace earlier ones. The count shows the list
                // size, e.g. "3人".
                partUserIdList.clear();
                partUserIdList.addAll(selectUserIdList);
                forbidUserIdList.clear();
                tvPartNum.setVisibility(View.VISIBLE);
                tvPartNum.setText(String.format("%s人", partUserIdList.size()));
                tvForbid.setVisibility(View.GONE);
            } else if (requestCode == FORBID_RESULT) {
                // Hide-from mode: the mirror of the branch above. The partial list is cleared so
                // complete sends only these ids, and picking 2 users shows "2人" while the partial
                // count is hidden.
                mode = 2;
                forbidUserIdList.clear();
                forbidUserIdList.addAll(selectUserIdList);
                partUserIdList.clear();
                tvForbid.setVisibility(View.VISIBLE);
                tvForbid.setText(String.format("%s人", forbidUserIdList.size()));
                tvPartNum.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SetBackgroundEvent event) {
        event.getCode();
    }
}
