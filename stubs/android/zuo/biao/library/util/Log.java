// Stand-in for ZBLibrary's zuo.biao.library.util.Log: hands on to android.util.Log.
package zuo.biao.library.util;

public class Log {
	public static void d(String tag, String msg) {
		android.util.Log.d(tag, String.valueOf(msg));
	}

	public static void e(String tag, String msg) {
		android.util.Log.e(tag, String.valueOf(msg));
	}
}
