/*
 * Shows a bottom-sheet dialog where the user picks one option from a radio group (全部, 男 or 女) and
 * any number of tag checkboxes (扩列 and four age ranges), and reports the result to a listener.
 * Each control's listener keeps a matching string field in step with its checked state, either the
 * control's label or an empty string. On open, the dialog restores all controls from the string
 * saved in SharedPreferenceUtil. On Done, it saves the concatenated fields back and passes them to
 * the callback.
 */
package com.dalsator.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalsator.R;
import com.dalsator.util.SharedPreferenceUtil;

import java.util.ArrayList;

public class DialogmakeSexWish extends Dialog {
    private final Context context;
    ImageView ivCancel;
    TextView ivDone;
    RadioButton tvPickAll, tvPickMan, tvPickWoman;
    CheckBox tv_zone, tv_one, tv_two, tv_three, tv_five;
    /**
     * Each field holds its control's label while that control is selected and "" otherwise; the
     * Done handler concatenates and filters them. str_all starts as "" so that no radio selection
     * adds nothing.
     */
    private String str_all = "", str_zone, str_one, str_two, str_three, str_five;
    RadioGroup radio_group;

    /**
     * Returns the default display's full pixel width, which initView uses to stretch the dialog
     * edge to edge.
     */
    private static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public void setOnWishDialogClick(OnWishDialogClick onWishDialogClick) {
        this.onWishDialogClick = onWishDialogClick;
    }

    private OnWishDialogClick onWishDialogClick;

    /**
     * Callback set through setOnWishDialogClick; when none is set, the Done and cancel buttons
     * still save and dismiss but notify no one.
     */
    public interface OnWishDialogClick {

        /**
         * wish_type is the same concatenated string that was saved to preferences; types holds
         * only the non-empty selections and leaves out 全部.
         */
        void onDone(String wish_type, ArrayList<String> types);

        /**
         * Called only from the cancel image; closing the dialog by touching outside or pressing
         * back does not call it.
         */
        void onCancel();
    }


    public DialogmakeSexWish(Context context) {
        // R.style.BottomDialog supplies the dialog theme; the caller's context is kept for loading
        // the selected-background drawable.
        super(context, R.style.BottomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_make_wish_sex);
        setCanceledOnTouchOutside(true);
        // initView must run first, because initData uses the views it looks up and relies on the
        // listeners it attaches.
        initView();
        initData();

    }

    /**
     * Restores the saved selection by substring search in the stored string. For example,
     * "男18-2950+" checks 18-29 and 50+, clears the other boxes, and selects the 男 radio button.
     * Calling setChecked or radio_group.check here also fires the listeners from initView, which
     * set the same styles and fields.
     */
    private void initData() {
        if (SharedPreferenceUtil.get_my_wish_make_type().indexOf("扩列") != -1) {
            tv_zone.setBackground(context.getResources().getDrawable(R.drawable.shape_selecr_wish_sex));
            tv_zone.setTextColor(Color.WHITE);
            tv_zone.setChecked(true);
            str_zone = "扩列";
        } else {
            tv_zone.setTextColor(Color.BLACK);
            tv_zone.setBackground(null);
            tv_zone.setChecked(false);
            str_zone = "";
        }
        if (SharedPreferenceUtil.get_my_wish_make_type().indexOf("18-29") != -1) {
            tv_one.setBackground(context.getResources().getDrawable(R.drawable.shape_selecr_wish_sex));
            tv_one.setChecked(true);
            tv_one.setTextColor(Color.WHITE);
            str_one = "18-29";
        } else {
            tv_one.setTextColor(Color.BLACK);
            tv_one.setBackground(null);
            tv_one.setChecked(false);
            str_one = "";
        }
        if (SharedPreferenceUtil.get_my_wish_make_type().indexOf("30-39") != -1) {
            tv_two.setBackground(context.getResources().getDrawable(R.drawable.shape_selecr_wish_sex));
            tv_two.setTextColor(Color.WHITE);
            tv_two.setChecked(true);
            str_two = "30-39";
        } else {
            tv_two.setTextColor(Color.BLACK);
            tv_two.setBackground(null);
            tv_two.setChecked(false);
            str_two = "";
        }
        if (SharedPreferenceUtil.get_my_wish_make_type().indexOf("40-49") != -1) {
            tv_three.setBackground(context.getResources().getDrawable(R.drawable.shape_selecr_wish_sex));
            tv_three.setTextColor(Color.WHITE);
            tv_three.setChecked(true);
            str_three = "40-49";
        } else {
            tv_three.setTextColor(Color.BLACK);
            tv_three.setBackground(null);
            tv_three.setChecked(false);
            str_three = "";
        }
        if (SharedPreferenceUtil.get_my_wish_make_type().indexOf("50+") != -1) {
            tv_five.setBackground(context.getResources().getDrawable(R.drawable.shape_selecr_wish_sex));
            tv_five.setTextColor(Color.WHITE);
            tv_five.setChecked(true);
            str_five = "50+";
        } else {
            tv_five.setTextColor(Color.BLACK);
            tv_five.setBackground(null);
            tv_five.setChecked(false);
            str_five = "";
        }
        // The radio options are tested in order 全部, 男, 女, and only the first match is applied. If
        // none of them is found, no radio button is checked and str_all stays "".
        if (SharedPreferenceUtil.get_my_wish_make_type().indexOf("全部") != -1) {
            str_all = "全部";
            radio_group.check(R.id.tv_pick_all);
            tvPickAll.setBackground(context.getResources().getDrawable(R.drawable.shape_selecr_wish_sex));
            tvPickAll.setTextColor(Color.WHITE);
        } else if (SharedPreferenceUtil.get_my_wish_make_type().indexOf("男") != -1) {
            radio_group.check(R.id.tv_pick_man);
            tvPickMan.setBackground(context.getResources().getDrawable(R.drawable.shape_selecr_wish_sex));
            tvPickMan.setTextColor(Color.WHITE);
            str_all = "男";
        } else if (SharedPreferenceUtil.get_my_wish_make_type().indexOf("女") != -1) {
            radio_group.check(R.id.tv_pick_woman);
            tvPickWoman.setBackground(context.getResources().getDrawable(R.drawable.shape_selecr_wish_sex));
            tvPickWoman.setTextColor(Color.WHITE);
            str_all = "女";
        }
    }

    private void initView() {
        ivCancel = findViewById(R.id.iv_cancel);
        ivDone = findViewById(R.id.iv_done);
        tvPickAll = findViewById(R.id.tv_pick_all);
        tvPickMan = findViewById(R.id.tv_pick_man);
        tvPickWoman = findViewById(R.id.tv_pick_woman);
        tv_one = findViewById(R.id.tv_one);
        tv_zone = findViewById(R.id.tv_zone);
        tv_two = findViewById(R.id.tv_two);
        tv_three = findViewById(R.id.tv_three);
        tv_five = findViewById(R.id.tv_five);
        radio_group = findViewById(R.id.radio_group);
        // Whichever radio button becomes checked gets the filled background and white text; the
        // other two are reset to no background and black text; str_all takes the checked option's
        // label.
        radio_group.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.tv_pick_all:
                    tvPickAll.setBackground(context.getResources().getDrawable(R.drawable.shape_selecr_wish_sex));
                    tvPickAll.setTextColor(Color.WHITE);
                    str_all = "全部";
                    tvPickMan.setBackground(null);
                    tvPickMan.setTextColor(Color.BLACK);
                    tvPickWoman.setBackground(null);
                    tvPickWoman.setTextColor(Color.BLACK);
                    break;
                case R.id.tv_pick_man:
                    tvPickMan.setBackground(context.getResources().getDrawable(R.drawable.shape_selecr_wish_sex));
                    tvPickMan.setTextColor(Color.WHITE);
                    str_all = "男";
                    tvPickAll.setBackground(null);
                    tvPickAll.setTextColor(Color.BLACK);
                    tvPickWoman.setBackground(null);
                    tvPickWoman.setTextColor(Color.BLACK);
                    break;
                case R.id.tv_pick_woman:
                    tvPickWoman.setBackground(context.getResources().getDrawable(R.drawable.shape_selecr_wish_sex));
                    tvPickWoman.setTextColor(Color.WHITE);
                    str_all = "女";
                    tvPickAll.setBackground(null);
                    tvPickAll.setTextColor(Color.BLACK);
                    tvPickMan.setBackground(null);
                    tvPickMan.setTextColor(Color.BLACK);
                    break;
                default:
                    break;
            }

        });
        // Notifies the listener, if there is one, before dismissing; the selection fields are not
        // saved on this path.
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onWishDialogClick != null) {
                    onWishDialogClick.onCancel();
                }
                dismiss();
            }
        });

        ivDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> types = new ArrayList<>();
                // The string is built with no separator, for example "男" + "" + "18-29" + "" + ""
                // + "50+" = "男18-2950+". This is exactly the string initData searches by substring
                // the next time the dialog opens.
                String wish_type = str_all + str_zone + str_one + str_two + str_three + str_five;
                SharedPreferenceUtil.set_my_wish_make_type(wish_type);

                // 全部 is stored in wish_type but kept out of types, so "全部" plus 扩列 yields types =
                // ["扩列"].
                if (!TextUtils.isEmpty(str_all) && !str_all.equals("全部")) {
                    types.add(str_all);
                }
                if (!TextUtils.isEmpty(str_zone)) {
                    types.add(str_zone);
                }
                if (!TextUtils.isEmpty(str_one)) {
                    types.add(str_one);
                }
                if (!TextUtils.isEmpty(str_two)) {
                    types.add(str_two);
                }
                if (!TextUtils.isEmpty(str_three)) {
                    types.add(str_three);
                }
                if (!TextUtils.isEmpty(str_five)) {
                    types.add(str_five);
                }

                if (onWishDialogClick != null) {
                    onWishDialogClick.onDone(wish_type, types);
                }
                dismiss();
            }
        });

        // The five checkbox listeners follow one pattern: when checked, set the filled background,
        // white text and the label; when unchecked, set no background, black text and "".
        tv_zone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tv_zone.setBackground(context.getResources().getDrawable(R.drawable.shape_selecr_wish_sex));
                    tv_zone.setTextColor(Color.WHITE);
                    str_zone = "扩列";
                } else {
                    tv_zone.setBackground(null);
                    tv_zone.setTextColor(Color.BLACK);
                    str_zone = "";
                }
            }
        });

        tv_one.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tv_one.setBackground(context.getResources().getDrawable(R.drawable.shape_selecr_wish_sex));
                    tv_one.setTextColor(Color.WHITE);
                    str_one = "18-29";
                } else {
                    tv_one.setBackground(null);
                    tv_one.setTextColor(Color.BLACK);
                    str_one = "";
                }
            }
        });

        tv_two.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tv_two.setBackground(context.getResources().getDrawable(R.drawable.shape_selecr_wish_sex));
                    tv_two.setTextColor(Color.WHITE);
                    str_two = "30-39";
                } else {
                    tv_two.setBackground(null);
                    tv_two.setTextColor(Color.BLACK);
                    str_two = "";
                }
            }
        });

        tv_three.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tv_three.setBackground(context.getResources().getDrawable(R.drawable.shape_selecr_wish_sex));
                    tv_three.setTextColor(Color.WHITE);
                    str_three = "40-49";
                } else {
                    tv_three.setBackground(null);
                    tv_three.setTextColor(Color.BLACK);
                    str_three = "";
                }
            }
        });
        tv_five.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tv_five.setBackground(context.getResources().getDrawable(R.drawable.shape_selecr_wish_sex));
                    tv_five.setTextColor(Color.WHITE);
                    str_five = "50+";
                } else {
                    tv_five.setBackground(null);
                    tv_five.setTextColor(Color.BLACK);
                    str_five = "";
                }
            }
        });

        // Layout is applied here, after setContentView: the window is given the full screen width,
        // anchored to the bottom, and given the bottom-dialog animation.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = getScreenWidth(getContext()); // 设置宽度
        window.setAttributes(lp);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
    }
}
