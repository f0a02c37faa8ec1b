/*
 * Lets a pager-style caller read each page's CardView, count and base elevation.
 */
package com.dalsator.card;

import androidx.cardview.widget.CardView;

public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 8;

    float getBaseElevation();

    CardView getCardViewAt(int position);

    int getCount();
}
