/*
 * Listener with two independent update hooks, one receiving a GST update result and the other
 * receiving a bank update result.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.melvator.hondadealer.api.common.commonResponse.BankCallbackResponse;
import com.melvator.hondadealer.api.common.commonResponse.GSTCallbackResponse;

public interface GSTUpdateCallback {
    void onGSTUpdate(GSTCallbackResponse gstUpdateResponse);
    void onBANKUpdate(BankCallbackResponse bankCallbackResponse);
}
