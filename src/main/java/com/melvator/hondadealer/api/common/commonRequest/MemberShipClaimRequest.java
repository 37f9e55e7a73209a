/*
 * Gson writes it as {"claim": {"email", "identity", "name", "phone", "rc"}}, with all five values
 * as strings. The body carries no image data, so the pictures it names are uploaded separately.
 */
package com.melvator.hondadealer.api.common.commonRequest;

/**
 * Membership claim of a customer: contact details and the uploaded identity and RC picture
 * names.
 */
public class MemberShipClaimRequest {

    private Claim claim;

    public Claim getClaim() {
        return claim;
    }

    public void setClaim(Claim claim) {
        this.claim = claim;
    }

    public static class Claim {

        private String email;
        /**
         * A stored file name only. A null or empty value is not rejected here, and with default
         * Gson a null is omitted.
         */
        private String identity;
        private String name;
        private String phone;
        /**
         * Works like identity: the name of an already uploaded RC picture, as plain text.
         */
        private String rc;

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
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

        public String getRc() {
            return rc;
        }

        public void setRc(String rc) {
            this.rc = rc;
        }
    }
}
