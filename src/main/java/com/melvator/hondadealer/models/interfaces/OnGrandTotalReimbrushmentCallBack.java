package com.melvator.hondadealer.models.interfaces;

/**
 * Interface to deliver the reimbursement grand total
 */

public interface OnGrandTotalReimbrushmentCallBack {
    /**
     * This is kept apart from OnGrandTotalCallBack so the two totals stay distinct.
     */
    void onGrandTotalReimbrushmentInterface(int grandTotal);
}
