/*
 * Lets the user pick a chat background of one kind, set by the type extra: 1 image, 2 gradient, 3
 * solid colour. initView reads the extras and binds SelectBgAdapter to the shared colors list, and
 * initData fills that list for the type. Tapping a grid item opens a full-screen preview with a
 * doodle-layer toggle and remembers the choice in color_name. Save writes the choice through
 * SetMessageBgDBHelper: for user_id 0 it updates both the group and the user records with id 0;
 * otherwise it updates the one group or private-chat record.
 */
package com.dalsator.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.NXStatusBar;
import com.dalsator.R;
import com.dalsator.dbbean.SelectMessageBg;
import com.dalsator.dbbean.SetGroupBgBean;
import com.dalsator.dbbean.SetUserBgBean;
import com.dalsator.dbhelper.SetMessageBgDBHelper;
import com.dalsator.ui.adapter.SelectBgAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectBgActivity extends BaseActivity {
    @BindView(R.id.gv_select_bg)
    GridView gv_select_bg;
    @BindView(R.id.tv_close_tuya)
    CheckBox tv_close_tuya;
    @BindView(R.id.iv_tuya)
    ImageView iv_tuya;
    @BindView(R.id.iv_message_bg)
    ImageView iv_message_bg;
    @BindView(R.id.rl_yulan)
    RelativeLayout rl_yulan;
    @BindView(R.id.tv_cancle)
    TextView tv_cancle;

    /**
     * Shared with the adapter and refilled in place. For type 3 the entries are colour strings for
     * Color.parseColor; for types 1 and 2 they are names passed unchanged to SelectMessageBg.
     */
    private final List<String> colors = new ArrayList<>();
    private SelectBgAdapter adapter;
    int type;
    private long userId;
    private boolean isGroup;
    /**
     * The last tapped entry; it stays null until an item is tapped and is what save stores.
     */
    private String color_name;

    @Override
    protected int initLayout() {
        return R.layout.activity_select_bg;
    }

    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarLightMode(this);
        title.setText("背景选择");
        more.setVisibility(View.GONE);
        type = getIntent().getIntExtra("type", 1);
        // When isGroup is true this id is treated as a group id; otherwise it is a user id.
        userId = getIntent().getLongExtra("user_id", 0);//0 默认背景
        isGroup = getIntent().getBooleanExtra("isGroup", false);
        adapter = new SelectBgAdapter(this, colors, type);
        gv_select_bg.setAdapter(adapter);
        gv_select_bg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Opens the preview over the screen and hides the top bar. For types 2 and 3 the
                // doodle toggle is forced on. For type 1, set_bg_yulan hides the doodle layer
                // again after it is made visible here.
                rl_yulan.setVisibility(View.VISIBLE);
                iv_tuya.setVisibility(View.VISIBLE);
                if (type != 1) tv_close_tuya.setChecked(true);
                set_bg_yulan(colors.get(position));//设置预览
                tv_close_tuya.setText("关闭涂鸦");
                color_name = colors.get(position);
                topBar.setVisibility(View.GONE);
            }
        });
        // Checked before the listener is attached, so this first state does not run the listener.
        // initData's uncheck for type 1 comes later, and it does run the listener.
        tv_close_tuya.setChecked(true);
        // Keeps the doodle layer's visibility and the toggle label in step with the checked state,
        // which save stores as the doodle flag.
        tv_close_tuya.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    iv_tuya.setVisibility(View.VISIBLE);
                    tv_close_tuya.setText("关闭涂鸦");
                } else {
                    iv_tuya.setVisibility(View.GONE);
                    tv_close_tuya.setText("开启涂鸦");
                }
            }
        });
    }

    /**
     * Nine image entries, "1" to "9".
     */
    private void set_image_data() {
        colors.clear();
        colors.add("1");
        colors.add("2");
        colors.add("3");
        colors.add("4");
        colors.add("5");
        colors.add("6");
        colors.add("7");
        colors.add("8");
        colors.add("9");
    }

    /**
     * Thirteen gradient entries, "1" to "13".
     */
    private void set_gradation_data() {
        colors.clear();
        colors.add("1");
        colors.add("2");
        colors.add("3");
        colors.add("4");
        colors.add("5");
        colors.add("6");
        colors.add("7");
        colors.add("8");
        colors.add("9");
        colors.add("10");
        colors.add("11");
        colors.add("12");
        colors.add("13");
    }

    /**
     * Forty colours in #AARRGGBB form, each with alpha FF.
     */
    private void set_solid_data() {
        colors.clear();
        colors.add("#FFc7e9eb");
        colors.add("#FFccebdc");
        colors.add("#FFaed8c7");
        colors.add("#FFa9dbd7");
        colors.add("#FF68d5d9");
        colors.add("#FF6ec3d4");
        colors.add("#FF7acba5");
        colors.add("#FF73c780");
        colors.add("#FFd0ddb1");
        colors.add("#FFdee0b4");
        colors.add("#FFe6dfa8");
        colors.add("#FFf7e9a8");
        colors.add("#FFe6e365");
        colors.add("#FFffd1a4");
        colors.add("#FFf2dad5");
        colors.add("#FFf2d4e1");
        colors.add("#FFd6d3eb");
        colors.add("#FFcbd9ec");
        colors.add("#FFe5c0eb");
        colors.add("#FFfbcad2");
        colors.add("#FFffa7a8");
        colors.add("#FFfe8a8c");
        colors.add("#FFf46056");
        colors.add("#FFfe5978");
        colors.add("#FFdc6e4f");
        colors.add("#FF48324d");
        colors.add("#FF74676a");
        colors.add("#FF7e90a3");
        colors.add("#FF7a77d9");
        colors.add("#FF2b5aa6");
        colors.add("#FF219ed9");
        colors.add("#FF2293a4");
        colors.add("#FF55626f");
        colors.add("#FFc0c1c4");
        colors.add("#FFd8dadd");
        colors.add("#FF243640");
        colors.add("#FF472a12");
        colors.add("#FF5e503a");
        colors.add("#FF5c1e19");
        colors.add("#FF1e4b10");
    }

    @Override
    protected void initData() {
        super.initData();
        // A type other than 1, 2 or 3 leaves colors empty, so the grid shows nothing.
        if (type == 3) {
            set_solid_data();
        } else if (type == 2) {
            set_gradation_data();
        } else if (type == 1) {
            set_image_data();
            // The image type hides the doodle toggle and unchecks it, so a saved image background
            // always has doodle false.
            tv_close_tuya.setChecked(false);
            tv_close_tuya.setVisibility(View.INVISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_cancle, R.id.tv_save, R.id.rl_yulan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // User id 0, also the default when the extra is missing, updates the records keyed
                // 0 in both tables with chat type 3. Missing records are created new.
                if (userId == 0) {
                    SetGroupBgBean setGroupBgBean = SetMessageBgDBHelper.get_group_bean(0);
                    SetUserBgBean setUserBgBean = SetMessageBgDBHelper.get_user_bean(0);
                    if (setGroupBgBean == null)
                        setGroupBgBean = new SetGroupBgBean();
                    if (setUserBgBean == null)
                        setUserBgBean = new SetUserBgBean();
                    setGroupBgBean.setChat_type(3);
                    setUserBgBean.setChat_type(3);
                    setGroupBgBean.setDoodle(tv_close_tuya.isChecked());
                    setUserBgBean.setDoodle(tv_close_tuya.isChecked());
                    setGroupBgBean.setType(type);
                    setUserBgBean.setType(type);
                    // Only the field for the current type is written; an existing record keeps
                    // whatever it held for the other types.
                    if (type == 3) {
                        setGroupBgBean.setSolid_color(color_name);
                        setUserBgBean.setSolid_color(color_name);
                    } else if (type == 2) {
                        setGroupBgBean.setGradation_color_start(color_name);
                        setUserBgBean.setGradation_color_start(color_name);
                    } else if (type == 1) {
                        setGroupBgBean.setImage_path(color_name);
                        setUserBgBean.setImage_path(color_name);
                    }
                    SetMessageBgDBHelper.init_SetGroup_bg(setGroupBgBean);
                    SetMessageBgDBHelper.init_SetUser_bg(setUserBgBean);
                } else {
                    if (isGroup) {
                        SetGroupBgBean setGroupBgBean = SetMessageBgDBHelper.get_group_bean(userId);
                        // A new group record gets userId as its group id; an existing one keeps
                        // its own.
                        if (setGroupBgBean == null) {
                            setGroupBgBean = new SetGroupBgBean();
                            setGroupBgBean.setGroup_id(userId);
                        }
                        setGroupBgBean.setChat_type(2);
                        setGroupBgBean.setDoodle(tv_close_tuya.isChecked());
                        setGroupBgBean.setType(type);
                        if (type == 3) {
                            setGroupBgBean.setSolid_color(color_name);
                        } else if (type == 2) {
                            setGroupBgBean.setGradation_color_start(color_name);
                        } else if (type == 1) {
                            setGroupBgBean.setImage_path(color_name);
                        }
                        SetMessageBgDBHelper.init_SetGroup_bg(setGroupBgBean);
                    } else {
                        SetUserBgBean setUserBgBean = SetMessageBgDBHelper.get_user_bean(userId);
                        if (setUserBgBean == null) {
                            setUserBgBean = new SetUserBgBean();
                            setUserBgBean.setUser_id(userId);
                        }
                        // Private-chat records use chat type 1, group records 2, and the id-0 pair
                        // 3.
                        setUserBgBean.setChat_type(1);
                        setUserBgBean.setDoodle(tv_close_tuya.isChecked());
                        setUserBgBean.setType(type);
                        if (type == 3) {
                            setUserBgBean.setSolid_color(color_name);
                        } else if (type == 2) {
                            setUserBgBean.setGradation_color_start(color_name);
                        } else if (type == 1) {
                            setUserBgBean.setImage_path(color_name);
                        }
                        SetMessageBgDBHelper.init_SetUser_bg(setUserBgBean);
                    }
                    // Result code 5 is set only after a per-chat save; the id-0 branch finishes
                    // without setting a result.
                    setResult(5);
                }
                toast("设置成功");
                finish();
                break;
            // Cancel only closes the preview and brings back the top bar; nothing is saved and the
            // activity stays open.
            case R.id.tv_cancle:
                rl_yulan.setVisibility(View.GONE);
                topBar.setVisibility(View.VISIBLE);
                break;
            // Registering a click on the preview makes it clickable, so taps on it are consumed
            // rather than passed to views behind it.
            case R.id.rl_yulan:
                break;
        }
    }

    /**
     * 应用于群聊和私聊，type 1 图片 2渐变 3纯色
     */
    private void set_bg_yulan(String path) {
        // Solid colours are parsed straight from the string, so every entry for type 3 must be a
        // valid Color.parseColor value.
        if (type == 3) {
            ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(path));
            iv_message_bg.setImageDrawable(colorDrawable);
        } else if (type == 2) {
            SelectMessageBg.select_gradation(this, path, iv_message_bg);//渐变色
        } else if (type == 1) {
            // The image preview always hides the doodle layer; types 2 and 3 keep it visible.
            iv_tuya.setVisibility(View.GONE);
            SelectMessageBg.select_image(this, path, iv_message_bg);//图片
        }
    }

}
