/*
 * Builds a request body in two parts: a nested Advisor bean that holds name, lastName and phone,
 * and a sibling advisorType string. A caller creates an Advisor, fills it, and passes it to
 * setAdvisor next to setAdvisorType; both fields stay null until set.
 */
package com.melvator.hondadealer.api.dealer.dealerRequest;

/**
 * Advisor added by a dealer: name, last name, mobile and the advisor type.
 */
public class DealerAddAdvisor {

    private Advisor advisor;
    private String advisorType;

    public Advisor getAdvisor() {
        return advisor;
    }

    public void setAdvisor(Advisor advisor) {
        this.advisor = advisor;
    }

    public String getAdvisorType() {
        return advisorType;
    }

    public void setAdvisorType(String advisorType) {
        this.advisorType = advisorType;
    }

    /**
     * Static nested, so new DealerAddAdvisor.Advisor() works without an outer instance.
     */
    public static class Advisor {

        private String lastName;
        private String name;
        private String phone;

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
