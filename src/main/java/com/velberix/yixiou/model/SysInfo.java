/*
 * Holds server and app metadata as plain strings: app name, server OS and version, a customer
 * service phone number, and each platform's latest version and upgrade link. CommSharedData parses
 * the sys/info response into this class and stores it as sysInfo, replacing it only when parsing
 * yields an object. No version comparison happens here, and versions are raw text, so a caller
 * comparing "1.10" with "1.9" must split them numerically because string order puts "1.10" first.
 */
package com.velberix.yixiou.model;

public class SysInfo {
    private String app_name;
    private String server_os;
    private String server_version;
    /**
     * Kept as text, so leading zeros or a plus sign survive unchanged.
     */
    private String customer_service_mobile;
    private String app_ios_version;
    private String app_ios_upgrade_url;
    private String app_android_version;
    private String app_android_upgrade_url;

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getServer_os() {
        return server_os;
    }

    public void setServer_os(String server_os) {
        this.server_os = server_os;
    }

    public String getServer_version() {
        return server_version;
    }

    public void setServer_version(String server_version) {
        this.server_version = server_version;
    }

    public String getCustomer_service_mobile() {
        return customer_service_mobile;
    }

    public void setCustomer_service_mobile(String customer_service_mobile) {
        this.customer_service_mobile = customer_service_mobile;
    }

    public String getApp_ios_version() {
        return app_ios_version;
    }

    public void setApp_ios_version(String app_ios_version) {
        this.app_ios_version = app_ios_version;
    }

    public String getApp_ios_upgrade_url() {
        return app_ios_upgrade_url;
    }

    public void setApp_ios_upgrade_url(String app_ios_upgrade_url) {
        this.app_ios_upgrade_url = app_ios_upgrade_url;
    }

    public String getApp_android_version() {
        return app_android_version;
    }

    public void setApp_android_version(String app_android_version) {
        this.app_android_version = app_android_version;
    }

    public String getApp_android_upgrade_url() {
        return app_android_upgrade_url;
    }

    public void setApp_android_upgrade_url(String app_android_upgrade_url) {
        this.app_android_upgrade_url = app_android_upgrade_url;
    }
}
