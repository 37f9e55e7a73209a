/*
 * Declares a request type with no fields or methods, so its instances carry no data.
 */
package com.melvator.hondadealer.api.advisor.advisorRequest;

public class AdvisorRegisterRequest {
}
