/*
 * Lets the user edit one user's labels in two wrapping rows. The top row holds the chosen labels
 * and then an entry box. The bottom row shows each distinct label stored on any user in the local
 * database. labelList is the working set: initData fills it from the intent, pressing Done in the
 * box adds a typed label with id 0, and tapping a bottom-row label toggles it in and out of
 * labelList and the top row. Long-pressing a top-row label removes it and rebuilds the bottom row.
 * Confirm sends labelList and userId to EditUserSettingsManager, and an UpdateLabelEvent closes
 * the screen.
 */
package com.dalsator.ui.activity;

import android.graphics.Color;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.GroupingBean;
import com.dalsator.dbbean.LableBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.event.UpdateLabelEvent;
import com.dalsator.manager.EditUserSettingsManager;
import com.dalsator.ui.view.AlertSingleDialog;
import com.dalsator.ui.view.WarpLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置标签页面
 **/
public class SettingLabelActivity extends BaseActivity {
    /**
     * Top row: the chosen labels as TextViews, with etNewLabel kept as the last child.
     */
    @BindView(R.id.wll_label)
    WarpLinearLayout wll_label;
    /**
     * Bottom row: its children are added in the same order as the GroupingBean list that
     * initAllLabel builds, and its click handler relies on that match.
     */
    @BindView(R.id.wll_all_label)
    WarpLinearLayout wll_all_label;
    private EditText etNewLabel;
    /**
     * The labels passed in by the intent; only read in initData.
     */
    private List<LableBean> lableBeans;
    private List<LableBean> labelList = new ArrayList<>();   // 存放用户已有标签和新增的标签
    private UserInfoBeanDao userInfoBeanDao;     // 用户表的dao
    /**
     * Read from the intent extra "userId", default 0, and sent unchanged with the confirm request.
     */
    private long userId;

    @Override
    protected int initLayout() {
        return R.layout.activity_setting_label;
    }

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        ok.setVisibility(View.VISIBLE);
        ok.setText(getString(com.dalsator.R.string.confirm));
        ok.setBackgroundResource(R.drawable.shape_8_blue);
        title.setText(R.string.set_labe_title);
        // Must run before initData, because getAllLabel reads every user through this dao.
        userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
    }

    /**
     * Builds one white-on-blue top-row chip for a label name. A long press removes the chip and
     * the first labelList entry with the same name.
     */
    private TextView addEditText(String name) {
        final TextView tvLabel = new TextView(this);
        tvLabel.setText(name);
        tvLabel.setTextSize(14);
        tvLabel.setMaxEms(15);  // 最大宽度为15个字宽
        tvLabel.setMinWidth(80);
        tvLabel.setSingleLine();
        tvLabel.setPadding(14, 6, 14, 6);
        tvLabel.setTextColor(Color.WHITE);
        tvLabel.setBackgroundResource(R.drawable.shape_8_blue);
        tvLabel.setOnLongClickListener(v -> {
            wll_label.removeView(tvLabel);
            for (int j = 0; j < labelList.size(); j++) {
                if (labelList.get(j).getName().equals(name)) {
                    labelList.remove(j);
                    break;
                }
            }
            // 重新刷新所有标签
            wll_all_label.removeAllViews();
            initAllLabel();
            return true;
        });
        return tvLabel;
    }

    @Override
    protected void initData() {
        userId = getIntent().getLongExtra("userId", 0);
        // May be null, in which case the top row starts with only the entry box.
        lableBeans = (List<LableBean>) getIntent().getSerializableExtra("lableBeans");
        // 已设置的标签
        if (lableBeans != null) {
            labelList.addAll(lableBeans);
            for (int i = 0; i < lableBeans.size(); i++) {
                // 为自定义标签动态添加TextView
                final TextView tvLabel = addEditText(lableBeans.get(i).getName());
                wll_label.addView(tvLabel);
            }
        }
        // WarpLinearLayout中当前可输入的输入框
        etNewLabel = new EditText(this);
        etNewLabel.setHint(getString(R.string.set_labe_new_labe));
        etNewLabel.setTextSize(14);
        // Limits a new label to 10 characters.
        etNewLabel.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        etNewLabel.setPadding(14, 6, 14, 6);
        etNewLabel.setTextColor(Color.BLACK);
        etNewLabel.setBackgroundResource(0);
        etNewLabel.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // 设置输入框里面内容为单行
        etNewLabel.setSingleLine();
        etNewLabel.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the DONE or GO action or an Enter key event adds a label. Any other action
                // returns false and is left to default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A blank or all-space entry is ignored, but the key press is still consumed.
                    if (!TextUtils.isEmpty(v.getText().toString().trim())) {
                        boolean isRepeat = false;
                        for (int j = 0; j < labelList.size(); j++) {
                            // The duplicate check uses the untrimmed text, while the empty check
                            // above trims it.
                            if (labelList.get(j).getName().equals(v.getText().toString())) {
                                isRepeat = true;
                                break;
                            }
                        }
                        if (isRepeat) {
                            // On a duplicate, a non-cancelable dialog is shown, and its confirm
                            // button clears the box.
                            new AlertSingleDialog(SettingLabelActivity.this).builder().setMsg(getString(R.string.set_labe_dialog_msg)).setCancelable(false).setPositiveButton(getString(R.string.confirm), v1 -> {
                                etNewLabel.setText("");
                            }).show();
                        } else {
                            LableBean lableBean = new LableBean();
                            lableBean.setName(v.getText().toString());
                            // Id 0 marks a label typed here rather than one picked from the bottom
                            // row.
                            lableBean.setId(0L);
                            labelList.add(lableBean);
                            final TextView tvLabel = addEditText(v.getText().toString());
                            // The box is taken out and added back so that it stays after the new
                            // chip.
                            wll_label.removeView(etNewLabel);
                            wll_label.addView(tvLabel);
                            etNewLabel.setText("");
                            wll_label.addView(etNewLabel);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        wll_label.addView(etNewLabel);
        initAllLabel();
    }

    /**
     * 初始化所有已有的标签
     **/
    private void initAllLabel() {
        // Loaded fresh on each call, so checked flags set by an earlier build are not carried
        // over.
        List<GroupingBean> groupingBeanList = getAllLabel();
        for (int i = 0; i < groupingBeanList.size(); i++) {
            final TextView tvAllLabel = new TextView(this);
            tvAllLabel.setText(groupingBeanList.get(i).getGroupName());
            tvAllLabel.setTextSize(14);
            tvAllLabel.setPadding(14, 6, 14, 6);
            // 如果当前已存在，默认为选中状态
            for (int j = 0; j < labelList.size(); j++) {
                // A label counts as checked when any labelList entry has the same name.
                if (groupingBeanList.get(i).getGroupName().equals(labelList.get(j).getName())) {
                    // 默认状态为选中
                    groupingBeanList.get(i).setCheck(true);
                    break;
                }
            }
            // 根据选中状态设置背景和字体颜色
            if (groupingBeanList.get(i).isCheck()) {
                tvAllLabel.setTextColor(Color.WHITE);
                tvAllLabel.setBackgroundResource(R.drawable.shape_8_blue);
            } else {
                tvAllLabel.setTextColor(Color.BLACK);
                tvAllLabel.setBackgroundResource(R.drawable.tv_all_label_un_check_bg);
            }
            tvAllLabel.setOnClickListener(v -> {
                //遍历所有标签
                for (int n = 0; n < groupingBeanList.size(); n++) {
                    // Child n matches groupingBeanList item n because the views were added in list
                    // order. The loop changes only the item whose view was clicked.
                    TextView tvLabel = (TextView) wll_all_label.getChildAt(n);
                    boolean check = groupingBeanList.get(n).isCheck();
                    if (v == tvLabel) {
                        if (check) {  // 如果当前已选中了，点击就改为未选中
                            groupingBeanList.get(n).setCheck(false);
                            tvLabel.setBackgroundResource(R.drawable.tv_all_label_un_check_bg);
                            tvLabel.setTextColor(Color.BLACK);
                            // 取消选中，就把目标从labelList中取出
                            for (int m = 0; m < labelList.size(); m++) {
                                if (labelList.get(m).getName().equals(groupingBeanList.get(n).getGroupName())) {
                                    labelList.remove(m);
                                    break;
                                }
                            }
                            // 然后再找到自定义标签里面取消的标签给删掉
                            for (int m = 0; m < wll_label.getChildCount(); m++) {
                                // The cast also covers etNewLabel, since EditText is a TextView.
                                TextView tvSelectLabel = (TextView) wll_label.getChildAt(m);
                                if (tvSelectLabel.getText().toString().equals(groupingBeanList.get(n).getGroupName())) {
                                    wll_label.removeView(wll_label.getChildAt(m));
                                    break;
                                }
                            }
                        } else {   // 如果当前未选中，点击就添加到labelList
                            groupingBeanList.get(n).setCheck(true);
                            tvLabel.setBackgroundResource(R.drawable.shape_8_blue);
                            tvLabel.setTextColor(Color.WHITE);
                            // 选中就添加添加到labelList中
                            LableBean lableBean = new LableBean();
                            lableBean.setName(groupingBeanList.get(n).getGroupName());
                            // Unlike a typed label, a picked label keeps its stored id.
                            lableBean.setId(groupingBeanList.get(n).getGroupId());
                            labelList.add(lableBean);
                            // 然后添加到自定义标签列表中
                            final TextView tvLabel1 = addEditText(groupingBeanList.get(n).getGroupName());
                            // The box is moved to the end again after the new chip is added.
                            wll_label.removeView(etNewLabel);
                            wll_label.addView(tvLabel1);
                            etNewLabel.setText("");
                            wll_label.addView(etNewLabel);
                        }
                    }
                }
            });
            wll_all_label.addView(tvAllLabel);
        }
    }

    /**
     * 所有用户的标签
     **/
    private List<GroupingBean> getAllLabel() {
        // Gathers every label of every stored user into one list, which may repeat the same id.
        List<UserInfoBean> userInfoBeanList = userInfoBeanDao.loadAll();
        List<GroupingBean> groupingBeanList = new ArrayList<>();
        for (int i = 0; i < userInfoBeanList.size(); i++) {
            if (userInfoBeanList.get(i).getLableBeans() != null && userInfoBeanList.get(i).getLableBeans().size() > 0) {
                for (int j = 0; j < userInfoBeanList.get(i).getLableBeans().size(); j++) {
                    GroupingBean groupingBean = new GroupingBean();
                    groupingBean.setGroupId(userInfoBeanList.get(i).getLableBeans().get(j).getId());
                    groupingBean.setGroupName(userInfoBeanList.get(i).getLableBeans().get(j).getName());
                    groupingBeanList.add(groupingBean);
                }
            }
        }
        List<GroupingBean> labelBeans = new ArrayList<>();
        // 对groupingBeanList按id进行去重
        for (int i = 0; i < groupingBeanList.size(); i++) {
            // The first item seeds the result list, so when i is 0 the inner loop finds a match
            // and does not add it again.
            if (labelBeans.size() == 0) {
                labelBeans.add(groupingBeanList.get(0));
            }
            // 判断该标签是否存新建立的list里
            boolean isCunZai = false;
            // The flag ends true only when no entry matches. For ids 3, 5, 3, the first 3 is
            // seeded, 5 is added, and the second 3 breaks out with false.
            for (int j = 0; j < labelBeans.size(); j++) {
                if (labelBeans.get(j).getGroupId() == groupingBeanList.get(i).getGroupId()) {
                    isCunZai = false;
                    break;
                } else {
                    isCunZai = true;
                }
            }
            // 将新的标签加入list中
            if (isCunZai) {
                labelBeans.add(groupingBeanList.get(i));
            }
        }
        return labelBeans;
    }

    // 修改用户标签信息成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateLabelEvent updateLabelEvent) {
        // The edit request succeeded, so the screen closes.
        finish();
    }

    @OnClick({R.id.ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ok:
                // The labels in labelList go to the request as they stand on screen, in the order
                // they were added.
                EditUserSettingsManager.getInstance().request_EditUserSettings_label(labelList, userId);
                break;
        }
    }

}
