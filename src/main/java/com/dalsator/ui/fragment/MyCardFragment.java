/*
 * Lets the signed-in user edit their business-card profile. initView loads the user's stored row
 * and the two-level industry list from job.json. initData then fills the form, installs input
 * filters and only afterwards attaches change watchers. Text fields are edited directly, while
 * gender, birthday and industry are chosen in bottom pickers whose callbacks rewrite the matching
 * labels. Each watcher compares its field with the loaded value, sets one per-field flag and
 * messages mhandler, which ORs all twelve flags and posts an EditUserBtnEvent on the default
 * EventBus.
 */
package com.dalsator.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.JobBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.event.EditUserBtnEvent;
import com.dalsator.ui.activity.ShapeBusinessCard;
import com.dalsator.ui.view.CustomEditText;
import com.dalsator.util.DateUtils;
import com.dalsator.util.GetJsonDataUtil;
import com.dalsator.util.Lunar;
import com.dalsator.util.SharedPreferenceUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Card editor fragment. Its public fields hold the picker results (gender code, birthday value,
 * industry indices and code) next to the bound views.
 */
public class MyCardFragment extends BaseFragment {
    /**
     * Birthday value currently shown. It starts as the stored getBirthday() (0 when none) and
     * becomes DateUtils.date_long of each picked date, so it keeps the form that DateUtils.timet
     * formats.
     */
    public long brithday_time;
    /**
     * Stored birthday as loaded. The picker never changes it, so it only decides which date the
     * picker opens on.
     */
    private long brithday;
    /**
     * Industry groups parsed from job.json, in the same order as list_name and postion_name.
     */
    List<JobBean> jobBeans;
    @BindView(R.id.sex)
    public TextView sex;
    @BindView(R.id.industry)
    public TextView industry;
    @BindView(R.id.birt)
    public TextView birt;
    @BindView(R.id.ed_user_name)
    public CustomEditText edUserName;
    @BindView(R.id.ed_company)
    public EditText edCompany;
    @BindView(R.id.ed_job)
    public EditText edJob;
    @BindView(R.id.ed_mob_phone)
    public EditText edMobPhone;
    @BindView(R.id.tel)
    public EditText tel;
    @BindView(R.id.fax)
    public EditText fax;
    @BindView(R.id.ed_email)
    public EditText edEmail;
    @BindView(R.id.website)
    public EditText website;
    @BindView(R.id.ed_address)
    public EditText edAddress;
    @BindView(R.id.autograph)
    public EditText autograph;
    @BindView(R.id.tv_signature_hint)
    TextView tvSignatureHint;
    /**
     * Gender code: 1 for the first picker entry, 2 for the second. It stays 0 when the stored
     * gender is neither.
     */
    public int sex_status;
    /**
     * These three strings are the baselines for the sex, birt and industry watchers. Each holds
     * exactly the text initData put on its label, so an untouched label compares equal.
     */
    private String sex_status_str;
    private String birthday_status;
    private String industry_status;
    /**
     * First picker column: one name per industry group, in job.json order.
     */
    private final List<String> list_name = new ArrayList<>();
    /**
     * Second picker column: for each group, the names of its entries, at the same index as the
     * group in list_name.
     */
    private final List<List<String>> postion_name = new ArrayList<>();
    /**
     * Selected group index, entry index and the entry's code. parseData presets them from the
     * stored industry and the industry picker overwrites them; they stay 0 when nothing matched.
     */
    public int job_type = 0;
    public int job_class = 0;
    public int code_postion = 0;
    private String postion = "";
    private UserInfoBean userInfoBean;
    /**
     * 是否开始编辑
     */
    private boolean user_name_status = false;
    /**
     * Like user_name_status, each flag turns true when its field differs from the loaded value and
     * false when it matches again.
     */
    private boolean user_company_status = false;
    private boolean user_address_status = false;
    private boolean user_email_status = false;
    private boolean user_job_status = false;
    private boolean user_tel_status = false;
    private boolean user_fax_status = false;
    private boolean user_website_status = false;
    private boolean user_autograph_status = false;
    private boolean user_birt_status = false;
    private boolean user_sex_status = false;
    private boolean user_industry_status = false;
    /**
     * Used to dismiss the keyboard before a picker opens.
     */
    private InputMethodManager imm;

    /**
     * Replaces all filters of the given field with one filter that rejects inserted text
     * containing a character in the emoji ranges. Callers that want more filters append them
     * afterwards and keep index 0.
     */
    public static void setEditTextInhibitInputSpeChat_other(EditText editText) {
        // 正则表达式 Emoji表情的Unicode范围
        Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                Pattern.UNICODE_CASE |
                        Pattern.CASE_INSENSITIVE);
        // 创建一个过滤emoji表情的输入过滤器
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only the inserted text (source) is matched, not the whole field, so one emoji
                // anywhere in a paste rejects the entire paste.
                Matcher emojiMatcher = emoji.matcher(source);
                Pattern pattern = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？0-9]");
                Matcher matcher = pattern.matcher(source.toString());
                // Returning "" swaps the insertion for nothing; returning null tells Android to
                // accept the source unchanged.
                if (emojiMatcher.find()) {
                    return "";
                }
                return null;
            }
        };
        // setFilters discards the field's previous filters, including any length limit from the
        // layout.
        editText.setFilters(new InputFilter[]{inputFilter});
    }

    /**
     * Null or empty input returns false before any pattern is compiled.
     */
    public static boolean isEmail(String email) {
        if ((email == null) || ("".equals(email))) {
            return false;
        }
        String regex = "^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
        return Pattern.compile(regex).matcher(email).matches();
    }

    @Override
    protected View setContentView() {
        // The view is inflated with no parent, so the root's XML layout params are not resolved
        // against a container.
        return getLayoutInflater().inflate(R.layout.activity_my_new_card, null);
    }

    @Override
    protected void initView() {
        super.initView();
        long user_id = SharedPreferenceUtil.getUserId();
        // Loads the row for the saved user id. initData uses it without a null check, so a row
        // must exist for that id.
        userInfoBean = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(user_id);
        // parseData must run after the row is loaded, because it matches entries against the
        // stored industry code. initData later reads the postion that parseData sets.
        parseData();
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    protected void initData() {
        // The watchers are attached at the end of initData, so these setText calls fire no
        // listener and raise no flag.
        edUserName.setText(userInfoBean.getUsername());

        // Each of these three fields gets the emoji filter as its only filter; the lines below
        // keep it at index 0.
        setEditTextInhibitInputSpeChat_other(edCompany);
        setEditTextInhibitInputSpeChat_other(edJob);
        setEditTextInhibitInputSpeChat_other(edAddress);

        // Each array is rebuilt from the emoji filter at index 0 plus a length cap, and any other
        // filter is dropped. For example, job is capped at 15 characters and address at 30.
        edJob.setFilters(new InputFilter[]{edJob.getFilters()[0], new InputFilter.LengthFilter(15)});
        edCompany.setFilters(new InputFilter[]{edCompany.getFilters()[0], new InputFilter.LengthFilter(20)});
        edAddress.setFilters(new InputFilter[]{edAddress.getFilters()[0], new InputFilter.LengthFilter(30)});
        edMobPhone.setText(userInfoBean.getMobile_phone());

        // Gender 1 and 2 map to the two picker entries and set sex_status to match. Any other
        // value shows the select_gender prompt in the hint colour and leaves sex_status at 0.
        if (userInfoBean.getGender() == 1L) {
            sex.setText(R.string.public_man);
            sex_status_str = getString(R.string.public_man);
            sex_status = 1;
            sex.setTextColor(getResources().getColor(R.color.black));
        } else if (userInfoBean.getGender() == 2L) {
            sex.setText(R.string.public_woman);
            sex_status = 2;
            sex_status_str = getString(R.string.public_woman);
            sex.setTextColor(getResources().getColor(R.color.black));
        } else {
            // The prompt text becomes the baseline, so choosing either gender makes the label
            // differ.
            sex.setText(R.string.select_gender);
            sex.setTextColor(getResources().getColor(R.color.public_text));
            sex_status_str = getString(R.string.select_gender);
        }
        // A stored birthday of 0 means none. The label shows a prompt and the baseline is "", so
        // any picked date differs from it.
        if (userInfoBean.getBirthday() == 0) {
            brithday = 0;
            brithday_time = 0;
            birthday_status = "";
            birt.setText(R.string.select_brithday);
            birt.setTextColor(getResources().getColor(R.color.public_text));
        } else {
            brithday = userInfoBean.getBirthday();
            brithday_time = userInfoBean.getBirthday();
            // This bare date string is replaced right after by the full label text.
            birthday_status = DateUtils.timet(userInfoBean.getBirthday() + "");
            // The label is the date, two spaces, then the Lunar object's string for the same date.
            // The picker callback builds the same shape.
            birt.setText(String.format("%s  %s", DateUtils.timet(userInfoBean.getBirthday() + ""), new Lunar(DateUtils.timet(userInfoBean.getBirthday() + ""))));
            birthday_status = birt.getText().toString();
            birt.setTextColor(getResources().getColor(R.color.black));
        }
        // Industry code 0 shows the prompt. Otherwise the label and baseline take postion, the
        // entry name parseData matched, which is "" if no entry carries the stored code.
        if (userInfoBean.getIndustry() == 0) {
            industry.setText(R.string.select_industry);
            industry.setTextColor(getResources().getColor(R.color.public_text));
            industry_status = "";
        } else {
            industry_status = postion;
            industry.setText(industry_status);
            industry.setTextColor(getResources().getColor(R.color.black));
        }
        // The company filters are replaced again. Index 0 is still the emoji filter, and this
        // LengthFilter(30) takes the place of the 20-character cap, so company ends up limited to
        // 30.
        InputFilter[] filters = {new InputFilter.LengthFilter(30)};
        edCompany.setFilters(new InputFilter[]{edCompany.getFilters()[0], filters[0]});


        // An empty stored value leaves the field blank with a hint. A non-empty one becomes the
        // text, which the watcher later compares with the same getter.
        if (TextUtils.isEmpty(userInfoBean.getCompany())) {
            edCompany.setHint(new SpannableString(getString(R.string.select_compant)));
        } else {
            edCompany.setText(userInfoBean.getCompany());
        }
        if (TextUtils.isEmpty(userInfoBean.getPosition())) {
            edJob.setHint(new SpannableString(getString(R.string.select_job)));
        } else {
            edJob.setText(userInfoBean.getPosition());
        }
        if (TextUtils.isEmpty(userInfoBean.getTelephone())) {
            tel.setHint(new SpannableString(getString(R.string.select_tel)));
        } else {
            tel.setText(userInfoBean.getTelephone());
        }
        if (TextUtils.isEmpty(userInfoBean.getFax())) {
            fax.setHint(new SpannableString(getString(R.string.select_fax)));
        } else {
            fax.setText(userInfoBean.getFax());
        }
        if (TextUtils.isEmpty(userInfoBean.getEmail())) {
            edEmail.setHint(new SpannableString(getString(R.string.select_email)));
        } else {
            edEmail.setText(userInfoBean.getEmail());
        }
        if (TextUtils.isEmpty(userInfoBean.getWebsite())) {
            website.setHint(new SpannableString(getString(R.string.select_website)));
        } else {
            website.setText(userInfoBean.getWebsite());
        }
        if (TextUtils.isEmpty(userInfoBean.getAddress())) {
            edAddress.setHint(new SpannableString(getString(R.string.select_address)));
        } else {
            edAddress.setText(userInfoBean.getAddress());
        }
        if (TextUtils.isEmpty(userInfoBean.getBio())) {
            autograph.setHint(new SpannableString(getString(R.string.select_autograph)));
        } else {
            autograph.setText(userInfoBean.getBio());
            // The counter shows the current length over 30, and the autograph watcher refreshes it
            // on every change.
            tvSignatureHint.setText(String.format("%s/30", autograph.getText().length()));
        }
        // Removes every newline from inserted text, so an Enter press or a paste keeps the
        // signature on one line. Returning a new String also drops any spans the source carried.
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String speCial = source.toString();
                return speCial.replace("\n", "");
            }
        };
        // The field's existing first filter is kept, so autograph must already carry at least one
        // filter from its layout, or index 0 throws.
        autograph.setFilters(new InputFilter[]{autograph.getFilters()[0], inputFilter});
        // Registered last so that the initial setText calls above stay silent.
        ed_Listener();
    }

    /**
     * The industry, gender and birthday rows first hide the keyboard through the decor view's
     * window token, then open their picker. The preview button only starts ShapeBusinessCard.
     */
    @OnClick({R.id.industry, R.id.sex, R.id.ll_brither,R.id.btn_preview_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.industry:
                imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView()
                        .getWindowToken(), 0);
                showPickerView();
                break;
            case R.id.sex:
                imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView()
                        .getWindowToken(), 0);
                select_sex();
                break;
            case R.id.ll_brither:
                imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView()
                        .getWindowToken(), 0);
                select_brithday();
                break;
            case R.id.btn_preview_card:
                startActivity(new Intent(getActivity(), ShapeBusinessCard.class));
                break;
        }
    }


    /**
     * Opens a picker that shows only the year, month and day columns, styled as a bottom dialog.
     * The chosen date updates brithday_time and the label, which fires the birt watcher.
     */
    private void select_brithday() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months count from 0, so (1901, 1, 1) is 1 February 1901. setRangDate takes this
        // as the earliest date and now as the latest.
        endDate.set(1901, 1, 1);
        Calendar selectDate = Calendar.getInstance();
        // With no stored birthday the picker opens on 1 February 1990. Otherwise it opens on the
        // stored date, with DateUtils.get_month reduced by one because Calendar months start at 0.
        if (brithday == 0) {
            selectDate.set(1990, 1, 1);
        } else {
            selectDate.set(DateUtils.get_year(brithday), DateUtils.get_month(brithday) - 1, DateUtils.get_day(brithday));
        }
        //时间选择器

        TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                @SuppressLint("SimpleDateFormat") SimpleDateFormat sGeTi = new SimpleDateFormat("yyyy-MM-dd");

                // date_long gives the same form as the stored birthday, so timet can turn it back
                // into a date string for the Lunar text.
                brithday_time = DateUtils.date_long(date);
                //设置生日与农历之间的转换
                birt.setText(String.format("%s  %s", sGeTi.format(date), new Lunar(DateUtils.timet(brithday_time + ""))));
                birt.setTextColor(getResources().getColor(R.color.black));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true) //是否显示为对话框样式
                .setCancelText(getString(R.string.cancel))//取消按钮文字
                .setSubmitText(getString(R.string.confirm))//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .setRangDate(endDate, startDate)//起始终止年月日设定
                .setDate(selectDate)
                .setItemVisibleCount(5)//若设置偶数，实际值会加1（比如设置6，则最大可见条目为7）
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        // With isDialog(true) the picker lives in a Dialog. If the dialog or its window is null,
        // the restyling is skipped rather than failing.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            // The container is made full width, bottom-aligned and without side margins, so the
            // picker sits flush at the bottom edge.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            // Sets the slide animation, bottom gravity and a 0.3 dim behind the picker.
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        pvTime.show();
    }

    /**
     * Two-entry gender picker. The local list shadows the sex field, which is why the label is
     * reached through this.sex.
     */
    private void select_sex() {
        List<String> sex = new ArrayList<>();
        sex.add(getString(R.string.public_man));
        sex.add(getString(R.string.public_woman));
        //条件选择器初始化
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(getActivity(), (options1, option2, options3, v) -> {
            // options1 is the chosen index, 0 or 1. Adding 1 gives the codes initData reads from
            // getGender: index 0 becomes 1, index 1 becomes 2.
            String s = sex.get(options1);
            //设置性别
            sex_status = options1 + 1;
            // Setting the label fires the sex watcher. Re-picking the gender that was loaded
            // clears the flag.
            this.sex.setText(s);
            this.sex.setTextColor(getResources().getColor(R.color.black));
        }).build();
        pvNoLinkOptions.setPicker(sex);
        pvNoLinkOptions.show();
    }

    /**
     * 选择行业 数据
     */
    private void parseData() {//解析数据
        // GetJsonDataUtil reads job.json and fastjson parses it into JobBean groups, each with a
        // list of named, coded entries.
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String JsonData = getJsonDataUtil.getJson(getActivity(), "job.json");
        jobBeans = JSON.parseArray(JsonData, JobBean.class);
        // One pass builds both picker columns and, at the same time, finds the entry whose code
        // equals the stored industry.
        for (int i = 0; i < jobBeans.size(); i++) {
            list_name.add(jobBeans.get(i).getName());
            List<String> list = new ArrayList<>();
            for (int j = 0; j < jobBeans.get(i).getList().size(); j++) {
                // If several entries share that code, the last one scanned wins. If none does,
                // job_type, job_class and code_postion stay 0 and postion stays "".
                if (jobBeans.get(i).getList().get(j).getCode() == userInfoBean.getIndustry()) {
                    job_type = i;
                    job_class = j;//匹配传递参数
                    postion = jobBeans.get(i).getList().get(j).getName();
                    code_postion = jobBeans.get(i).getList().get(j).getCode();
                }
                list.add(jobBeans.get(i).getList().get(j).getName());
            }
            postion_name.add(list);
        }
    }

    /**
     * 选择行业
     */
    private void showPickerView() {// 弹出条件选择器
        // Two-level picker over list_name and postion_name. options3 goes unused because only two
        // columns are set.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            job_type = options1;
            job_class = options2;

            // Name and code are read from jobBeans at the chosen indices, which line up because
            // parseData built the columns in jobBeans order.
            String name = jobBeans.get(options1).getList().get(options2).getName();
            code_postion = jobBeans.get(options1).getList().get(options2).getCode();
            industry.setText(name);
            industry.setTextColor(getResources().getColor(R.color.black));
        })
                .setTitleText(getString(R.string.industry_select_title))//标题
                .setSelectOptions(job_type, job_class)
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(20)//设置滚轮文字大小
                .build();
        // The columns are supplied after build(). The preselection above uses the indices from
        // parseData or from the last choice.
        pvOptions.setPicker(list_name, postion_name);//二级选择器
        pvOptions.show();
    }

    /**
     * 监听输入变化
     */
    private void ed_Listener() {
        // Every watcher works in afterTextChanged. It compares the whole field text with the
        // loaded value, sets that field's flag, then sends a message so mhandler can recompute the
        // combined state.
        edUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Message message = new Message();
                // Because String.equals is used against the stored getter, typing and then
                // restoring the exact original text sets the flag back to false.
                if (edUserName.getText().toString().equals(userInfoBean.getUsername())) {
                    message.what = 0;
                    user_name_status = false;
                } else {
                    message.what = 1;
                    user_name_status = true;
                }
                mhandler.sendMessage(message);
            }
        });
        edCompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Message message = new Message();
                if (edCompany.getText().toString().equals(userInfoBean.getCompany())) {
                    message.what = 0;
                    user_company_status = false;
                } else {
                    message.what = 1;
                    user_company_status = true;
                }
                mhandler.sendMessage(message);
            }
        });
        edAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Message message = new Message();
                if (edAddress.getText().toString().equals(userInfoBean.getAddress())) {
                    message.what = 0;
                    user_address_status = false;
                } else {
                    message.what = 1;
                    user_address_status = true;
                }
                mhandler.sendMessage(message);
            }
        });
        edEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Message message = new Message();
                if (edEmail.getText().toString().equals(userInfoBean.getEmail())) {
                    message.what = 0;
                    user_email_status = false;
                } else {
                    message.what = 1;
                    user_email_status = true;
                }
                mhandler.sendMessage(message);
            }
        });
        edJob.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Message message = new Message();
                if (edJob.getText().toString().equals(userInfoBean.getPosition())) {
                    message.what = 0;
                    user_job_status = false;
                } else {
                    message.what = 1;
                    user_job_status = true;
                }
                mhandler.sendMessage(message);
            }
        });
        tel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Message message = new Message();
                if (tel.getText().toString().equals(userInfoBean.getTelephone())) {
                    message.what = 0;
                    user_tel_status = false;
                } else {
                    message.what = 1;
                    user_tel_status = true;
                }
                mhandler.sendMessage(message);
            }
        });
        fax.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Message message = new Message();
                if (fax.getText().toString().equals(userInfoBean.getFax())) {
                    message.what = 0;
                    user_fax_status = false;
                } else {
                    message.what = 1;
                    user_fax_status = true;
                }
                mhandler.sendMessage(message);
            }
        });
        website.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Message message = new Message();
                if (website.getText().toString().equals(userInfoBean.getWebsite())) {
                    message.what = 0;
                    user_website_status = false;
                } else {
                    message.what = 1;
                    user_website_status = true;
                }
                mhandler.sendMessage(message);
            }
        });
        // Same pattern as the other fields, but it also refreshes the length counter first.
        autograph.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter updates before the comparison on every change, including insertions
                // the newline filter has shortened.
                tvSignatureHint.setText(String.format("%s/30", s.length()));
                Message message = new Message();
                if (autograph.getText().toString().equals(userInfoBean.getBio())) {
                    message.what = 0;
                    user_autograph_status = false;
                } else {
                    message.what = 1;
                    user_autograph_status = true;
                }
                mhandler.sendMessage(message);
            }
        });
        // Only the picker callback changes this label, so this watcher fires once per picked date.
        birt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Message message = new Message();
                // Compared with birthday_status, the date and lunar label text set in initData, while the
                // label itself is rebuilt by the picker.
                if (birt.getText().toString().equals(birthday_status)) {
                    message.what = 0;
                    user_birt_status = false;
                } else {
                    message.what = 1;
                    user_birt_status = true;
                }
                mhandler.sendMessage(message);
            }
        });
        // Compared with sex_status_str, the text initData put on the label, whether a gender name
        // or the prompt.
        sex.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Message message = new Message();
                if (sex.getText().toString().equals(sex_status_str)) {
                    message.what = 0;
                    user_sex_status = false;
                } else {
                    message.what = 1;
                    user_sex_status = true;
                }
                mhandler.sendMessage(message);
            }
        });
        // Compared with industry_status, which is postion, or "" when no industry was stored.
        // Picking an entry whose name equals the loaded one clears the flag.
        industry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Message message = new Message();
                if (industry.getText().toString().equals(industry_status)) {
                    message.what = 0;
                    user_industry_status = false;
                } else {
                    message.what = 1;
                    user_industry_status = true;
                }
                mhandler.sendMessage(message);
            }
        });
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment. Each
     * message is handled there after the watcher has returned.
     */
    private final Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 0 and what 1 do the same work, because the event is rebuilt from all the flags
            // rather than from the message.
            switch (msg.what) {
                case 0:
                case 1:
                    /*
                    发送event 验证出现修改
                     */
                    EditUserBtnEvent editUserBtnEvent = new EditUserBtnEvent();
                    // True as soon as any one field differs from its loaded value; false only when
                    // all twelve match.
                    editUserBtnEvent.setFocus(user_address_status || user_industry_status || user_sex_status || user_autograph_status || user_birt_status || user_company_status
                            || user_email_status || user_name_status || user_fax_status || user_job_status || user_website_status || user_tel_status);
                    // An event is posted after every change, so subscribers get the current state
                    // even when it has not changed.
                    EventBus.getDefault().post(editUserBtnEvent);
                    break;
            }
        }
    };

}
