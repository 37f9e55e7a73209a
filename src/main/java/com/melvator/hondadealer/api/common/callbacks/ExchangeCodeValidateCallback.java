/*
 * Listener receiving the ExchangeCodeValidateResponse of an exchange-code validation; no failure
 * hook is declared.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.melvator.hondadealer.api.common.commonResponse.ExchangeCodeValidateResponse;

public interface ExchangeCodeValidateCallback {
    void onExchangeCodeCallback(ExchangeCodeValidateResponse response);
}
