/*
 * Shows the keyword animations stored in the local table in a grid and passes a tapped entry to
 * the listener from BaseEmojiFragment. It reuses the layout of the server emoji page and only
 * changes the label text. The list is read once in initData, with no network request and no event
 * subscription, so it reflects the table at that moment.
 */
package com.dalsator.ui.fragment.emoji;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsator.R;
import com.dalsator.dbbean.KeywordAnimationBean;
import com.dalsator.dbhelper.EmojiDBHelper;
import com.dalsator.ui.adapter.emoji.KeywordAnimationAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情
 */
public class KeywordAnimationFragment extends BaseEmojiFragment {


    @BindView(R.id.emoji_gv)
    GridView emojiGV;

    KeywordAnimationAdapter keywordAnimationAdapter;
    @BindView(R.id.label_tv)
    TextView labelTV;

    /**
     * Backing list for keywordAnimationAdapter. Grid positions index it directly in the click
     * handler.
     */
    private List<KeywordAnimationBean> keywordAnimationBeanList = new ArrayList<>();


    @Override
    protected View setContentView() {
        return getLayoutInflater().inflate(R.layout.fragment_server_emoji, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {

        labelTV.setText(getString(R.string.key_words_animatin));
        emojiGV.setSelector(new ColorDrawable(Color.TRANSPARENT));
        keywordAnimationAdapter = new KeywordAnimationAdapter(this.getContext(), keywordAnimationBeanList);
        emojiGV.setAdapter(keywordAnimationAdapter);
        emojiGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
                // Calls the listener without a null check, so setOnEmojiClickListener must run
                // before the grid can be tapped.
                onEmojiClickListener.onKeywordAnimationEmojiClick(keywordAnimationBeanList.get(position));

            }
        });
    }

    @Override
    protected void initData() {
        // The list is replaced in place and then the adapter is notified; the adapter is created
        // in initView, which has to run first.
        keywordAnimationBeanList.clear();
        keywordAnimationBeanList.addAll(EmojiDBHelper.getAllKeywordAnimationBeanList());
        keywordAnimationAdapter.notifyDataSetChanged();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

}
