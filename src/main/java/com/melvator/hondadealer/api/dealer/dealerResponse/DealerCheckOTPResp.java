/*
 * Nests the login reply four levels deep. The outer envelope holds Data, which groups the
 * Authorization token pair, the Dealer record with its User, and HondaDealerInfo. Reaching a
 * user's name takes getData().getDealer().getUser().getName(), and any step can return null,
 * Dealer above all for a dealer not yet registered. The nested classes are static, so each can be
 * created without an outer instance.
 */
package com.melvator.hondadealer.api.dealer.dealerResponse;

/**
 * Reply to the dealer login and to the dealer-code OTP check: the token pair, the dealer's own
 * record (absent for a dealer not yet registered) and the dealer master data. User and
 * HondaDealerInfo are named directly by the registration screens.
 */
public class DealerCheckOTPResp {

    private Object additionalData;
    /**
     * data is null until set, so every chain into the reply starts with a null check here.
     */
    private Data data;
    private String message;
    private int total;

    public Object getAdditionalData() {
        return additionalData;
    }

    public void setAdditionalData(Object additionalData) {
        this.additionalData = additionalData;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class Data {

        private Authorization authorization;
        /**
         * dealer and hondaDealerInfo are independent fields, so a reply can carry the master data
         * without the dealer's own record.
         */
        private Dealer dealer;
        private HondaDealerInfo hondaDealerInfo;

        public Authorization getAuthorization() {
            return authorization;
        }

        public void setAuthorization(Authorization authorization) {
            this.authorization = authorization;
        }

        public Dealer getDealer() {
            return dealer;
        }

        public void setDealer(Dealer dealer) {
            this.dealer = dealer;
        }

        public HondaDealerInfo getHondaDealerInfo() {
            return hondaDealerInfo;
        }

        public void setHondaDealerInfo(HondaDealerInfo hondaDealerInfo) {
            this.hondaDealerInfo = hondaDealerInfo;
        }
    }

    /**
     * Both tokens are opaque strings; nothing here checks their format or expiry.
     */
    public static class Authorization {

        /**
         * refresh_token keeps its underscore in both the field and the accessor names
         * (getRefresh_token), unlike token.
         */
        private String refresh_token;
        private String token;

        public String getRefresh_token() {
            return refresh_token;
        }

        public void setRefresh_token(String refresh_token) {
            this.refresh_token = refresh_token;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

    public static class Dealer {

        /**
         * A primitive boolean, so a reply that never sets active looks the same as an inactive
         * dealer.
         */
        private boolean active;
        private String dealerCode;
        private String id;
        /**
         * user is a separate object and can be null even when the Dealer record itself is present.
         */
        private User user;

        public boolean isActive() {
            return active;
        }

        public void setActive(boolean active) {
            this.active = active;
        }

        public String getDealerCode() {
            return dealerCode;
        }

        public void setDealerCode(String dealerCode) {
            this.dealerCode = dealerCode;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public User getUser() {
            return user;
        }

        public void setUser(User user) {
            this.user = user;
        }
    }

    public static class User {

        private String id;
        private String name;
        private String phone;
        private String email;
        /**
         * passwordCreated reads false both when no password exists and when the value was never
         * set.
         */
        private boolean passwordCreated;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public boolean isPasswordCreated() {
            return passwordCreated;
        }

        public void setPasswordCreated(boolean passwordCreated) {
            this.passwordCreated = passwordCreated;
        }
    }

    public static class HondaDealerInfo {

        private String id;
        /**
         * dealerCode also appears on Dealer; nothing here keeps the two values equal.
         */
        private String dealerCode;
        private String dealerName;
        private String firmName;
        /**
         * This phone belongs to the dealer master data and is separate from User.phone.
         */
        private String phone;
        /**
         * minimumWalletBalance is a String, not a number. Any arithmetic has to parse it first,
         * and Double.parseDouble throws on null or non-numeric text.
         */
        private String minimumWalletBalance;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDealerCode() {
            return dealerCode;
        }

        public void setDealerCode(String dealerCode) {
            this.dealerCode = dealerCode;
        }

        public String getDealerName() {
            return dealerName;
        }

        public void setDealerName(String dealerName) {
            this.dealerName = dealerName;
        }

        public String getFirmName() {
            return firmName;
        }

        public void setFirmName(String firmName) {
            this.firmName = firmName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getMinimumWalletBalance() {
            return minimumWalletBalance;
        }

        public void setMinimumWalletBalance(String minimumWalletBalance) {
            this.minimumWalletBalance = minimumWalletBalance;
        }
    }
}
