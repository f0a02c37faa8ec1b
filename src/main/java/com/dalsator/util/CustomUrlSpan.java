/*
 * Click handler for links that carry a MessageBean, created by DateUtils.SetLinkClickIntercept in
 * place of each web URLSpan. It draws the link without an underline and drops clicks arriving
 * within 500 ms of the last accepted one. On an accepted click it opens TeenLimitActivity when
 * CommonDBHelper.isTeenOpen() is true, otherwise WebViewActivity with the link and message as
 * extras.
 */
package com.dalsator.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbhelper.CommonDBHelper;
import com.dalsator.ui.activity.TeenLimitActivity;
import com.dalsator.ui.activity.WebViewActivity;

class CustomUrlSpan extends ClickableSpan {

    /**
     * Time in milliseconds of this span's last accepted click; starting at 0 lets the first click
     * through.
     */
    public long operateTime = 0;

    private final String url;

    private final Activity context;

    private final MessageBean messageItemBean;


    CustomUrlSpan(Activity context, String url, MessageBean messageItemBean) {

        this.context = context;

        this.url = url;

        this.messageItemBean = messageItemBean;
    }


    @Override
    public void updateDrawState(TextPaint ds) {

        super.updateDrawState(ds);

        ds.setUnderlineText(false);
    }


    @Override
    public void onClick(View widget) {

        // The debounce runs before any screen starts, so a double tap opens only one activity.
        if (System.currentTimeMillis() - operateTime < 500) {

            return;
        }

        operateTime = System.currentTimeMillis();

        if (CommonDBHelper.isTeenOpen()) {

            context.startActivity(new Intent(context, TeenLimitActivity.class));

        } else {

            context.startActivity(new Intent(context, WebViewActivity.class)

                    .putExtra("web_url", url).putExtra("showMore", true)

                    .putExtra("mode", 1)

                    .putExtra("message", messageItemBean)

                    .putExtra("isText",true));
        }
    }
}
