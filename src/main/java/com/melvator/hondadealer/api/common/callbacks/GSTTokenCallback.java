/*
 * Listener receiving the GSTTokenResponse of a GST token request; success only.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.melvator.hondadealer.api.common.commonResponse.GSTTokenResponse;

public interface GSTTokenCallback {
    void onGSTTokenCallback(GSTTokenResponse tokenResponse);
}
