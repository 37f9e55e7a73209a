/*
 * Empty reply type that declares no fields, so it keeps no response data.
 */
package com.melvator.hondadealer.api.dealer.dealerResponse;

public class DealerUpdateProfileResponse {
}
