/*
 * Listener receiving the MobileVerificationResponse when a customer mobile number is checked; only
 * a success hook is declared.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.melvator.hondadealer.api.common.commonResponse.MobileVerificationResponse;

public interface VerifyCustomerMobileCallback {
    void onCustomerMobileVerificationResponse(MobileVerificationResponse response);
}
