package com.velberix.yixiou.model;

/**
 * Answer of sys/upgrade: the newest version and its download url.
 */
public class UpgradeModel {
    /**
     * The version is text; comparing it as a string misorders "1.10" before "1.9".
     */
    private String version;
    private String url;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
