/*
 * Delivers a clicked order's id, number and status strings with its list position.
 */
package com.melvator.hondadealer.models.interfaces;

/**
 *
 * interface to handle onItemClick
 */

public interface OnOrderItemClickListener {
    public void onItemClick(String itemId, String orderNumber, String orderStatus, int position);
}
