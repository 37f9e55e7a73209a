/*
 * Holds a reply envelope whose data is a nested DataBean carrying a version string and an integer
 * flag; each property is a plain field with a getter and setter and no checks.
 */
package com.melvator.hondadealer.api.common.commonResponse;

/**
 * Reply to the version check. forceUpdate is 1 when the installed version must be replaced by
 * currentVersion.
 */
public class AppUpdateResponse {

    private Object additionalData;
    /**
     * Null until set, so callers must check it before reading currentVersion or forceUpdate.
     */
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

        private String currentVersion;
        /**
         * An int, not a boolean, so any value is accepted; it defaults to 0 when never set.
         */
        private int forceUpdate;

        public String getCurrentVersion() {
            return currentVersion;
        }

        public void setCurrentVersion(String currentVersion) {
            this.currentVersion = currentVersion;
        }

        public int getForceUpdate() {
            return forceUpdate;
        }

        public void setForceUpdate(int forceUpdate) {
            this.forceUpdate = forceUpdate;
        }
    }
}
