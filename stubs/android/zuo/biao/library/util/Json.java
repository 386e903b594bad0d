// Stand-in for ZBLibrary's zuo.biao.library.util.Json: fastjson, null when the text doesn't parse.
package zuo.biao.library.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class Json {
	public static JSONObject parseObject(String json) {
		try {
			return JSON.parseObject(json);
		} catch (Exception e) {
			Log.e("Json", "parseObject: " + e.getMessage());
			return null;
		}
	}

	public static <T> T parseObject(String json, Class<T> clazz) {
		try {
			return JSON.parseObject(json, clazz);
		} catch (Exception e) {
			Log.e("Json", "parseObject: " + e.getMessage());
			return null;
		}
	}

	public static <T> List<T> parseArray(String json, Class<T> clazz) {
		try {
			return JSON.parseArray(json, clazz);
		} catch (Exception e) {
			Log.e("Json", "parseArray: " + e.getMessage());
			return null;
		}
	}
}
