/*
 * A bottom dialog that searches emoji by keyword through EmojiManager and shows the result URLs in
 * a grid. Each request returns a sequence number; replies come back as EmojiEvent or TimeOutEvent
 * on the EventBus main thread and are applied only when their sequence equals the latest one
 * stored, so stale replies are dropped. Every time the dialog starts it registers with the bus and
 * requests the keyword list shown as tags. A tag, the search button or the Enter key starts a list
 * search, and tapping a result hands its URL to the listener and dismisses the dialog.
 */
package com.dalsator.ui.view.message.emoji;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.commonlibrary.LogUtil;
import com.dalsator.R;
import com.dalsator.event.EmojiEvent;
import com.dalsator.event.TimeOutEvent;
import com.dalsator.manager.EmojiManager;
import com.dalsator.ui.adapter.emoji.SearchEmojiAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EmojiSearchDialog extends Dialog {
    private EditText searchEt;
    private TextView searchTv;
    private TextView noDataTv;
    private ImageView closeIv;
    private LinearLayout keywordLl;
    private TagContainerLayout tagLayout;
    private LinearLayout searchLayout;
    private GridView emojiGV;
    private SearchEmojiAdapter searchEmojiAdapter;
    /**
     * Given to SearchEmojiAdapter and changed only in place with clear and addAll, each change
     * followed by notifyDataSetChanged.
     */
    private final List<String> urlList = new ArrayList<>();
    private final List<String> keywordList = new ArrayList<>();
    private InputMethodManager inputManager;

    /**
     * Latest request numbers from EmojiManager; only events carrying these are applied.
     */
    private int searchEmojiListSeq = 0;
    private int searchEmojiKeywordSeq = 0;

    /**
     * Set when a list search starts and cleared by a matching result or timeout; the search button
     * and Enter key are ignored while it is true.
     */
    private volatile boolean isSearching = false;

    private final OnSearchEmojiClickListener onSearchEmojiClickListener;

    public EmojiSearchDialog(@NonNull Context context, OnSearchEmojiClickListener onSearchEmojiClickListener) {
        super(context, R.style.BottomDialog);
        this.onSearchEmojiClickListener = onSearchEmojiClickListener;
    }

    /**
     * Full display width in pixels, used to stretch the dialog window across the screen.
     */
    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EmojiEvent emojiEvent) {
        // A list reply from any earlier search fails the sequence check and is ignored.
        if (emojiEvent.getType() == EmojiEvent.TYPE.SEARCH_EMOJI_LIST_SUCCESS && emojiEvent.getSequece() == searchEmojiListSeq) {
            isSearching = false;
            searchLayout.setVisibility(View.GONE);
            urlList.clear();
            urlList.addAll(emojiEvent.getUrlList());
            searchEmojiAdapter.notifyDataSetChanged();
            // An empty result keeps the grid empty and shows the no-data text instead.
            if (urlList.size() == 0) {
                noDataTv.setVisibility(View.VISIBLE);
            }
        } else if (emojiEvent.getType() == EmojiEvent.TYPE.SEARCH_EMOJI_KEYWORD_SUCCESS && emojiEvent.getSequece() == searchEmojiKeywordSeq) {
            keywordList.clear();
            keywordList.addAll(emojiEvent.getKeywordList());
            // The tag view is rebuilt from the whole new keyword list, replacing earlier tags.
            tagLayout.setTags(keywordList);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TimeOutEvent timeOutEvent) {
        // Only a timeout for the latest list search is handled: the loading layout is hidden and a
        // toast shown, while the last results stay.
        if (timeOutEvent.getSequece() == searchEmojiListSeq) {
            isSearching = false;
            searchLayout.setVisibility(View.GONE);
            Toast.makeText(getContext(), "搜索失败！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_emoji_search);
        // Touching outside the dialog cancels it.
        setCanceledOnTouchOutside(true);
        inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Events are received from here until onStop, each time the dialog is shown.
        EventBus.getDefault().register(this);
        // Runs on every start, so the keyword tags are requested again each time the dialog is
        // shown.
        initData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        int width = getScreenWidth(getContext());
        attributes.width = width;
        window.setAttributes(attributes);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        emojiGV = findViewById(R.id.emoji_gv);
        searchTv = findViewById(R.id.search_tv);
        noDataTv = findViewById(R.id.no_data_tv);
        searchEt = findViewById(R.id.search_et);
        searchLayout = findViewById(R.id.search_layout);
        closeIv = findViewById(R.id.close_iv);
        tagLayout = findViewById(R.id.tag_layout);
        keywordLl = findViewById(R.id.keyword_ll);
        searchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts on key up only, so one Enter press starts one search.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (TextUtils.isEmpty(searchEt.getText()) || isSearching) {
                        return false;
                    }
                    hideSoftInput();
                    isSearching = true;
                    searchLayout.setVisibility(View.VISIBLE);
                    searchEmojiListSeq = EmojiManager.getInstance().searchEmojiList(searchEt.getText().toString());
                }
                // Returning false lets the EditText still handle the key.
                return false;
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing the text empties the results and brings back the keyword tags; any text
                // hides them.
                noDataTv.setVisibility(View.GONE);
                if (TextUtils.isEmpty(charSequence)) {
                    urlList.clear();
                    searchEmojiAdapter.notifyDataSetChanged();
                    keywordLl.setVisibility(View.VISIBLE);
                } else {
                    keywordLl.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        tagLayout.setTheme(-1);
        tagLayout.setBackgroundColor(Color.TRANSPARENT);
        tagLayout.setBorderColor(Color.TRANSPARENT);
        tagLayout.setTagBackgroundColor(Color.parseColor("#E5F1FF"));
        tagLayout.setTagBorderRadius(10F);
        tagLayout.setTagBorderColor(Color.parseColor("#E5F1FF"));
        tagLayout.setTagTextColor(Color.parseColor("#3597FA"));
        tagLayout.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int index, String text) {
                hideSoftInput();
                // The tag text replaces the query with the cursor at its end, and search() runs
                // without the isSearching check the button uses.
                searchEt.setText(keywordList.get(index));
                searchEt.setSelection(keywordList.get(index).length());
                search(searchEt.getText().toString());
            }

            @Override
            public void onTagLongClick(int i, String s) {

            }

            @Override
            public void onSelectedTagDrag(int i, String s) {

            }

            @Override
            public void onTagCrossClick(int i) {

            }
        });

        // A colour of 0 is fully transparent, so grid items show no press highlight.
        emojiGV.setSelector(new ColorDrawable(0));
        searchEmojiAdapter = new SearchEmojiAdapter(getContext(), urlList);
        emojiGV.setAdapter(searchEmojiAdapter);
        emojiGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The grid position indexes urlList, the same list the adapter shows.
                onSearchEmojiClickListener.onSearchEmojiClick(view, urlList.get(i));
                dismiss();
            }
        });
        searchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(searchEt.getText()) || isSearching) {
                    return;
                }
                hideSoftInput();
                search(searchEt.getText().toString());
            }
        });
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Overwriting the sequence makes any reply to an earlier search fail the check in
     * onMessageEvent.
     */
    private void search(String keyword) {
        noDataTv.setVisibility(View.GONE);
        isSearching = true;
        searchLayout.setVisibility(View.VISIBLE);
        searchEmojiListSeq = EmojiManager.getInstance().searchEmojiList(keyword);
    }

    private void initData() {
        LogUtil.e("initData()");
        searchEmojiKeywordSeq = EmojiManager.getInstance().searchEmojiKeyWord();
    }

    /**
     * Clears focus and hides the keyboard using the field's window token; the null check covers
     * calls before initView has run.
     */
    private void hideSoftInput() {
        if (searchEt != null) {
            searchEt.clearFocus();
            inputManager.hideSoftInputFromWindow(searchEt.getWindowToken(), 0);
        }
    }

    public interface OnSearchEmojiClickListener {
        void onSearchEmojiClick(View view, String url);
    }
}
