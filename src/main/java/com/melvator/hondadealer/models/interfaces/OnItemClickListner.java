/*
 * Implementers must provide both overloads, one keyed by position and page and one by an item-type
 * string, each passing a value.
 */
package com.melvator.hondadealer.models.interfaces;

/**
 *
 * interface to handle onItemClick
 */

public interface OnItemClickListner {
    public void onRecyclerViewItemClicked(int position,int currentPage,String value);

    public void onRecyclerViewItemClicked(String itemType,int position,String value);

}
