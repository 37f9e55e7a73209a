/*
 * Listener receiving the voucher OTP result as an untyped Gson JsonObject.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.google.gson.JsonObject;

public interface VoucherGenerateOTPCallback {
    void onVoucherGenerateOTPSuccess(JsonObject message);
}
