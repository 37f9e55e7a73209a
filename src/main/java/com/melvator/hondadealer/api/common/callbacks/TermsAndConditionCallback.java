/*
 * Listener receiving the TermsandConditionsResponse for terms and conditions; only a success hook
 * is declared.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.melvator.hondadealer.api.common.commonResponse.TermsandConditionsResponse;

public interface TermsAndConditionCallback {
    void onTermsAndConditionSuccess(TermsandConditionsResponse response);
}
