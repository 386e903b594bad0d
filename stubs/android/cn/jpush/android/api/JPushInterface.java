// Stand-in for the JPush SDK's cn.jpush.android.api.JPushInterface: push is not rebuilt; gives ids that stay the same for the install.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

public class JPushInterface {
	public static void setDebugMode(boolean debug) {
	}

	/**
	 * Only stores the id; registers nothing with the push service.
	 */
	public static void init(Context context) {
		getRegistrationID(context);
	}

	/** An id made once per install and kept in the app's preferences. */
	public static String getRegistrationID(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
		String id = prefs.getString("registration_id", null);
		if (id == null) {
			id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
			prefs.edit().putString("registration_id", id).apply();
		}
		return id;
	}

	/** The device's id; the registration id where the system gives none. */
	public static String getUdid(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id == null || id.isEmpty() ? getRegistrationID(context) : id;
	}
}
