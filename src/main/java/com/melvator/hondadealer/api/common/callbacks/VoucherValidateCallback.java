/*
 * Listener handed the VoucherValidateResponse of a voucher validation; success only.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.melvator.hondadealer.api.common.commonResponse.VoucherValidateResponse;

public interface VoucherValidateCallback {
    void onVoucherValidateSuccess(VoucherValidateResponse response);
}
