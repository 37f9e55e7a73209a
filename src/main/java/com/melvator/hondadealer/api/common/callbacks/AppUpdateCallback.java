/*
 * Listener receiving the AppUpdateResponse; only a success hook is declared.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.melvator.hondadealer.api.common.commonResponse.AppUpdateResponse;

public interface AppUpdateCallback {
    void onUpdateSuccess(AppUpdateResponse response);
}
