package com.melvator.hondadealer.models;

/**
 * Body of the OneSignal device-id update: {"deviceId": "..."}.
 */
public class UpdateDeviceIdRequest {

    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
