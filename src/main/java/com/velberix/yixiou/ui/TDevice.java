package com.velberix.yixiou.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.velberix.yixiou.application.MyApplication;

/**
 * Device state helpers.
 */
public class TDevice {

    /**
     * True when the active network is connected or connecting.
     */
    public static boolean hasInternet() {
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as no network, the same as having no active
        // network at all.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }
}
