package com.melvator.hondadealer.api.common.commonResponse;

/**
 * Reply to an advisor enrolling a customer; same shape as AddCustomerResponse.
 */
public class AddCustomerAdvisorResponse extends AddCustomerResponse {
}
