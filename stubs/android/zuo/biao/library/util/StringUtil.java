// Stand-in for ZBLibrary's zuo.biao.library.util.StringUtil.
package zuo.biao.library.util;

public class StringUtil {
	/** Whether obj is non-null and its text is not empty (after trimming when trim is true). */
	public static boolean isNotEmpty(Object obj, boolean trim) {
		if (obj == null) {
			return false;
		}
		String s = String.valueOf(obj);
		return !(trim ? s.trim() : s).isEmpty();
	}

	/** A mainland China mobile number: 11 digits starting with 1. */
	public static boolean isPhone(String phone) {
		return phone != null && phone.trim().matches("1\\d{10}");
	}

	/** A local file path: not empty, has a path separator and no URL scheme. */
	public static boolean isFilePath(String path) {
		return isNotEmpty(path, true) && path.contains("/") && !path.contains("://");
	}
}
