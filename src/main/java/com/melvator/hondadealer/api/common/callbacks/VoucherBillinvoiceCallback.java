/*
 * Listener for voucher billing with two success hooks, one taking a VoucherBillResponse and one
 * taking a BillInvoiceResponse, plus one failure hook that both share.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.melvator.hondadealer.api.common.commonResponse.BillInvoiceResponse;
import com.melvator.hondadealer.api.common.commonResponse.VoucherBillResponse;

public interface VoucherBillinvoiceCallback {
    void onInvoiceFailed(String message);

    void onBillinvoiceCallback(VoucherBillResponse response);

    void onBillingInvoiceCallback(BillInvoiceResponse response);
}
