// Stand-in for the Pgyer SDK's com.pgyersdk.crash.PgyCrashManager: crash upload is a service not rebuilt.
package com.pgyersdk.crash;

import android.content.Context;

public class PgyCrashManager {
	public static void register(Context context) {
	}
}
