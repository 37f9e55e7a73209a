/*
 * Listener for voucher reimbursement, given a VoucherReimbursementResponse on success or a message
 * on failure.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.melvator.hondadealer.api.common.commonResponse.VoucherReimbursementResponse;

public interface ReibursementCallback {
     void onReimbursementSuccess(VoucherReimbursementResponse response);
    void onReimbursementFailure(String message);
}
