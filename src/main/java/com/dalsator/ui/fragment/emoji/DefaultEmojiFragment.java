/*
 * Shows the built-in emoji set from People.DATA in a grid with a delete key, and passes each
 * choice to the listener from BaseEmojiFragment as a plain emoji string or a delete request. The
 * data is a static array, so initData loads nothing, and taps made before a listener is set are
 * ignored.
 */
package com.dalsator.ui.fragment.emoji;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.commonlibrary.LogUtil;
import com.dalsator.R;
import com.dalsator.ui.adapter.emoji.EmojiconAdapter;
import com.dalsator.util.emoji.People;

/**
 * 表情
 */
public class DefaultEmojiFragment extends BaseEmojiFragment {
    @BindView(R.id.emoji_gv)
    GridView emojiGV;
    @BindView(R.id.delete_layout)
    LinearLayout deleteLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected View setContentView() {
        return getLayoutInflater().inflate(R.layout.fragment_default_emoji, null);
    }

    @Override
    protected void initView() {
        LogUtil.e("initView()");
        emojiGV.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // The adapter and the click handler both index People.DATA, so grid position n is always
        // array element n.
        emojiGV.setAdapter(new EmojiconAdapter(getContext(), People.DATA));
        emojiGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
                if (onEmojiClickListener != null) {
                    // Only the emoji string of the chosen entry is passed on, not the entry
                    // itself.
                    String emoji = People.DATA[position].getEmoji();
                    onEmojiClickListener.onEmojiClick(emoji);
                }


            }
        });

        // The delete key sends onDeleteEmojiClick, with no emoji value; it is also ignored while
        // no listener is set.
        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEmojiClickListener != null) {
                    onEmojiClickListener.onDeleteEmojiClick();
                }

            }
        });
    }

    @Override
    protected void initData() {
        LogUtil.e("initData()");

    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
