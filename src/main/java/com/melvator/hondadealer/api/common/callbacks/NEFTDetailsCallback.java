/*
 * Listener handed the NEFTDetailsResponse of an NEFT details request; success only.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.melvator.hondadealer.api.common.commonResponse.NEFTDetailsResponse;

public interface NEFTDetailsCallback {
    void onNEFTDetailsSuccess(NEFTDetailsResponse response);
}
