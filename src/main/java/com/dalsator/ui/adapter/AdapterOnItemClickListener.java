/*
 * Callback for taps and long presses on a list item at a position.
 */
package com.dalsator.ui.adapter;

import android.view.View;

public interface AdapterOnItemClickListener {

    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
