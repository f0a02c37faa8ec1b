/*
 * Works the same as CharIndexView but with a longer entry list, which it sets after the parent
 * constructor. Drawing and touch mapping follow automatically because they read chars.length on
 * each call, giving 29 slots.
 */
package com.dalsator.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 通讯录首页的字母索引条：在 A-Z、# 之前还有“¬”（重要的人，对应数据里的 &）和“¡”（对应 *）两项。
 * 按下、滑动时回调 onCharIndexChanged / onCharIndexSelected(字符)，抬起时 onCharIndexSelected(null)。
 */
public class CharIndexViewTest extends CharIndexView {

    public CharIndexViewTest(Context context) {
        this(context, null);
    }

    public CharIndexViewTest(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CharIndexViewTest(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        chars = new String[]{"¬", "¡", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
                "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    }
}
