/*
 * Listener with two success hooks, one taking an AddCustomerResponse and one taking an
 * AddCustomerAdvisorResponse; no failure method is declared.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.melvator.hondadealer.api.common.commonResponse.AddCustomerAdvisorResponse;
import com.melvator.hondadealer.api.common.commonResponse.AddCustomerResponse;

public interface AddCustomerCallback {
    void onCustomerAddedSuccess(AddCustomerResponse response);
    void onCustomerAddedAdvisorSuccess(AddCustomerAdvisorResponse response);
}
