/*
 * Fixed catalogue of call screen button styles. getData builds the three styles from drawable
 * resource ids, and each immutable instance exposes one image per button state plus a cover image.
 * Nothing is read from storage, because the ids are compiled resource references.
 */
package com.dalsator.dbbean;

import com.dalsator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 通话按钮样式：三套样式，每套 8 张图（接听、挂断、麦克风开/关、免提开/关、切换摄像头、样式预览）
 */
public class CallButtonStyleBean {
    /**
     * All fields are final, so a style cannot change after construction.
     */
    private final int id;
    private final int greenBtnRes;
    private final int redBtnRes;
    private final int micOpenBtnRes;
    private final int micCloseBtnRes;
    private final int hfOpenBtnRes;
    private final int hfCloseBtnRes;
    private final int switchCameraBtnRes;
    private final int coverRes;

    /**
     * Takes nine int arguments in field order; swapping two still compiles but shows the wrong
     * image, so keep this order when adding a style.
     */
    public CallButtonStyleBean(int id, int greenBtnRes, int redBtnRes, int micOpenBtnRes, int micCloseBtnRes,
                               int hfOpenBtnRes, int hfCloseBtnRes, int switchCameraBtnRes, int coverRes) {
        this.id = id;
        this.greenBtnRes = greenBtnRes;
        this.redBtnRes = redBtnRes;
        this.micOpenBtnRes = micOpenBtnRes;
        this.micCloseBtnRes = micCloseBtnRes;
        this.hfOpenBtnRes = hfOpenBtnRes;
        this.hfCloseBtnRes = hfCloseBtnRes;
        this.switchCameraBtnRes = switchCameraBtnRes;
        this.coverRes = coverRes;
    }

    /**
     * 三套样式，id 为 1、2、3（默认 2），顺序与横幅里 position % 3 一致
     */
    public static List<CallButtonStyleBean> getData() {
        // Builds a new list on each call, so a caller may reorder or trim it without affecting
        // other callers.
        List<CallButtonStyleBean> list = new ArrayList<>();
        // Ids run 1, 2, 3 in list order, so the style with id n sits at index n - 1; the mic and
        // hands-free close images are the _close_off variants.
        list.add(new CallButtonStyleBean(1, R.mipmap.call_style1_green, R.mipmap.call_style1_red,
                R.mipmap.call_style1_mic_open, R.mipmap.call_style1_mic_close_off, R.mipmap.call_style1_hf_open,
                R.mipmap.call_style1_hf_close_off, R.mipmap.call_style1_switch_camera, R.mipmap.call_style1_cover));
        list.add(new CallButtonStyleBean(2, R.mipmap.call_style2_green, R.mipmap.call_style2_red,
                R.mipmap.call_style2_mic_open, R.mipmap.call_style2_mic_close_off, R.mipmap.call_style2_hf_open,
                R.mipmap.call_style2_hf_close_off, R.mipmap.call_style2_switch_camera, R.mipmap.call_style2_cover));
        list.add(new CallButtonStyleBean(3, R.mipmap.call_style3_green, R.mipmap.call_style3_red,
                R.mipmap.call_style3_mic_open, R.mipmap.call_style3_mic_close_off, R.mipmap.call_style3_hf_open,
                R.mipmap.call_style3_hf_close_off, R.mipmap.call_style3_switch_camera, R.mipmap.call_style3_cover));
        return list;
    }

    public int getId() {
        return id;
    }

    public int getGreenBtnRes() {
        return greenBtnRes;
    }

    public int getRedBtnRes() {
        return redBtnRes;
    }

    public int getMicOpenBtnRes() {
        return micOpenBtnRes;
    }

    public int getMicCloseBtnRes() {
        return micCloseBtnRes;
    }

    public int getHfOpenBtnRes() {
        return hfOpenBtnRes;
    }

    public int getHfCloseBtnRes() {
        return hfCloseBtnRes;
    }

    public int getSwitchCameraBtnRes() {
        return switchCameraBtnRes;
    }

    public int getCoverRes() {
        return coverRes;
    }
}
