package com.melvator.hondadealer.api.common.commonRequest;

/**
 * Carries an array of voucher ids for billing.
 */
public class VoucherBillRequest {
    public String[] voucherId;

    public String[] getVoucherId() {
        return voucherId;
    }

    /**
     * Stores the array reference that is passed in without copying it.
     */
    public void setVoucherId(String[] voucherId) {
        this.voucherId = voucherId;
    }
}
