/*
 * Chat input that tracks mentions as AtSpan color spans, each holding a user id and the exact text
 * it covered when inserted. addAtSpan writes the mention plus a trailing space at the cursor and
 * attaches the span. getUserIdList later keeps only the spans whose current text still matches
 * that stored text. Two delete paths go through deleteAtSpan, which removes the whole mention when
 * the caret sits right after it or after its trailing space: the hardware delete key (onKeyDown)
 * and a soft keyboard's one-character delete (the wrapped input connection).
 */
package com.dalsator.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * 聊天输入框，支持 @ 某人：addAtSpan 插入一段“@名字 ”并记下用户 id（0 表示 @所有人），
 * getUserIdList 按出现顺序返回文字里仍完整保留的 @ 的用户 id。
 * 光标紧跟在一段 @ 后面按删除键时，整段一起删掉。
 */
public class MsgEditText extends AppCompatEditText {

    /** 一段 @ 文字，记着用户 id 和插入时的原文 */
    private static class AtSpan extends ForegroundColorSpan {
        final long userId;
        /**
         * Snapshot of the span text at insertion time. getUserIdList compares against it to detect
         * edits made inside the mention.
         */
        final String text;

        AtSpan(long userId, String text) {
            super(Color.parseColor("#2F80ED"));
            this.userId = userId;
            this.text = text;
        }
    }

    public MsgEditText(Context context) {
        super(context);
    }

    public MsgEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MsgEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 在光标处插入 @。
     *
     * @param maskText 前缀（一般为 "@"）；为 null 时表示用户已经在光标前打了 "@"，就把它算进这一段
     * @param name     显示的名字
     * @param userId   用户 id，0 为所有人
     */
    public void addAtSpan(String maskText, String name, long userId) {
        Editable editable = getText();
        if (editable == null || name == null) {
            return;
        }
        int cursor = getSelectionStart();
        // A negative selection start means there is no cursor, so the mention is appended at the
        // end.
        if (cursor < 0 || cursor > editable.length()) {
            cursor = editable.length();
        }
        int start;
        String insert;
        if (maskText == null) {
            // Reuses an '@' the user already typed. The span starts one character earlier and only
            // the name is inserted, so the '@' is not doubled.
            if (cursor > 0 && editable.charAt(cursor - 1) == '@') {
                start = cursor - 1;
                insert = name;
            } else {
                start = cursor;
                insert = "@" + name;
            }
        } else {
            start = cursor;
            insert = maskText + name;
        }
        // The trailing space is inserted but kept outside the span. Because the span is
        // SPAN_EXCLUSIVE_EXCLUSIVE, text typed at either edge does not become part of the mention.
        editable.insert(cursor, insert + " ");
        // Example: with text "hi @", cursor 4 and a null maskText, start is 3 and insert is "Tom".
        // end becomes 7, the span covers "@Tom", and the caret moves to 8, after the space.
        int end = cursor + insert.length();
        String spanText = editable.subSequence(start, end).toString();
        editable.setSpan(new AtSpan(userId, spanText), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSelection(end + 1);
    }

    /** 文字里仍完整的 @ 的用户 id，按位置排序，重复的只取一次 */
    public ArrayList<Long> getUserIdList() {
        ArrayList<Long> list = new ArrayList<>();
        final Editable editable = getText();
        if (editable == null) {
            return list;
        }
        AtSpan[] spans = editable.getSpans(0, editable.length(), AtSpan.class);
        // Sorting by span start makes the returned ids follow their order in the text.
        Arrays.sort(spans, Comparator.comparingInt(editable::getSpanStart));
        for (AtSpan span : spans) {
            int s = editable.getSpanStart(span);
            int e = editable.getSpanEnd(span);
            // A span whose text no longer equals its snapshot was edited, so it is skipped. The
            // contains check drops repeats, so two mentions of one user yield a single id.
            if (s >= 0 && e <= editable.length() && editable.subSequence(s, e).toString().equals(span.text)) {
                if (!list.contains(span.userId)) {
                    list.add(span.userId);
                }
            }
        }
        return list;
    }

    /** 光标紧跟一段 @（或其后的空格）时整段删除，删了返回 true */
    private boolean deleteAtSpan() {
        Editable editable = getText();
        int selStart = getSelectionStart();
        int selEnd = getSelectionEnd();
        // Only a collapsed caret past position 0 can trigger whole-mention deletion. A range
        // selection falls through to normal deletion.
        if (editable == null || selStart != selEnd || selStart <= 0) {
            return false;
        }
        for (AtSpan span : editable.getSpans(0, editable.length(), AtSpan.class)) {
            int s = editable.getSpanStart(span);
            int e = editable.getSpanEnd(span);
            // Also matches when the caret is just after the single space that follows the span
            // end.
            boolean afterSpace = selStart == e + 1 && e < editable.length() && editable.charAt(e) == ' ';
            if (selStart == e || afterSpace) {
                editable.removeSpan(span);
                // Deletes from the span start up to the caret. In the afterSpace case this removes
                // the trailing space as well.
                editable.delete(s, selStart);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && deleteAtSpan()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection target = super.onCreateInputConnection(outAttrs);
        if (target == null) {
            return null;
        }
        // Wrapping the connection lets soft-keyboard deletes that arrive through
        // deleteSurroundingText, rather than as KEYCODE_DEL key events, remove whole mentions too.
        return new InputConnectionWrapper(target, true) {
            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // 软键盘删除一个字符时，先看是否要整段删掉 @
                if (beforeLength == 1 && afterLength == 0 && deleteAtSpan()) {
                    return true;
                }
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        };
    }
}
