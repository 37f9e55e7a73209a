package com.melvator.hondadealer.api.common.commonRequest;

/**
 * Groups separate OTP and token pairs for email and for phone, so both contacts can be verified in
 * one request.
 */
public class VerifyContactRequest {

    /**
     * Either part may be left null when only one contact is being verified.
     */
    private EmailBean email;
    private PhoneBean phone;

    public EmailBean getEmail() {
        return email;
    }

    public PhoneBean getPhone() {
        return phone;
    }

    public void setEmail(EmailBean email) {
        this.email = email;
    }

    public void setPhone(PhoneBean phone) {
        this.phone = phone;
    }

    /**
     * Holds the OTP and its token for the email channel.
     */
    public static class EmailBean {

        private String otp;
        private String otpToken;

        public String getOtp() {
            return otp;
        }

        public String getOtpToken() {
            return otpToken;
        }

        public void setOtp(String otp) {
            this.otp = otp;
        }

        public void setOtpToken(String otpToken) {
            this.otpToken = otpToken;
        }
    }

    /**
     * Has the same shape as EmailBean but is a separate type, so the phone and email parts cannot
     * be swapped by accident.
     */
    public static class PhoneBean {

        private String otp;
        private String otpToken;

        public String getOtp() {
            return otp;
        }

        public String getOtpToken() {
            return otpToken;
        }

        public void setOtp(String otp) {
            this.otp = otp;
        }

        public void setOtpToken(String otpToken) {
            this.otpToken = otpToken;
        }
    }
}
