package com.melvator.hondadealer.models.interfaces;

/**
 * Interface to deliver the grand total
 */

public interface OnGrandTotalCallBack {
    /**
     * The total is an int, so fractional amounts cannot pass through.
     */
    void onGrandTotalInterface(int grandTotal);
}
