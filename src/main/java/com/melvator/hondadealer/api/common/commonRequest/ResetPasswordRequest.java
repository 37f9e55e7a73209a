/*
 * Gson writes it as {"user": {"confirmPassword", "newPassword"}}. Both values are sent as given,
 * and nothing here checks that they match.
 */
package com.melvator.hondadealer.api.common.commonRequest;

/**
 * New PIN and its confirmation, for the change-password and reset-password calls.
 */
public class ResetPasswordRequest {

    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * The JSON key "user" comes from the outer field name, not from this class name.
     */
    public static class UserBean {

        private String confirmPassword;
        private String newPassword;

        public String getConfirmPassword() {
            return confirmPassword;
        }

        public void setConfirmPassword(String confirmPassword) {
            this.confirmPassword = confirmPassword;
        }

        public String getNewPassword() {
            return newPassword;
        }

        public void setNewPassword(String newPassword) {
            this.newPassword = newPassword;
        }
    }
}
