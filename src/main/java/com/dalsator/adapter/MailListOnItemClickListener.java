/*
 * Callback for contact rows: a call-icon tap with the phone number, and a row tap with the user
 * id.
 */
package com.dalsator.adapter;

import android.view.View;

public interface MailListOnItemClickListener {
    void onIconClick(View view, int position, String phone_number);

    void onItemClick(View v, int position, long user_id);
}
