/*
 * Base for the emoji panel pages. It holds one OnEmojiClickListener that subclasses call when a
 * grid item or the delete key is used. The interface covers deleting, plain emoji strings, server
 * emoji, keyword animations, and taps and long presses on custom emoji.
 */
package com.dalsator.ui.fragment.emoji;

import android.view.View;

import com.dalsator.dbbean.KeywordAnimationBean;
import com.dalsator.dbbean.emoji.CustomEmojiInfoBean;
import com.dalsator.dbbean.emoji.EmojiInfoBean;
import com.dalsator.ui.fragment.BaseFragment;

public abstract class BaseEmojiFragment extends BaseFragment {


    public void setOnEmojiClickListener(OnEmojiClickListener onEmojiClickListener) {
        this.onEmojiClickListener = onEmojiClickListener;
    }

    /**
     * Null until setOnEmojiClickListener runs. CustomEmojiFragment and KeywordAnimationFragment
     * call it without a null check, so it must be set before their items can be tapped.
     */
    OnEmojiClickListener onEmojiClickListener;

    public interface OnEmojiClickListener {
        void onDeleteEmojiClick();

        void onEmojiClick(String emoji);

        void onServerEmojiClick(EmojiInfoBean emojiInfoBean);

        void onKeywordAnimationEmojiClick(KeywordAnimationBean keywordAnimationBean);

        void onCustomEmojiClick(CustomEmojiInfoBean customEmojiInfoBean);

        void onCustomEmojiLongClick(View view, CustomEmojiInfoBean customEmojiInfoBean);

    }
}
