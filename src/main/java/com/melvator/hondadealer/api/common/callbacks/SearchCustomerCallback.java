/*
 * Listener handed the SearchCustomerResponse of a customer search; no failure hook is declared.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.melvator.hondadealer.api.common.commonResponse.SearchCustomerResponse;

public interface SearchCustomerCallback {
    void onSearchCustomerSuccesss(SearchCustomerResponse response);
}
