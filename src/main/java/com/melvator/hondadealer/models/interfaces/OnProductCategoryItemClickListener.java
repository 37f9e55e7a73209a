/*
 * Passes the clicked category's numeric id, its position and the CardView that was clicked.
 */
package com.melvator.hondadealer.models.interfaces;

import android.support.v7.widget.CardView;

/**
 *
 * interface to handle onItemClick
 */

public interface OnProductCategoryItemClickListener {

    public void onCategoryItemClick(int categoryId, int position, CardView categoryCardView);
}
