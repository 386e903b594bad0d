/*
 * Broadcast receiver whose onReceive and update handler both have empty bodies, so received
 * intents trigger nothing.
 */
package com.velberix.yixiou.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class Receiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
    }

    private void disposeUpdateDataAction(Intent intent) {
    }
}
