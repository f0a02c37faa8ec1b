/*
 * Builds the chat emoji panel from the view_emoji layout: four tab views each put one fragment
 * into the shared emoji_container, and a search icon opens an EmojiSearchDialog. Fragments are
 * created on first visit and kept in an array indexed like the tabs, so switching back reuses the
 * same instance. The listener given to setOnEmojiClickListener is stored and pushed into fragments
 * made before and after it is set. The first page appears once the view is attached, because
 * switching needs the hosting FragmentActivity's FragmentManager.
 */
package com.dalsator.ui.view.message.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dalsator.R;
import com.dalsator.ui.fragment.emoji.BaseEmojiFragment;
import com.dalsator.ui.fragment.emoji.CustomEmojiFragment;
import com.dalsator.ui.fragment.emoji.DefaultEmojiFragment;
import com.dalsator.ui.fragment.emoji.KeywordAnimationFragment;
import com.dalsator.ui.fragment.emoji.ServerEmojiFragment;

/**
 * 聊天页的表情面板：底部标签切换默认表情、自定义表情、关键词动画、表情库四页，搜索按钮打开表情搜索对话框
 */
public class EmojiView extends LinearLayout implements View.OnClickListener {

    /**
     * Indexed like tabs: 0 default, 1 custom, 2 keyword animation, 3 server. A slot stays null
     * until showPage first opens that page.
     */
    private final BaseEmojiFragment[] fragments = new BaseEmojiFragment[4];
    private final TextView[] tabs = new TextView[4];
    /**
     * Index of the page on screen. It stays -1 until a switch succeeds, so onAttachedToWindow
     * opens page 0 only once.
     */
    private int current = -1;
    private BaseEmojiFragment.OnEmojiClickListener onEmojiClickListener;
    private EmojiSearchDialog.OnSearchEmojiClickListener onSearchEmojiClickListener;

    public EmojiView(Context context) {
        this(context, null);
    }

    public EmojiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_emoji, this, true);
        tabs[0] = findViewById(R.id.emoji_tab_default);
        tabs[1] = findViewById(R.id.emoji_tab_custom);
        tabs[2] = findViewById(R.id.emoji_tab_keyword);
        tabs[3] = findViewById(R.id.emoji_tab_server);
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        findViewById(R.id.emoji_search_iv).setOnClickListener(this);
    }

    public void setOnEmojiClickListener(BaseEmojiFragment.OnEmojiClickListener listener) {
        this.onEmojiClickListener = listener;
        // Fragments already created would otherwise keep the old listener. Ones created later pick
        // up the stored field in showPage.
        for (BaseEmojiFragment f : fragments) {
            if (f != null) {
                f.setOnEmojiClickListener(listener);
            }
        }
    }

    public void setOnSearchEmojiClickListener(EmojiSearchDialog.OnSearchEmojiClickListener listener) {
        this.onSearchEmojiClickListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // If an earlier switch was skipped, because there was no FragmentActivity or state was
        // already saved, current is still -1 and the next attach tries again.
        if (current < 0) {
            showPage(0);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.emoji_search_iv) {
            // The lambda reads the field when a result is clicked, so a listener set after the
            // dialog opened is still used.
            new EmojiSearchDialog(getContext(), (view, url) -> {
                if (onSearchEmojiClickListener != null) {
                    onSearchEmojiClickListener.onSearchEmojiClick(view, url);
                }
            }).show();
            return;
        }
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                showPage(i);
            }
        }
    }

    private void showPage(int index) {
        // Tapping the tab already shown does nothing, which avoids a second replace transaction.
        if (!(getContext() instanceof FragmentActivity) || index == current) {
            return;
        }
        FragmentManager fm = ((FragmentActivity) getContext()).getSupportFragmentManager();
        // After state is saved the switch is skipped, which leaves current and the tab highlight
        // unchanged.
        if (fm.isStateSaved()) {
            return;
        }
        if (fragments[index] == null) {
            fragments[index] = index == 0 ? new DefaultEmojiFragment()
                    : index == 1 ? new CustomEmojiFragment() : index == 2 ? new KeywordAnimationFragment() : new ServerEmojiFragment();
            fragments[index].setOnEmojiClickListener(onEmojiClickListener);
        }
        fm.beginTransaction().replace(R.id.emoji_container, fragments[index]).commitAllowingStateLoss();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
            // The selected tab gets an opaque light grey background; the others get a fully
            // transparent one.
            tabs[i].setBackgroundColor(i == index ? 0xFFE0E0E0 : 0x00000000);
        }
        current = index;
    }
}
