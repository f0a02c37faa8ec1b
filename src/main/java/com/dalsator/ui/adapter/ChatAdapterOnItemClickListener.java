/*
 * Callbacks a chat list uses to report actions on a row, each passing the view acted on and that
 * row's ChatBean.
 */
package com.dalsator.ui.adapter;

import android.view.View;

import com.dalsator.dbbean.ChatBean;

public interface ChatAdapterOnItemClickListener {

    void onItemClick(View view, ChatBean bean);

    void onItemLongClick(View view, ChatBean bean);

    void onDeleteClick(View view, ChatBean bean);

    void onTopClick(View view, ChatBean bean);

    void onOperateUnReadClick(View view, ChatBean bean);
}
