/*
 * Shows the user's collected custom emoji in a grid and passes taps and long presses to the
 * listener from BaseEmojiFragment. initData first fills the list from the local table so the grid
 * shows content right away. It then asks EmojiManager for the server list and keeps the returned
 * sequence. A matching fetch reply, or any add, delete or pin success event, reloads the whole
 * list from the local table.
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

import com.commonlibrary.LogUtil;
import com.dalsator.R;
import com.dalsator.dbbean.emoji.CustomEmojiInfoBean;
import com.dalsator.dbhelper.EmojiDBHelper;
import com.dalsator.event.EmojiEvent;
import com.dalsator.manager.EmojiManager;
import com.dalsator.ui.adapter.emoji.CustomEmojiAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 表情
 */
public class CustomEmojiFragment extends BaseEmojiFragment {
    @BindView(R.id.emoji_gv)
    GridView emojiGV;

    private CustomEmojiAdapter customEmojiAdapter;

    @BindView(R.id.label_tv)
    TextView labelTV;

    private List<CustomEmojiInfoBean> customEmojiInfoBeanList = new ArrayList<>();


    /**
     * Sequence from the last getCustomEmojiList call; it stays 0 until initData runs. Only a
     * GET_CUSTOM_EMOJI_INFO_SUCCESS event carrying this sequence is taken as the reply to that
     * fetch.
     */
    private int emojiInfoSeq = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EmojiEvent event) {

        // Both branches replace the whole list from the local table. Add, delete and pin events
        // are not matched by sequence, so changes started elsewhere also refresh this grid.
        if (event.getType() == EmojiEvent.TYPE.GET_CUSTOM_EMOJI_INFO_SUCCESS && event.getSequece() == emojiInfoSeq) {
            customEmojiInfoBeanList.clear();
            customEmojiInfoBeanList.addAll(EmojiDBHelper.getAllCustomEmojiInfoBean());
            customEmojiAdapter.notifyDataSetChanged();
        } else if (event.getType() == EmojiEvent.TYPE.ADD_CUSTOM_EMOJI_INFO_SUCCESS || event.getType() == EmojiEvent.TYPE.DEL_CUSTOM_EMOJI_INFO_SUCCESS ||
                event.getType() == EmojiEvent.TYPE.TOP_CUSTOM_EMOJI_INFO_SUCCESS) {
            customEmojiInfoBeanList.clear();
            customEmojiInfoBeanList.addAll(EmojiDBHelper.getAllCustomEmojiInfoBean());
            customEmojiAdapter.notifyDataSetChanged();
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected View setContentView() {
        return getLayoutInflater().inflate(R.layout.fragment_server_emoji, null);
    }

    @Override
    protected void initView() {
        LogUtil.e("initView()");

        labelTV.setText(getString(R.string.the_look_of_the_collection));
        // A transparent selector removes the grid's default press highlight.
        emojiGV.setSelector(new ColorDrawable(Color.TRANSPARENT));
        customEmojiAdapter = new CustomEmojiAdapter(getContext(), customEmojiInfoBeanList);
        emojiGV.setAdapter(customEmojiAdapter);
        emojiGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
                // The position indexes customEmojiInfoBeanList directly, so the list must match
                // what the adapter shows. That is why every change to it is followed by
                // notifyDataSetChanged.
                onEmojiClickListener.onCustomEmojiClick(customEmojiInfoBeanList.get(position));
            }
        });
        emojiGV.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                onEmojiClickListener.onCustomEmojiLongClick(view, customEmojiInfoBeanList.get(position));
                // Returning true consumes the long press, so the item click listener does not also
                // fire.
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        LogUtil.e("initData()");
        // Uses customEmojiAdapter, which exists only after initView. Local rows are shown before
        // the server request is sent.
        customEmojiInfoBeanList.clear();
        customEmojiInfoBeanList.addAll(EmojiDBHelper.getAllCustomEmojiInfoBean());
        customEmojiAdapter.notifyDataSetChanged();
        emojiInfoSeq = EmojiManager.getInstance().getCustomEmojiList();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
