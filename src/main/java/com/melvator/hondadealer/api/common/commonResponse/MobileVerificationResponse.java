package com.melvator.hondadealer.api.common.commonResponse;

/**
 * Reply to the customer mobile OTP request: the otpToken to send back with the OTP, and the
 * phone it went to; or, for a phone already registered, that customer.
 */
public class MobileVerificationResponse {

    private Object additionalData;
    private DataBean data;
    private String message;
    private int total;

    public Object getAdditionalData() {
        return additionalData;
    }

    public void setAdditionalData(Object additionalData) {
        this.additionalData = additionalData;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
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

    public static class DataBean {

        private OtpBean otp;
        /**
         * The customer already registered with this phone, if any. VerifyVehicleActivity then
         * opens MobileAlreadyExisted with it instead of the OTP screen.
         */
        private CustomerOTPVerificationResponse.DataBean.UserBean user;

        public CustomerOTPVerificationResponse.DataBean.UserBean getUser() {
            return user;
        }

        public void setUser(CustomerOTPVerificationResponse.DataBean.UserBean user) {
            this.user = user;
        }

        public OtpBean getOtp() {
            return otp;
        }

        public void setOtp(OtpBean otp) {
            this.otp = otp;
        }

        public static class OtpBean {

            private String otpToken;
            private String phone;

            public String getOtpToken() {
                return otpToken;
            }

            public void setOtpToken(String otpToken) {
                this.otpToken = otpToken;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }
    }
}
