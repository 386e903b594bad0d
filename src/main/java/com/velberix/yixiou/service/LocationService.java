/*
 * Starts one location client when the service is created, asking for high-accuracy fixes about
 * once a minute with address lookup, and keeps it running until the service is destroyed. Each
 * good fix overwrites the shared place object field by field, creating it on first use. The sync
 * call runs only while the user is signed in. The service cannot be bound and asks to be recreated
 * if the system kills it.
 */
package com.velberix.yixiou.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.velberix.yixiou.application.MyApplication;
import com.velberix.yixiou.model.CommSharedData;
import com.velberix.yixiou.model.SyncPlaces;

/**
 * Runs AMap location in the background and hands each fix to CommSharedData.loclInfo, which is
 * then synced to the server while a user is signed in.
 */
public class LocationService extends Service implements AMapLocationListener {
    /**
     * Milliseconds between fixes: 60000 ms is one minute.
     */
    private static final long INTERVAL = 60000;
    private AMapLocationClient locationClient;

    @Override
    public void onCreate() {
        super.onCreate();
        locationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Timeout for the client's network requests in milliseconds, here 30 seconds.
        option.setHttpTimeOut(30000);
        option.setInterval(INTERVAL);
        // Address lookup supplies the city and address text copied into the shared place in
        // onLocationChanged.
        option.setNeedAddress(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(this);
        locationClient.startLocation();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Asks the system to recreate the service after it is killed; the client is set up in
        // onCreate, so nothing more is needed here.
        return START_STICKY;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Failed fixes are dropped, so the shared place keeps the values of the last good one.
        if (location == null || location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            return;
        }
        CommSharedData shared = CommSharedData.Shared();
        // Created on demand so the first good fix works even when nothing has set up the place
        // yet.
        if (shared.loclInfo == null) {
            shared.loclInfo = new SyncPlaces();
        }
        shared.loclInfo.setCity(location.getCity());
        shared.loclInfo.setGps_address(location.getAddress());
        shared.loclInfo.setLatitude(location.getLatitude());
        shared.loclInfo.setLongitude(location.getLongitude());
        if (MyApplication.getisLogin()) {
            shared.syncPlace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Stops before destroying, then nulls the reference so a second onDestroy does nothing.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }
}
