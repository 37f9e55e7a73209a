package com.melvator.hondadealer.api.common.commonRequest;

/**
 * Declares no fields, so an instance carries no data.
 */
public class TermsandConditionRequest {

}
