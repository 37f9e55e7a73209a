/*
 * Its one method takes an OtpGenerateVoucherResponse, so implementers can be lambdas or method
 * references.
 */
package com.melvator.hondadealer.models.interfaces;

import com.melvator.hondadealer.api.common.commonResponse.OtpGenerateVoucherResponse;

/**
 * Interface for Otp Voucher
 */

public interface OtpGenerateVoucherCallback {
    void otpGenerateVoucherCallback(OtpGenerateVoucherResponse otpGenerateVoucherResponse);
}
