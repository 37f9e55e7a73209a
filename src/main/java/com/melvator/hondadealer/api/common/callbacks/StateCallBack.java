/*
 * Listener receiving the state list as a StateResponse; success only.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.melvator.hondadealer.api.common.commonResponse.StateResponse;

public interface StateCallBack {
    void onStateSuccess(StateResponse stateResponse);
}
