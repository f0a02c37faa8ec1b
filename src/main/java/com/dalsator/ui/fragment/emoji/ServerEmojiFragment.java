/*
 * Shows server emoji stored in the local database in a grid and asks the server to refresh every
 * category. Whenever a category fetch succeeds, it rebuilds the grid from the database. initView
 * must run before initData or any event, because loadEmoji uses the adapter that initView creates.
 * A tap passes the emoji at the tapped position to the inherited onEmojiClickListener.
 */
package com.dalsator.ui.fragment.emoji;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsator.R;
import com.dalsator.dbbean.emoji.EmojiCategoryInfoBean;
import com.dalsator.dbbean.emoji.EmojiInfoBean;
import com.dalsator.dbhelper.EmojiDBHelper;
import com.dalsator.event.EmojiEvent;
import com.dalsator.manager.EmojiManager;
import com.dalsator.ui.adapter.emoji.EmojiServerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 表情库：服务器各表情分类里的表情（先显示库里存着的，再按分类向服务器取），点一个发给对方
 */
public class ServerEmojiFragment extends BaseEmojiFragment {
    @BindView(R.id.emoji_gv)
    GridView emojiGV;
    @BindView(R.id.label_tv)
    TextView labelTV;

    private EmojiServerAdapter emojiServerAdapter;

    /**
     * Final, and refilled by loadEmoji rather than reassigned; the click handler indexes it by
     * grid position.
     */
    private final List<EmojiInfoBean> emojiInfoBeanList = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EmojiEvent event) {
        // 某个分类的表情取回并存进库后，从库里重读全部
        if (event.getType() == EmojiEvent.TYPE.GET_EMOJI_INFO_SUCCESS) {
            loadEmoji();
        }
    }

    @Override
    protected View setContentView() {
        return getLayoutInflater().inflate(R.layout.fragment_server_emoji, null);
    }

    @Override
    protected void initView() {
        labelTV.setText(getString(R.string.emoji_tab_server));
        // A transparent selector removes the default pressed highlight from grid cells.
        emojiGV.setSelector(new ColorDrawable(Color.TRANSPARENT));
        emojiServerAdapter = new EmojiServerAdapter(getContext(), emojiInfoBeanList);
        emojiGV.setAdapter(emojiServerAdapter);
        emojiGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onEmojiClickListener.onServerEmojiClick(emojiInfoBeanList.get(position));
            }
        });
    }

    @Override
    protected void initData() {
        loadEmoji();
        // The database is read before any request goes out, so already stored emoji appear while
        // the requests are pending.
        for (EmojiCategoryInfoBean category : EmojiDBHelper.getAllEmojiCategoryInfoBean()) {
            EmojiManager.getInstance().getEmojiLib(category.getId());
        }
    }

    private void loadEmoji() {
        // Clearing first makes each reload a full rebuild rather than an append; for example, two
        // categories with 3 and 5 emoji give 8 items after every event, not 16 after the second.
        emojiInfoBeanList.clear();
        for (EmojiCategoryInfoBean category : EmojiDBHelper.getAllEmojiCategoryInfoBean()) {
            emojiInfoBeanList.addAll(EmojiDBHelper.getEmojiInfoBeanByCategory(category.getId()));
        }
        emojiServerAdapter.notifyDataSetChanged();
    }
}
