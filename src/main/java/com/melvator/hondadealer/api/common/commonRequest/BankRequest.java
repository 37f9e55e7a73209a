/*
 * Gson writes it as {"dealer": {"accountHolder", "accountNumber", "ifscCode", "name", "purpose"}}.
 * All five values are strings, and nothing here validates them.
 */
package com.melvator.hondadealer.api.common.commonRequest;

/**
 * Bank account added for the dealer; purpose is "REIMBURSEMENT".
 */
public class BankRequest {

    private DealerBean dealer;

    public DealerBean getDealer() {
        return dealer;
    }

    public void setDealer(DealerBean dealer) {
        this.dealer = dealer;
    }

    public static class DealerBean {

        private String accountHolder;
        /**
         * As a String it keeps leading zeros and digits beyond long range. For example, "004512"
         * stays "004512", while a number type would become 4512.
         */
        private String accountNumber;
        private String ifscCode;
        /**
         * A separate key from accountHolder; the caller fills each one independently.
         */
        private String name;
        /**
         * Free text; any value the caller sets is sent.
         */
        private String purpose;

        public String getAccountHolder() {
            return accountHolder;
        }

        public void setAccountHolder(String accountHolder) {
            this.accountHolder = accountHolder;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public String getIfscCode() {
            return ifscCode;
        }

        public void setIfscCode(String ifscCode) {
            this.ifscCode = ifscCode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPurpose() {
            return purpose;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }
    }
}
