/*
 * Receives contact-row taps and status-label taps with the row's status, user id and mobile id.
 */
package com.dalsator.adapter;

import android.view.View;

public interface PhoneMailOnItemClickListener {
    void onItemClick(View view, int type, long user_id, String mobile_id);

    void onItemIcon(View view, int type, long user_id, String mobile_id);
}
