package com.melvator.hondadealer.api.common.commonRequest;

/**
 * Body of the version check: which application, on which platform, at which version name.
 */
public class AppUpdateRequest {

    private String application;
    private String platform;
    private String version;

    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
