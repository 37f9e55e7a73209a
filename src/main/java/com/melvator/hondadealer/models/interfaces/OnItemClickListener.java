/*
 * Single callback reporting a clicked position together with the current page index.
 */
package com.melvator.hondadealer.models.interfaces;

public interface OnItemClickListener {

    public void onItemClick(int position,int currentPage);
}
