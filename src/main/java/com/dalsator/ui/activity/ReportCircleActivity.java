/*
 * Shows a report form for a moment or a square post. The user picks one of eight categories in a
 * grid and types a reason capped at 300 characters, with a live remaining count. Submitting checks
 * the network, the text and the category in that order, then hands the request to one of two
 * managers, chosen by mode. The outcome arrives later as a ReportCircleEvent on the main thread:
 * code 200 shows success and closes the screen, and anything else shows a failure toast.
 */
package com.dalsator.ui.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.adapter.FeedBackTextAdapter;
import com.dalsator.event.ReportCircleEvent;
import com.dalsator.manager.PublishSquareManager;
import com.dalsator.manager.QueryFriendManager;
import com.dalsator.ui.view.CustomGridview;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReportCircleActivity extends BaseActivity {

    @BindView(R.id.bt_commit)
    Button btCommit;
    @BindView(R.id.tv_word_number)
    TextView tv_word_number;
    @BindView(R.id.text_gv)
    CustomGridview text_gv;
    private FeedBackTextAdapter textAdapter;
    @BindView(R.id.ed_content)
    EditText ed_content;//反馈内容
    /**
     * Holds the chosen category number; 0 until a grid cell is tapped.
     */
    private int type = 0;
    // 0 reports a moment, anything else reports a square post
    private int mode = 0;
    private String moment_id;

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarDarkMode(this);
        // The header views come from BaseActivity. Here they are styled white on blue, and its
        // extra actions are hidden.
        more.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        rootLayout.setBackgroundResource(R.color.blue);
        title.setTextColor(Color.WHITE);
        back.setImageResource(R.mipmap.white_back);
        // Without a "mode" extra this defaults to 0, a moment report, unless the caller says
        // report_type "square" (the square screens do), which is a square report like mode 1.
        // moment_id is null if the extra is absent, and it is passed on unchecked.
        mode =getIntent().getIntExtra("mode","square".equals(getIntent().getStringExtra("report_type")) ? 1 : 0);
        moment_id=getIntent().getStringExtra("moment_id");
    }

    @Override
    protected void initData() {
        title.setText(R.string.report_title);
        // The order of this array sets the category numbers sent with a report: the first entry
        // becomes type 1 and the eighth becomes type 8.
        String[] texts = new String[]{getString(R.string.report_junk_marketing),
                getString(R.string.report_pornography),
                getString(R.string.report_false_information),
                getString(R.string.report_personal_abuse),
                getString(R.string.report_harmful_information),
                getString(R.string.report_plagiarism_of_content),
                getString(R.string.report_illegal_information),
                getString(R.string.report_fraud_information)};
        set_text_gv(texts);
        ed_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("afterTextChanged", s.toString());
                int number = 300;

                // cut the input down to 300 characters
                if (s.length() > number) {
                    // Deleting from the Editable inside afterTextChanged runs this watcher again.
                    // On that pass the length is exactly 300, so nothing more is removed. For
                    // example, pasting 320 characters removes positions 300 to 319 and ends with a
                    // count of 0 shown in red.
                    s.delete(300, s.length());
                }

                // remaining characters, shown in red when fewer than 50 are left
                int editEnd = 300 - s.length();
                if (editEnd < 50) {
                    tv_word_number.setTextColor(Color.RED);
                } else {
                    tv_word_number.setTextColor(Color.BLACK);
                }

                // Shows the remaining count; for example, 260 typed characters give editEnd 40,
                // displayed in red.
                tv_word_number.setText(String.format("%s字", editEnd));
            }
        });

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_report_circle;
    }

    @OnClick(R.id.bt_commit)
    public void onViewClicked(View view) {
        // Checks run in order and stop at the first failure: network, then text, then category.
        if (view.getId() == R.id.bt_commit) {
            if (!BaseApplication.getInstance().isNetworkConnected()) {
                toast(getString(R.string.network_anomaly));
                return;
            }
            // Tests the raw text, so input made only of spaces passes this check.
            if (ed_content.getText().toString().isEmpty()) {
                toast(getString(R.string.toast_report_circle_content_null));
                return;
            }

            if (type == 0) {
                toast(getString(R.string.feed_back_type));
                return;
            }

            // Both branches send the same text, category and moment_id. No result is returned
            // here; it comes back through onMessageEvent.
            if (mode == 0) {
                QueryFriendManager.getInstance().reportMomentRequest(ed_content.getText().toString(), type, moment_id);
            }else {
                PublishSquareManager.getInstance().reportSquareRequest(ed_content.getText().toString(), type, moment_id);
            }

        }
    }

    public void set_text_gv(String[] texts) {
        textAdapter = new FeedBackTextAdapter(this, texts);
        text_gv.setAdapter(textAdapter);
        // report types are numbered from 1; 0 means none chosen
        text_gv.setOnItemClickListener((parent, view, position, id) -> {
            // Tapping the third cell (position 2) sets type 3.
            type = position + 1;
            // Marks the tapped cell in the adapter, and the refresh below redraws the grid so that
            // only that cell shows as selected.
            textAdapter.setCurrentItem(position);
            textAdapter.notifyDataSetChanged();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReportCircleEvent event) {
        // Only code 200 counts as success. On any other code the screen stays open with the typed
        // text, so the user can submit again.
        if (event.getCode() == 200) {
            toast(getString(R.string.toast_report_suc));
            this.finish();
        } else {
            toast(getString(R.string.toast_report_fall));
        }
    }


}
