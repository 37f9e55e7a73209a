/*
 * Listener receiving the CustomerOTPVerificationResponse of a customer OTP check; only a success
 * hook is declared.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.melvator.hondadealer.api.common.commonResponse.CustomerOTPVerificationResponse;

public interface VerifyCustomerOTPCallback {
    void onCustomerOTPVerified(CustomerOTPVerificationResponse response);
}
