/*
 * Listener receiving the VoucherOtpVerifyResponse of a voucher OTP verification; only a success
 * hook is declared.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.melvator.hondadealer.api.common.commonResponse.VoucherOtpVerifyResponse;

public interface VoucherOTPVerifyCallback {
    void onVoucherOtpVerifySuccess(VoucherOtpVerifyResponse response);
}
