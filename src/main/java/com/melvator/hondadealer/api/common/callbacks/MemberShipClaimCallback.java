/*
 * Listener receiving the MemberShipClaimResponse of a membership claim; success only.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.melvator.hondadealer.api.common.commonResponse.MemberShipClaimResponse;

public interface MemberShipClaimCallback {
    void onMemBershipClaimSuccess(MemberShipClaimResponse response);
}
