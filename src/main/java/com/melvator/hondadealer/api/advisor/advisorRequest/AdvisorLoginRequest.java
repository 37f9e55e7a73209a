/*
 * Holds the phone and password for an advisor login; both fields are public, so they can be set
 * without the get_phone and set_phone accessors.
 */
package com.melvator.hondadealer.api.advisor.advisorRequest;

public class AdvisorLoginRequest {

    public String password;
    public String phone;


    public String getPassword() {
        return password;
    }

    public String get_phone() {

        return phone;
    }


    public void setPassword(String password) {
        this.password = password;
    }

    public void set_phone(String phone) {
        this.phone = phone;
    }

}
