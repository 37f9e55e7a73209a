/*
 * Listener handed the dealer LeaderBoardResponse; only a success hook is declared.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.melvator.hondadealer.api.common.commonResponse.LeaderBoardResponse;

public interface LeaderBoardCallback {
    void onDealerLeaderBoardSuccess(LeaderBoardResponse response);
}
