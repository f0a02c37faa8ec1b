/*
 * Edit-profile screen that shows the signed-in user's stored record and lets the user change the
 * nickname, sex, birthday and region through a dialog and three pickers. Each change is shown on
 * screen at once and sent to the server through EditUserInfo, with the new value kept in a field.
 * When an EditUserInfoEvent with code 200 comes back on the main thread, that pending value is
 * written into the record and saved through the DAO. The real-name status is asked for on every
 * resume, and only the RealNameEvent whose sequence matches the stored one updates its label.
 * Region names come from a bundled asset that is parsed into three nested lists for a cascading
 * picker.
 */
package com.dalsator.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.AddressBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.event.EditUserInfoEvent;
import com.dalsator.event.RealNameEvent;
import com.dalsator.manager.EditUserInfo;
import com.dalsator.manager.RealNameManager;
import com.dalsator.ui.view.CustomEditText;
import com.dalsator.ui.view.RoundImageView;
import com.dalsator.util.ColorUtils;
import com.dalsator.util.DateUtils;
import com.dalsator.util.GetJsonDataUtil;
import com.dalsator.util.JsonUtils;
import com.dalsator.util.SharedPreferenceUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MySelfInfoActivity extends BaseActivity {
    @BindView(R.id.ed_usre_name)
    EditText ed_usre_name;
    @BindView(R.id.tv_pp)
    TextView tv_pp;
    @BindView(R.id.tv_mobile_phone)
    TextView tv_mobile_phone;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.iv_head)
    RoundImageView iv_head;

    @BindView(R.id.rl_user_name)
    RelativeLayout rl_user_name;
    @BindView(R.id.rl_select_address)
    RelativeLayout rl_select_address;
    @BindView(R.id.rl_sex)
    RelativeLayout rl_sex;
    @BindView(R.id.rl_birthday)
    RelativeLayout rl_birthday;
    @BindView(R.id.lr_my_qr_code)
    RelativeLayout lr_my_qr_code;

    //实名认证
    @BindView(R.id.rl_certification)
    RelativeLayout rl_certification;
    @BindView(R.id.tv_certification)
    TextView tv_certification;


    @BindView(R.id.image_qr_code)
    ImageView image_qr_code;


    /**
     * Sex code waiting to be saved: 1 for the first picker entry and 2 for the second, set when a
     * choice is made and stored only on a successful SEX reply.
     */
    private int sex;

    /**
     * Region codes waiting to be saved, filled by the address picker and written into the record
     * on a successful REGIN reply; district_code is 0 when the chosen city has no areas.
     */
    private int province_code;
    private int city_code;
    private int district_code;
    /**
     * Birthday of the stored record, where 0 means none is set; it picks the date the birthday
     * picker opens on.
     */
    private long brithday_time;
    /**
     * Sequence returned by the verification request, used to ignore RealNameEvents that belong to
     * other requests.
     */
    private long realSeq;
    /**
     * Set from the latest matching verification reply; while true, tapping the certification row
     * does nothing.
     */
    private boolean isRealName;

    private UserInfoBean userInfoBean;
    private UserInfoBeanDao userInfoBeanDao;
    /**
     * Nickname and birthday waiting to be saved; they are copied into userInfoBean only when the
     * matching success event arrives.
     */
    private String user_name;
    private long brihtday;
    /**
     * User id read in onResume, used as the DAO key and for the region request.
     */
    private long user_id;


    /**
     * @Body: 初始化view
     */
    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);
        // These toolbar-style views are inherited from BaseActivity; the extra buttons are hidden
        // and the title and back icon are drawn dark on a light background.
        more.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        rootLayout.setBackgroundResource(R.color.gray_light);
        title.setTextColor(Color.BLACK);
        back.setImageResource(R.mipmap.black_back);
        title.setText(R.string.set_user_info_title);

        ColorUtils.setImageViewColor(image_qr_code, R.color.black);
    }

    /**
     * 更新界面
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The record is reloaded from the database on every resume, so changes saved elsewhere,
        // such as a new avatar, show up when returning here.
        userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
        Typeface face = Typeface.createFromAsset(getAssets(), "NotoSansGurmukhi-Regular.ttf");
        user_id = SharedPreferenceUtil.getUserId();
        userInfoBean = userInfoBeanDao.load(user_id);
        ed_usre_name.setText(userInfoBean.getUsername());
        tv_pp.setText("" + userInfoBean.getPp());
        tv_mobile_phone.setText(userInfoBean.getMobile_phone());
        // Gender 1 shows the man label and 2 the woman label; any other value, including an unset
        // 0, falls through to the third label.
        if (userInfoBean.getGender() == 1) {
            tv_sex.setText(getString(R.string.public_man));
        } else if (userInfoBean.getGender() == 2) {
            tv_sex.setText(getString(R.string.public_woman));

        } else {
            tv_sex.setText(getString(R.string.account_close_setting));
        }

        tv_birthday.setTypeface(face);
        tv_address.setTypeface(face);
        // A birthday of 0 means none is set; brithday_time is reset too, so the picker later opens
        // on its default date.
        if (userInfoBean.getBirthday() == 0) {
            brithday_time = 0l;
            tv_birthday.setText(getString(R.string.select_brithday));
        } else {
            brithday_time = userInfoBean.getBirthday();
            tv_birthday.setText(DateUtils.timet(userInfoBean.getBirthday() + ""));
        }
        // A province code of 0 is taken as no region chosen; otherwise all three codes are turned
        // into a name by JsonUtils.get_address.
        if (userInfoBean.getProvince_code() == 0) {
            tv_address.setText(R.string.select_city_address);
        } else {
            String address = JsonUtils.get_address(this, userInfoBean.getProvince_code(), userInfoBean.getCity_code(), userInfoBean.getDistrict_code(), 3).trim();
            tv_address.setText(address);
        }
        String head = userInfoBean.getAvatar();
        // The avatar URL is the address from CipDBHelper with the stored avatar path appended. The
        // empty-head image stands in while loading and on error, and results are cached both in
        // memory and on disk.
        Glide.with(this).load(CipDBHelper.getCipBean().getRaddr() + head).error(R.mipmap.empty_head).placeholder(R.mipmap.empty_head).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_head);
        // The verification result is asked for on each resume; its reply sets the certification label.
        realSeq = RealNameManager.getInstance().getRealNameResult();

        TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        };
    }

    @Override
    protected void initData() {
        parseData();
    }

    /**
     * 实名认证回调
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RealNameEvent event) {

        // Replies for other sequences are dropped. A verify result of 1 counts as authenticated;
        // every other value shows the not-authenticated label and clears isRealName.
        if (event.getSequece() == realSeq) {
            if (event.getVerifyResult() == 1l) {
                tv_certification.setText(R.string.public_authenticated);
                isRealName = true;
            } else {
                tv_certification.setText(getString(R.string.public_not_authenticated));
                isRealName = false;
            }
        }
    }

    /**
     * The name row and the name field both open the same edit dialog. The certification row opens
     * RealNameActivity only while isRealName is false.
     */
    @OnClick({R.id.iv_head, R.id.rl_sex, R.id.rl_select_address, R.id.rl_birthday, R.id.rl_user_name, R.id.ed_usre_name, R.id.rl_certification, R.id.lr_my_qr_code, R.id.image_qr_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:    //个人头像

                startActivity(new Intent(this, PersonalPortrait.class));
                break;
            case R.id.rl_sex:
                select_sex();
                break;

            case R.id.rl_select_address:
                showPickerView();//地址三级联动
                break;
            case R.id.rl_birthday:
                select_brithday();
                break;
            case R.id.rl_user_name:
            case R.id.ed_usre_name:
                // The current text is passed both as the dialog's starting value and as the value
                // to restore if the edit is rejected.
                ed_alt(getString(R.string.myself_edt_info), ed_usre_name.getText().toString(), ed_usre_name);
                break;

            case R.id.rl_certification: //未实名认证
                if (!isRealName) {
                    startActivity(new Intent(this, RealNameActivity.class));
                }
                break;

            case R.id.lr_my_qr_code: //二维码

                startActivity(new Intent(this, MyQRCodeActivity.class));
                break;
        }
    }

    /**
     * @Body: 选择出生年月日
     */
    private void select_brithday() {
        Calendar startDate = Calendar.getInstance();//起始日期
        // Calendar.set takes a zero-based month, so these dates use month index 1. The end of the
        // range is the current moment.
        startDate.set(1901, 1, 1);
        Calendar endDate = Calendar.getInstance();//终止日期
        Calendar selectedDate1 = Calendar.getInstance();
        // With no stored birthday the wheel opens on the fixed default date. Otherwise it opens on
        // the stored day, and the month from DateUtils is lowered by one to fit Calendar's
        // zero-based months.
        if (brithday_time == 0l) {
            selectedDate1.set(1990, 1, 1);
        } else {
            selectedDate1.set(DateUtils.get_year(brithday_time), DateUtils.get_month(brithday_time) - 1, DateUtils.get_day(brithday_time));
        }
        TimePickerView pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

                // The chosen date is kept in brihtday and saved only when the BIRTHDAY reply
                // succeeds. The label is set to yyyy-MM-dd even when the network check fails and
                // no request is sent.
                brihtday = DateUtils.date_long(date);
                if (BaseApplication.getInstance().isNetworkConnected()) {
                    EditUserInfo.getInstance().request_brithday(SharedPreferenceUtil.getUserId(), brihtday, EditUserInfoEvent.TYPE.BIRTHDAY);
                } else {
                    toast(getString(R.string.login_toast_error_wifi_status));
                }

                tv_birthday.setText(dateFormat.format(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).isDialog(true)//默认false, 设置true ，会创建一个含有该View的Dialog, 并弹出, 点击屏幕其他部分Dialog消失.
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.confirm))
                .setTitleSize(20)
                .setOutSideCancelable(true)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDate(selectedDate1)//默认选中日期
                .setItemVisibleCount(5)//显示item个数
                .setLineSpacingMultiplier(2f)//间距
                .isAlphaGradient(true)//透明度渐变
                .build();

        // getDialog returns a dialog only in dialog mode. Its container is stretched to full width
        // and the window is anchored to the bottom with a slide animation and a light dim.
        Dialog mDialog = pickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        pickerView.show();//弹出时间选择器

    }

    /**
     * 选择性别
     */
    private void select_sex() {
        // List order fixes the codes: index 0 becomes sex 1 and index 1 becomes sex 2, which match
        // the gender values onResume maps to the man and woman labels.
        final java.util.List<String> options1Items = new ArrayList<>();
        options1Items.add(getString(R.string.public_man));
        options1Items.add(getString(R.string.public_woman));
        OptionsPickerView pickerView = new OptionsPickerBuilder(MySelfInfoActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String select_str = options1Items.get(options1);//获取选中的性别
                sex = options1 + 1;
                // The sex request is sent without the network check the other editors use, and the
                // label changes before any reply arrives.
                EditUserInfo.getInstance().request_sex(SharedPreferenceUtil.getUserId(), sex, EditUserInfoEvent.TYPE.SEX);
                tv_sex.setText(select_str);
            }
        }).build();
        pickerView.setPicker(options1Items);
        pickerView.show();

    }

    /**
     * Parsed region tree; the three lists below mirror it by index so picker positions can be
     * mapped back to AddressBean entries and their codes.
     */
    private List<AddressBean> addressBeans;   //解析后的数据

    private final List<String> province = new ArrayList<>();  //省份的数组
    private final List<List<String>> city_list = new ArrayList<>();  //城市的数组
    private final List<List<List<String>>> area_list = new ArrayList<>();  //区域的数组

    //解析数据
    private void parseData() {
        // The address row is disabled while the asset is parsed and re-enabled once all three
        // lists are filled.
        rl_select_address.setClickable(false);
        String data = new GetJsonDataUtil().getJson(this, "address.json");//获取assets目录下的json文件数据
        addressBeans = JSON.parseArray(data, AddressBean.class);  //解析数据
        // For each province this adds its name to province, one list of city names to city_list,
        // and a list of area lists to the area_list field, so all three lists share the province
        // index.
        for (int i = 0; i < addressBeans.size(); i++) {//遍历省份
            province.add(addressBeans.get(i).getName());//添加省份

            List<String> city = new ArrayList<>(); //该省的城市列表（第二级）
            // This local list shadows the area_list field; it gathers one area list per city of
            // the current province and is added to the field at the end of each pass.
            List<List<String>> area_list = new ArrayList<>();    //该城市所有地区的列表
            for (int c = 0; c < addressBeans.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = addressBeans.get(i).getCityList().get(c).getName();//获取城市名称

                city.add(CityName);//添加城市

                List<String> area_List = new ArrayList<>();//该城市所有地区的列表
                //如果无地区数据，则添加一个空项
                if (addressBeans.get(i).getCityList().get(c).getAreaList() == null || addressBeans.get(i).getCityList().get(c).getAreaList().size() == 0) {
                    String city_area_List0 = "";
                    area_List.add(city_area_List0);
                    area_list.add(area_List);
                    continue;
                }

                //该城市对应的地区列表
                for (int d = 0; d < addressBeans.get(i).getCityList().get(c).getAreaList().size(); d++) {
                    //该地区的名称
                    String AreaName = addressBeans.get(i).getCityList().get(c).getAreaList().get(d).getName();
                    area_List.add(AreaName);
                }
                area_list.add(area_List);   //添加该城市所有地区数据
            }
            city_list.add(city);  //装载全国各个市
            this.area_list.add(area_list);  //装载全国各个区
        }

        rl_select_address.setClickable(true);
    }

    private void showPickerView() {//弹出选择器
        // The picker returns three wheel positions. They are saved in JsonUtils' static fields, so
        // the next time this picker opens it starts on the last choice.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String addressText = "";
                JsonUtils.provin_postion = options1;
                JsonUtils.city_postion = options2;
                JsonUtils.area_postion = options3;

                //无地区数据时只显示省市
                if (addressBeans.get(options1).getCityList().get(options2).getAreaList() == null || addressBeans.get(options1).getCityList().get(options2).getAreaList().size() == 0) {
                    addressText = addressBeans.get(options1).getName() +
                            "-" + addressBeans.get(options1).getCityList().get(options2).getName();
                    district_code = 0;
                } else { //存在地区地址信息
                    addressText = addressBeans.get(options1).getName() + "-"
                            + addressBeans.get(options1).getCityList().get(options2).getName() + "-"
                            + addressBeans.get(options1).getCityList().get(options2).getAreaList().get(options3).getName();
                    district_code = addressBeans.get(options1).getCityList().get(options2).getAreaList().get(options3).getCode();

                    // When province-city-area runs past 15 characters, the province is dropped.
                    // For example, a 6-character province, a 5-character city and a 4-character
                    // area make 17 characters with the two dashes, so only city-area is shown.
                    if (addressText.length() > 15) {
                        addressText = addressBeans.get(options1).getCityList().get(options2).getName() + "-"
                                + addressBeans.get(options1).getCityList().get(options2).getAreaList().get(options3).getName();
                    }
                }

                // Province and city codes are taken in both cases. All three codes wait for a
                // successful REGIN reply before they reach the record.
                province_code = addressBeans.get(options1).getCode();
                city_code = addressBeans.get(options1).getCityList().get(options2).getCode();

                tv_address.setText(addressText);
                // The label has already changed by this point, so with no network the new region
                // shows on screen even though no request is sent.
                if (BaseApplication.getInstance().isNetworkConnected()) {
                    EditUserInfo.getInstance().request_region(user_id, province_code, city_code, district_code, EditUserInfoEvent.TYPE.REGIN);
                } else {
                    toast(getString(R.string.login_toast_error_wifi_status));
                }
            }
        }).setTitleText(getString(R.string.select_city))//标题
                .setSelectOptions(JsonUtils.provin_postion, JsonUtils.city_postion, JsonUtils.area_postion)
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                .setContentTextSize(20)//滚轮文字大小
                .build();
        // The three lists built by parseData feed the cascading wheels; the second and third
        // wheels follow the index chosen in the first.
        pvOptions.setPicker(province, city_list, area_list);//三级选择器
        pvOptions.show();

    }

    //修改昵称弹框
    private void ed_alt(String title, String user_msg, EditText et) {
        View view = LayoutInflater.from(this).inflate(R.layout.view_ed_dialog, null);
        CustomEditText ed_msg = view.findViewById(R.id.ed_msg);
        TextView txt_title = view.findViewById(R.id.txt_title);
        Button btn_neg = view.findViewById(R.id.btn_neg);
        Button btn_pos = view.findViewById(R.id.btn_pos);
        ImageView iv_delete = view.findViewById(R.id.iv_delete);
        iv_delete.setVisibility(View.VISIBLE);


        SpannableString s = new SpannableString(getString(R.string.mycard_user_name_input));
        ed_msg.setHint(s);
        final Dialog dialog = new Dialog(this);
        // The length filter caps input at 15 characters. Together with the minimum of 2 checked on
        // confirm, accepted names are 2 to 15 characters long.
        ed_msg.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});

        dialog.setContentView(view);

        txt_title.setText(title);
        ed_msg.setText(user_msg);
        // The cursor is placed after the prefilled name so typing continues from the end.
        ed_msg.setSelection(user_msg.length());
        btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete icon only clears the dialog field; the screen's field is left as it
                // was until confirm.
                ed_msg.setText("");
            }
        });
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Anything shorter than 2 characters, or no network, restores the previous name
                // and sends no request.
                if (ed_msg.getText().toString().length() < 2 || ed_msg.getText().toString().isEmpty()) {
                    toast(getString(R.string.toast_username_length_isempty));
                    et.setText(user_msg);

                } else {
                    // The screen's field shows the new name at once. user_name holds it until a
                    // USER_NAME reply succeeds, and with no network the old name is put back.
                    et.setText(ed_msg.getText().toString());
                    user_name = ed_msg.getText().toString();
                    if (BaseApplication.getInstance().isNetworkConnected()) {
                        EditUserInfo.getInstance().request_user_name(SharedPreferenceUtil.getUserId(), user_name, EditUserInfoEvent.TYPE.USER_NAME);
                    } else {
                        toast(getString(R.string.login_toast_error_wifi_status));
                        et.setText(user_msg);
                    }
                }

                dialog.dismiss();

            }
        });

        dialog.show();

        // This listener covers every way the dialog closes, including both buttons, and hides the
        // keyboard each time.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                hintKeyBoard();
            }
        });

        Window dialogwindow = dialog.getWindow();
        dialogwindow.setGravity(Gravity.CENTER);

        // The dialog window is centred and stretched to the full screen width.
        dialogwindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EditUserInfoEvent event) {
        // Only code 200 counts as success. On success each case copies its pending field into
        // userInfoBean and writes the whole record back with insertOrReplace, and only the name
        // case shows a saved toast.
        if (event.getCode() == 200l) {
            switch (event.getType()) {
                case USER_NAME:
                    toast(getString(R.string.toast_save_suc));
                    userInfoBean.setUsername(user_name);
                    userInfoBeanDao.insertOrReplace(userInfoBean);
                    break;
                case BIRTHDAY:
                    userInfoBean.setBirthday(brihtday);
                    // brithday_time is updated as well, so the next birthday picker opens on the
                    // newly saved date.
                    brithday_time = brihtday;
                    userInfoBeanDao.insertOrReplace(userInfoBean);
                    break;
                case SEX:
                    userInfoBean.setGender(sex);
                    userInfoBeanDao.insertOrReplace(userInfoBean);
                    break;
                case REGIN:
                    userInfoBean.setProvince_code(province_code);
                    userInfoBean.setCity_code(city_code);
                    userInfoBean.setDistrict_code(district_code);
                    userInfoBeanDao.insertOrReplace(userInfoBean);
                    break;
            }
        } else {
            // On failure the name field is restored from the stored record, which still holds the
            // old name. For the other types the on-screen label keeps the unsaved value and only
            // an error toast is shown.
            switch (event.getType()) {
                case USER_NAME:
                    ed_usre_name.setText(userInfoBean.getUsername());
                    toast(getString(R.string.toast_commit_uerinfo_error));
                    break;
                default:
                    toast(getString(R.string.toast_commit_uerinfo_error));
                    break;
            }
        }
    }

    /**
     * 关闭键盘事件
     *
     */
    public void hintKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is hidden for this screen's window; it is never shown here.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    protected int initLayout() {

        // Layout resource that holds the views bound above.
        return R.layout.activity_myself_info;
    }
}
