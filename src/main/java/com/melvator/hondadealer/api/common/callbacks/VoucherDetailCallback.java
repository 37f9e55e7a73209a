/*
 * Listener handed the VoucherDetailResponse of a voucher detail request; success only.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.melvator.hondadealer.api.common.commonResponse.VoucherDetailResponse;

public interface VoucherDetailCallback {
    void onVoucherDetailSuccess(VoucherDetailResponse response);
}
