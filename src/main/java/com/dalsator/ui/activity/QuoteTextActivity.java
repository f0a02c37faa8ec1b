/*
 * Shows a quoted text full screen, with the action bar hidden and the system bars hidden in sticky
 * immersive mode. Tapping the text or its surrounding layout closes the screen. The text comes
 * from the tvQuote extra; when that extra is empty, the text from the layout stays. After the
 * first layout pass, the text is centered if it fits on one line.
 */
package com.dalsator.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.dalsator.R;

public class QuoteTextActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }

        setContentView(R.layout.activity_quote_text);
        RelativeLayout rl = (RelativeLayout) super.findViewById(R.id.rl_quote);
        rl.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        TextView tvQuote = (TextView) findViewById(R.id.tv_quote);
        String tvquoteStr = getIntent().getStringExtra("tvQuote");
        if (!TextUtils.isEmpty(tvquoteStr)) {
            tvQuote.setText(tvquoteStr);
        }
        tvQuote.setOnClickListener((e) -> {
            finish();
        });
        rl.setOnClickListener((e) -> {
            finish();
        });

        // getLayout is null until the view has been laid out, so the line count is read in a
        // posted task. If the layout is still null, nothing changes.
        tvQuote.post(() -> {
            Layout layout = tvQuote.getLayout();
            if (layout != null) {
                int lines = layout.getLineCount();
                if (lines == 1) {
                    tvQuote.setGravity(Gravity.CENTER);
                }
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // When the font scale differs from 1, resources are fetched before the change is passed on
        // to the superclass.
        if (newConfig.fontScale != 1) {//非默认值
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }
}
