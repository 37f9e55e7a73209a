/*
 * Listener given the ChangePhoneResponse of a mobile-number change; no failure hook is declared.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.melvator.hondadealer.api.common.commonResponse.ChangePhoneResponse;

public interface ChangeMobileCallback {
    void onChangeMobileNumberSuccess(ChangePhoneResponse response);
}
