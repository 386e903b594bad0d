/*
 * Holds one place as city, address text and latitude and longitude in degrees, with no checks, so
 * each setter simply overwrites its field and a new instance reads null for both texts and 0.0 for
 * both coordinates.
 */
package com.velberix.yixiou.model;

/**
 * The member's order-taking place (user/sync_places), also filled from the location fixes.
 */
public class SyncPlaces {
    private String city;
    private String gps_address;
    /**
     * Reads 0.0 until set, so an unset place cannot be told apart from the point 0,0 by these
     * fields alone.
     */
    private double latitude;
    private double longitude;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getGps_address() {
        return gps_address;
    }

    public void setGps_address(String gps_address) {
        this.gps_address = gps_address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
