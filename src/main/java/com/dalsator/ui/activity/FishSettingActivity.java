/*
 * Screen for editing one user's wooden-fish settings: the text shown on the first screen, the
 * blessing line, sound, style, vibration, manual or automatic knocking with its stop rule and
 * intervals, and an optional background image. initView loads the saved WoodenFishBean for the
 * current user id, wires the radio groups, and then initSetting copies the saved values into the
 * views. The radio-group listeners and the list click handlers keep a set of mode fields up to
 * date as the user changes things. The save click copies those fields back into the bean and
 * writes it through the DAO. The image picker and the time picker are the only other sources of
 * state, feeding background_path and setTime.
 */
package com.dalsator.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.commonlibrary.NXStatusBar;
import com.commonlibrary.PermissionUtil;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.adapter.MediaAdapter;
import com.dalsator.dbbean.WoodenFish.MediaBean;
import com.dalsator.dbbean.WoodenFish.WoodenFishBean;
import com.dalsator.dbbean.WoodenFish.WoodenFishBeanDao;
import com.dalsator.dbbean.WoodenFish.WoodenFishStyleBean;
import com.dalsator.photopicker.PhotoPickerIntent;
import com.dalsator.photopicker.SelectModel;
import com.dalsator.ui.adapter.FishStyleAdapter;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.ui.view.FloatSeekBar;
import com.dalsator.util.DateUtils;
import com.dalsator.util.MediaUtils;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.ToastUtils;
import com.dalsator.util.WoodenFishStyleUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as the click listener for both adapters, so a tap on a sound or a style lands in
 * onMediaClick or onStyleClick here.
 */
public class FishSettingActivity extends BaseActivity implements MediaAdapter.OnMediaClickListener,
                                                                 FishStyleAdapter.OnStyleClickListener {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_bless_info)
    EditText etBlessInfo;
    @BindView(R.id.media_rv)
    RecyclerView rvMedia;
    @BindView(R.id.style_rv)
    RecyclerView rvStyle;
    @BindView(R.id.rg_vibration)
    RadioGroup rgVibration;
    @BindView(R.id.rg_play)
    RadioGroup rgPlay;
    @BindView(R.id.ll_automatic)
    LinearLayout llAutomatic;
    @BindView(R.id.rg_automatic)
    RadioGroup rgAutomatic;
    @BindView(R.id.et_num_of_time)
    EditText etKnock;
    @BindView(R.id.view_select_time)
    View viewSelectTime;
    @BindView(R.id.seek_bar_interval)
    FloatSeekBar sbInterval;
    @BindView(R.id.seek_bar_random_interval)
    SeekBar sbRandomInterval;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.tv_play_interval)
    TextView tvPlayInterval;
    @BindView(R.id.tv_random_interval)
    TextView tvRandomInterval;
    @BindView(R.id.tv_fish_set_progress)
    TextView tvProgress;

    private FishStyleAdapter fishStyleAdapter;
    private MediaAdapter mediaAdapter;
    /**
     * Starts at 1 so that a user with no saved bean still gets a sound list from MediaUtils; after
     * a tap it holds the clicked item's getResMedia value.
     */
    private int media_mode = 1;//音乐模式
    /**
     * Starts at 1 for the same reason, feeding WoodenFishStyleUtils when nothing is saved; after a
     * tap it holds the clicked item's getResWoodenFishStyle value.
     */
    private int woodenfish_mode = 1;//木鱼样式
    private List<MediaBean> mediaList = new ArrayList<>();
    private List<WoodenFishStyleBean> styleList = new ArrayList<>();
    /**
     * 0 means off, 1 slight and 2 default, matching the mapping in initRadioGroup and its reverse
     * in initSetting.
     */
    private int vibration_mode;//震动模式
    /**
     * 0 is manual and 1 is automatic; only when it is 1 does the save step write the stop rule and
     * the intervals.
     */
    private int knock_mode;//敲木鱼模式
    /**
     * 0 is never stop, 1 is stop at a chosen time and 2 is stop after a count, as set by the
     * rgAutomatic listener.
     */
    private int specified_mode;//敲木鱼方式//不停止、定时或定次
    /**
     * Zero means no time has been chosen, which blocks saving in timed mode.
     */
    private long setTime;//定时时间（秒）
    /**
     * Holds the picked image path; an empty string is the default set by the restore button.
     */
    private String background_path;//自定义背景
    private WoodenFishBeanDao woodenFishBeanDao;
    private WoodenFishBean woodenFishBean;
    /**
     * Keeps only the latest sound preview so that it can be released before the next one or when
     * the screen is destroyed.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected boolean useSelfLayout() {
        return true;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_wooden_fish_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarDarkMode(this);
        Typeface mTypeface = Typeface.createFromAsset(getAssets(), "fonts/Jsppclock.otf");
        tvProgress.setTypeface(mTypeface);
        // load is keyed by the user id, so each user has at most one settings row and a null
        // result means nothing has been saved yet.
        woodenFishBeanDao = BaseApplication.getInstance().getPublicDaoSession().getWoodenFishBeanDao();
        woodenFishBean = woodenFishBeanDao.load(SharedPreferenceUtil.getUserId());

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        rvMedia.setLayoutManager(gridLayoutManager);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvStyle.setLayoutManager(linearLayoutManager);
        // The listeners are attached before initSetting so that its check calls can fire them and
        // set the same mode fields and views that a user tap would.
        initRadioGroup();
        initSetting();
        etKnock.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The limit applies only in count mode. For example, typing a seventh digit into
                // 1234567 trims it to 123456 with the cursor at 6. The setText call fires this
                // method again, but the length is then 6, so it does not loop.
                if (specified_mode == 2) {
                    String input = etKnock.getText().toString();
                    if (input.length() > 6) {
                        String number = input.substring(0, 6);
                        etKnock.setText(number);
                        etKnock.setSelection(number.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initRadioGroup() {
        rgVibration.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_close_vibration:
                    vibration_mode = 0;
                    break;
                case R.id.rb_default_vibration:
                    vibration_mode = 2;
                    break;
                case R.id.rb_slight_vibration:
                    vibration_mode = 1;
                    break;
            }
        });
        rgPlay.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_automatic_play:
                    knock_mode = 1;
                    llAutomatic.setVisibility(View.VISIBLE);
                    // The prompt and the progress text follow whichever stop rule is already
                    // checked; if none is checked, neither changes.
                    switch (rgAutomatic.getCheckedRadioButtonId()) {
                        case R.id.rb_set_count:
                            tvPrompt.setText(R.string.fish_set_prompt_title_four);
                            // Count mode shows done/total, while the other modes show a single
                            // counter.
                            tvProgress.setText("0/0");
                            break;
                        case R.id.rb_never_stop:
                            tvPrompt.setText(R.string.fish_set_prompt_title_two);
                            tvProgress.setText("0");
                            break;
                        case R.id.rb_set_time:
                            tvPrompt.setText(R.string.fish_set_prompt_title_three);
                            tvProgress.setText("0");
                            break;
                    }
                    break;
                case R.id.rb_manual_play:
                    knock_mode = 0;
                    llAutomatic.setVisibility(View.GONE);
                    // knock_mode 0 hides the whole automatic block, and the save step then leaves
                    // the stop rule fields of the bean as they were.
                    tvPrompt.setText(R.string.fish_set_prompt_title);
                    break;
            }
        });

        rgAutomatic.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_never_stop:
                    specified_mode = 0;
                    // In never-stop mode the box shows a fixed label and is disabled, so there is
                    // no number to read and the delete-time button leaves it alone.
                    etKnock.setText(getString(R.string.fish_wish_never_title));
                    etKnock.setEnabled(false);
                    viewSelectTime.setVisibility(View.GONE);
                    tvPrompt.setText(R.string.fish_set_prompt_title_two);
                    break;
                case R.id.rb_set_count:
                    specified_mode = 2;
                    etKnock.setEnabled(true);
                    // 1000 is the count offered when this rule is chosen; restoring a saved count
                    // replaces it after check() returns.
                    etKnock.setText("1000");
                    etKnock.setInputType(InputType.TYPE_CLASS_NUMBER);
                    viewSelectTime.setVisibility(View.GONE);
                    tvPrompt.setText(R.string.fish_set_prompt_title_four);
                    break;
                case R.id.rb_set_time:
                    specified_mode = 1;
                    etKnock.setEnabled(false);
                    etKnock.setInputType(InputType.TYPE_CLASS_TEXT);
                    // Timed mode puts the current date and time in the box as a placeholder, but
                    // setTime is left unchanged, so the user still has to pick a time (or have one
                    // restored) before saving.
                    etKnock.setText(DateUtils.getCurrentDate("yyyy/MM/dd HH:mm:ss"));
                    viewSelectTime.setVisibility(View.VISIBLE);
                    tvPrompt.setText(R.string.fish_set_prompt_title_three);
                    break;
            }
        });
    }

    private void initSetting() {
        sbInterval.setOnFloatSeekBarChangeListener(new FloatSeekBar.OnFloatSeekBarChangeListener() {
            @Override
            public void onFloatSeekProgressChanged(SeekBar seekBar, float progress, boolean fromUser) {
                // The float progress is written into the label with %s, followed by a seconds
                // unit.
                tvPlayInterval.setText(String.format(getString(R.string.fish_wish_interval_of_percussion) + "（%ss）", progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        sbRandomInterval.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvRandomInterval.setText(String.format(getString(R.string.fish_wish_interval_of_percussion_two) + "（%ss）", progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // With no saved row, only the two lists are built, with their default modes, and every
        // other view keeps what the layout gives it.
        if (woodenFishBean == null) {
            mediaList = MediaUtils.getMediaList(media_mode);
            mediaAdapter = new MediaAdapter(this, mediaList);
            mediaAdapter.setOnMediaClickListener(this);
            rvMedia.setAdapter(mediaAdapter);
            styleList = WoodenFishStyleUtils.getStyleList(woodenfish_mode);
            fishStyleAdapter = new FishStyleAdapter(this, styleList);
            fishStyleAdapter.setOnStyleClickListener(this);
            rvStyle.setAdapter(fishStyleAdapter);
        } else {
            background_path = woodenFishBean.getBackground_path();//背景图片的位置
            // Null or empty stored text becomes an empty string before it reaches the EditText.
            etContent.setText(TextUtils.isEmpty(woodenFishBean.getFist_content()) ? "" : woodenFishBean.getFist_content());//首屏内容
            etBlessInfo.setText(TextUtils.isEmpty(woodenFishBean.getBlessing_info()) ? "" : woodenFishBean.getBlessing_info());//祝福语

            media_mode = woodenFishBean.getMedia_mode();
            // The saved mode picks which sound list is shown, so the adapter is built only after
            // media_mode is restored.
            mediaList = MediaUtils.getMediaList(media_mode);
            mediaAdapter = new MediaAdapter(this, mediaList);
            mediaAdapter.setOnMediaClickListener(this);
            rvMedia.setAdapter(mediaAdapter);

            woodenfish_mode = woodenFishBean.getWooden_fish_mode();
            styleList = WoodenFishStyleUtils.getStyleList(woodenfish_mode);
            fishStyleAdapter = new FishStyleAdapter(this, styleList);
            fishStyleAdapter.setOnStyleClickListener(this);
            rvStyle.setAdapter(fishStyleAdapter);

            vibration_mode = woodenFishBean.getVibration_mode();
            // Reverses the listener mapping; an unknown stored value leaves the group as the
            // layout had it, while vibration_mode still keeps that value.
            switch (vibration_mode) {
                case 0:
                    rgVibration.check(R.id.rb_close_vibration);
                    break;
                case 2:
                    rgVibration.check(R.id.rb_default_vibration);
                    break;
                case 1:
                    rgVibration.check(R.id.rb_slight_vibration);
                    break;
            }

            knock_mode = woodenFishBean.getKnock_mode();
            if (knock_mode == 0) {
                // RadioGroup.check fires the listener only when the checked id changes, which is
                // why the mode fields and views are also set directly here rather than relying on
                // the listener.
                rgPlay.check(R.id.rb_manual_play);
                tvProgress.setText("0");
                llAutomatic.setVisibility(View.GONE);
            } else {
                rgPlay.check(R.id.rb_automatic_play);
                llAutomatic.setVisibility(View.VISIBLE);
                // Read before rgAutomatic.check so that the field is right even when check does
                // not fire its listener because that button was already checked.
                specified_mode = woodenFishBean.getSpecified_mode();
                switch (specified_mode) {
                    case 2:
                        rgAutomatic.check(R.id.rb_set_count);
                        etKnock.setEnabled(true);
                        // Must come after check(), whose listener would otherwise overwrite the
                        // box with its 1000 default.
                        etKnock.setText(String.valueOf(woodenFishBean.getSpecified_count()));
                        tvProgress.setText("0/0");
                        break;
                    case 0:
                        rgAutomatic.check(R.id.rb_never_stop);
                        etKnock.setText(getString(R.string.fish_wish_never_title));
                        tvProgress.setText("0");
                        etKnock.setEnabled(false);
                        break;
                    case 1:
                        rgAutomatic.check(R.id.rb_set_time);
                        String mTime;
                        // A stored time of zero falls back to now. Otherwise the stored value is
                        // treated as seconds, being multiplied by 1000 for display and kept as-is
                        // in setTime.
                        if (woodenFishBean.getSpecified_time() == 0) {
                            mTime = DateUtils.specifiedTime(System.currentTimeMillis());
                            setTime = System.currentTimeMillis() / 1000;
                        } else {
                            mTime = DateUtils.specifiedTime(woodenFishBean.getSpecified_time() * 1000);
                            setTime = woodenFishBean.getSpecified_time();
                        }
                        tvProgress.setText("0");
                        etKnock.setText(mTime);
                        break;
                }
                // The interval bar spans 0.5 to 2.5 seconds; the range is set before the progress
                // so the value is not clipped against the old range.
                sbInterval.setMin(0.5f);
                sbInterval.setMax(2.5f);
                // A stored interval of zero means none was saved and is shown as the 0.5 minimum.
                float progress = woodenFishBean.getKnock_time() == 0 ? 0.5f : woodenFishBean.getKnock_time();
                sbInterval.setFloatPrgress(progress);
                sbRandomInterval.setProgress(woodenFishBean.getKnock_random());
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();

    }


    @OnClick({R.id.tv_fish_set_back, R.id.tv_fish_save, R.id.tv_customize_bg, R.id.tv_restore_default, R.id.view_select_time, R.id.img_delete_time, R.id.img_delete_bless_info, R.id.img_delete_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_fish_set_back:
                finish();
                break;
            case R.id.tv_fish_save:
                // A user with no saved row gets a new bean here, and setting the user id below
                // makes insertOrReplace write the same row that initView loads.
                if (woodenFishBean == null) {
                    woodenFishBean = new WoodenFishBean();
                }
                woodenFishBean.setUser_id(SharedPreferenceUtil.getUserId());
                woodenFishBean.setFist_content(etContent.getText().toString().trim());
                woodenFishBean.setBlessing_info(etBlessInfo.getText().toString().trim());
                woodenFishBean.setMedia_mode(media_mode);
                woodenFishBean.setWooden_fish_mode(woodenfish_mode);
                woodenFishBean.setVibration_mode(vibration_mode);
                woodenFishBean.setBackground_path(background_path);

                woodenFishBean.setKnock_mode(knock_mode);
                // In manual mode the stop rule, count, time and intervals are not touched, so
                // whatever the bean already held is written back unchanged.
                if (knock_mode == 1) {
                    woodenFishBean.setSpecified_mode(specified_mode);
                    switch (specified_mode) {
                        case 1:
                            // An early return here, or in the count case below, skips the write,
                            // so the database keeps its old row even though the in-memory bean has
                            // already been changed.
                            if (setTime == 0) {
                                ToastUtils.showToastShort(getString(R.string.toast_select_time));
                                return;
                            } else {
                                woodenFishBean.setSpecified_time(setTime);
                            }
                            break;
                        case 2:
                            if (TextUtils.isEmpty(etKnock.getText().toString().trim())) {
                                ToastUtils.showToastShort(getString(R.string.toast_select_number));
                                return;
                            } else {
                                // The text is parsed as a whole number; the watcher caps it at six
                                // characters.
                                woodenFishBean.setSpecified_count(Long.valueOf(etKnock.getText().toString().trim()));
                            }
                            break;
                    }

                    woodenFishBean.setKnock_time(sbInterval.getFloatPrgress());
                    woodenFishBean.setKnock_random(sbRandomInterval.getProgress());
                }
                woodenFishBeanDao.insertOrReplace(woodenFishBean);
                ToastUtils.showToastShort(getString(R.string.toast_save_suc));
                // An empty result intent tells the caller that a save happened; back navigation
                // finishes without setting a result.
                setResult(RESULT_OK, new Intent());//回传保存结果
                finish();
                break;
            case R.id.tv_customize_bg:
                mPermission();
                break;
            case R.id.tv_restore_default:
                // An empty path is saved as the default, which is not the same as null on a fresh
                // bean.
                background_path = "";
                break;
            case R.id.view_select_time:
                // The time picker opens only in timed mode, even though the view can still be
                // tapped in other modes.
                if (specified_mode == 1) {
                    selectTime();
                }
                break;
            case R.id.img_delete_time:
                if (specified_mode != 0) {
                    etKnock.setText("");
                }
                break;
            case R.id.img_delete_bless_info:
                etBlessInfo.setText("");
                break;
            case R.id.img_delete_content:
                etContent.setText("");
                break;
        }
    }

    private void mPermission() {
        // Asks for storage read access; only on success does the single-image picker open, using
        // request code 1990, which onActivityResult matches.
        mPermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                PhotoPickerIntent intent = new PhotoPickerIntent(FishSettingActivity.this);
                intent.setSelectModel(SelectModel.SINGLE);
                intent.setLoadVideo(false);
                startActivityForResult(intent, 1990);
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> negativePermissions) {
                // When the user has chosen never to be asked again, the only way forward is the
                // app details page in system settings, which the positive button opens.
                new AlertDialog(FishSettingActivity.this)
                        .builder()
                        .setGone()
                        .setTitle(getString(R.string.dialog_title_apply_for_permission))
                        .setMsg(getString(R.string.toast_permission_storage))
                        .setPositiveButton(getString(R.string.dialog_bt_setting), v -> {
                            Intent intent = new Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }).setNegativeButton(getString(R.string.cancel), v -> {
                        }).show();
            }

            // A plain denial does nothing, so the user can tap again and be asked again.
            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }
        }, "android.permission.READ_EXTERNAL_STORAGE");
    }

    private void selectTime() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // The start limit is the current moment down to the second, so no past time can be picked.
        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH),
                startDate.get(Calendar.DAY_OF_MONTH), startDate.get(Calendar.HOUR_OF_DAY), startDate.get(Calendar.MINUTE), startDate.get(Calendar.SECOND));//当前时间,最小值
        // The end limit is the same month and day two years ahead; the time of day is kept from
        // now because set with three fields leaves hour, minute and second alone.
        selectedDate.set(selectedDate.get(Calendar.YEAR) + 2, selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));//从当前时间开始,两年以后的时间

        TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            SimpleDateFormat secondFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            Log.e("时间戳", "" + DateUtils.date_long(date));
            // setTime takes the value from DateUtils.date_long, and the box shows the same date in
            // the format used by the timed-mode placeholder.
            setTime = DateUtils.date_long(date);
            etKnock.setText(secondFormat.format(date));
        }).setType(new boolean[]{true, true, true, true, true, true})
                .isDialog(true)
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.confirm))
                .setTitleSize(20)
                .setOutSideCancelable(true)
                .setRangDate(startDate, selectedDate)//选中时间的范围
                .setItemVisibleCount(5)//显示数量
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();
        // The dialog is present only because isDialog(true) was set; its container is then
        // stretched to full width at the bottom of the window.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // A light dim keeps the settings screen visible behind the picker.
                dialogWindow.setDimAmount(0.3f);
            }
        }
        pvTime.show();
    }

    @Override
    public void onMediaClick(int position) {
        // Exactly one item ends up checked, which the adapter draws after notifyDataSetChanged.
        for (int i = 0; i < mediaList.size(); i++) {
            mediaList.get(i).setCheck(i == position);
        }
        media_mode = mediaList.get(position).getResMedia();
        // The previous preview is released first, so taps in quick succession never leave earlier
        // players holding audio resources.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // The same getResMedia value is used both as the saved mode and as the raw resource to
        // play.
        MediaPlayer mp = MediaPlayer.create(this, mediaList.get(position).getResMedia());
        mediaPlayer = mp;
        mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mp.setLooping(false);
        mp.start();
        mediaAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Releasing and nulling the player here stops any preview that is still playing when the
        // screen closes.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onStyleClick(int position) {
        // Works like onMediaClick but plays no sound; only the selection and woodenfish_mode
        // change.
        for (int i = 0; i < styleList.size(); i++) {
            styleList.get(i).setCheck(i == position);
        }
        woodenfish_mode = styleList.get(position).getResWoodenFishStyle();
        fishStyleAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1990) {
            if (data != null) {
                ArrayList<String> list = data.getStringArrayListExtra("select_result");
                // Only the first returned path is used, matching the single-select mode the picker
                // was opened with; a cancel or an empty list keeps the previous background.
                if (list != null && list.size() > 0) {
                    background_path = list.get(0);//自定义的背景图
                }
            }
        }
    }
}
