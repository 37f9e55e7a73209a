package com.melvator.hondadealer.api.advisor.advisorRequest;

/**
 * The advisor type chosen by a signed-in advisor: "Sales Advisor" or "Service Advisor".
 */
public class AdvisorTypeRequest {

    private String advisorType;

    public String getAdvisorType() {
        return advisorType;
    }

    public void setAdvisorType(String advisorType) {
        this.advisorType = advisorType;
    }
}
