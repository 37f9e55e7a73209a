/*
 * Listener for reimbursement invoices, receiving the VoucherReimbursementResponse type that
 * ReibursementCallback also receives.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.melvator.hondadealer.api.common.commonResponse.VoucherReimbursementResponse;

public interface MyReimbursementsCallback {
    void onReimbursementInvoiceSuccess(VoucherReimbursementResponse response);
}
