/*
 * Declares an empty type with no fields or methods; instances hold no data.
 */
package com.melvator.hondadealer.api.common.commonResponse;

public class LeaderBoardDataResponse {
}
