/*
 * Gson turns these nested beans into {"address": {"address": {...street lines...}, "district",
 * "pinCode", "state", "isDefault"}}. The outer class only wraps AddressBeanX, and the street lines
 * sit one level deeper in AddressBean. With Gson's default settings, strings left unset stay null
 * and are omitted from the JSON.
 */
package com.melvator.hondadealer.api.common.commonRequest;

import com.google.gson.annotations.SerializedName;

/**
 * Delivery address body for add and update. The street lines go as an object keyed "0", "1",
 * "2" (GsonFormat names them _$0.._$2); state is the state id.
 */
public class AddAddressRequest {

    /**
     * The JSON key is the field name "address", the same name used again one level down for the
     * street lines.
     */
    private AddressBeanX address;

    public AddressBeanX getAddress() {
        return address;
    }

    public void setAddress(AddressBeanX address) {
        this.address = address;
    }

    public static class AddressBeanX {

        private AddressBean address;
        private String district;
        /**
         * The key is "pinCode" in camel case, unlike the "pincode" key in AddCustomerRequest. Gson
         * matches names exactly.
         */
        private String pinCode;
        private String state;
        /**
         * Gson reads the field, not the accessor, so the key is "isDefault" despite the
         * isIsDefault getter. As a primitive it is always written, and it is false unless set.
         */
        private boolean isDefault;

        public AddressBean getAddress() {
            return address;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getPinCode() {
            return pinCode;
        }

        public void setPinCode(String pinCode) {
            this.pinCode = pinCode;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public boolean isIsDefault() {
            return isDefault;
        }

        public void setIsDefault(boolean isDefault) {
            this.isDefault = isDefault;
        }

        public static class AddressBean {

            /**
             * Only the SerializedName values appear on the wire, so renaming the Java fields
             * leaves the body unchanged, while editing the annotation values changes it.
             */
            @SerializedName("0")
            private String _$0;
            @SerializedName("1")
            private String _$1;
            @SerializedName("2")
            private String _$2;

            public String get_$0() {
                return _$0;
            }

            public void set_$0(String _$0) {
                this._$0 = _$0;
            }

            public String get_$1() {
                return _$1;
            }

            public void set_$1(String _$1) {
                this._$1 = _$1;
            }

            public String get_$2() {
                return _$2;
            }

            public void set_$2(String _$2) {
                this._$2 = _$2;
            }
        }
    }
}
