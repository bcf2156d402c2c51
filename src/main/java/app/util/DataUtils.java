/*
 * Static conversion helpers for loosely typed values such as parsed JSON objects, lists and
 * strings. They cover URL query parsing, dotted version comparison, boolean and number coercion
 * and unchecked casts. Most of them return a fallback (false, 0, -1, "" or null) instead of
 * throwing when input is missing or malformed.
 */
package app.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 数据工具类.<br>
 */
public class DataUtils {
	/**
	 * url编码，UTF-8
	 */
	public static String urlEncode(String string) {
		try {
			// If encoding fails, the exception is printed and the input string is returned
			// unchanged.
			string = URLEncoder.encode(string, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return string;
	}

	/**
	 * map转json
	 */
	public static String mapToJson(Map<String, Object> map) {
		JSONObject jsonObject = new JSONObject(map);
		return jsonObject.toString();
	}
	
	/**
	 * query解析，并放入map中.<br>
	 * 
	 * @param url
	 *            eg : ?key=value&key1=value2
	 * @param queryMap
	 *            解析到key=value 到map里
	 */
	public static void parseQueryInto(String url, Map<String, String> queryMap) {
		if (TextUtils.isEmpty(url) || queryMap == null) {
			return;
		}

		url = url.trim();
		// Only the text between the first and second "?" is parsed. Values are not URL-decoded.
		String[] array = url.split("[?]");
		String queryStr = null;
		if (array.length > 1) {
			queryStr = array[1];
		}
		if (TextUtils.isEmpty(queryStr)) {
			return;
		}
		String[] queryArray = queryStr.split("&");

		for (String str : queryArray) {

			// "a=b=c" stores a→b, and "flag" stores flag→"". Empty pieces from "&&" are skipped. A
			// repeated key keeps the value that comes last.
			String[] mapStr = str.split("=");
			if (mapStr.length > 1) {
				queryMap.put(mapStr[0], mapStr[1]);
			} else if (!TextUtils.isEmpty(mapStr[0])) {
				queryMap.put(mapStr[0], "");
			}
		}
	}
	
	/**
	 * 类型转换 :obj -> boolean
	 */
	public static boolean toBoolean(Object obj) {
		if (obj == null) {
			return false;
		}

		if (obj instanceof Boolean) {
			return (Boolean) obj;
		}

		// Strings go through parseBoolean. Any other type, for example the Integer 1, gives false.
		if (obj instanceof String) {
			return parseBoolean((String) obj);
		}
		return false;
	}
	
	/**
	 * 版本比较.<br>
	 * 
	 * @return true:newversion比baseVersion大
	 */
	public static boolean isVersionNewer(String newVersion, String baseVersion) {
		if (TextUtils.isEmpty(newVersion) || TextUtils.isEmpty(baseVersion)) {
			return false;
		}
		boolean needUpgrade = false;
		// Segments are compared numerically, so "1.2.10" against "1.2.9" gives 10 > 9 and returns
		// true. A non-numeric segment makes Integer.valueOf throw NumberFormatException.
		String[] nowVersionArray = newVersion.split("[.]");
		String[] serverVersionArray = baseVersion.split("[.]");

		int length = 0;
		if (nowVersionArray.length < serverVersionArray.length) {
			length = nowVersionArray.length;
		} else {
			length = serverVersionArray.length;
		}

		for (int i = 0; i < length; i++) {
			int now = Integer.valueOf(nowVersionArray[i]);
			int svr = Integer.valueOf(serverVersionArray[i]);
			if (now == svr) {
				continue;
			} else {
				return now > svr;
			}
		}

		// Reached only when all shared segments are equal. The longer version then wins, so
		// "1.2.0" is newer than "1.2", but "1.2" against "1.2" is false.
		if (!needUpgrade) {
			if (nowVersionArray.length > serverVersionArray.length) {
				needUpgrade = true;
			}
		}
		return needUpgrade;
	}
	
	/**
	 * 从url的query中获取参数到map.<br>
	 */
	public static Map<String, String> parseQuery(String string) {
		// ConcurrentHashMap rejects null keys and values. parseQueryInto only ever puts non-null
		// strings, so it is not affected.
		Map<String, String> param = new ConcurrentHashMap<String, String>();
		parseQueryInto(string, param);
		return param;
	}

	/**
	 * 类型转换 :obj -> int[]
	 */
	public static int[] toIntArray(Object obj) {
		if (obj != null && obj instanceof List<?>) {
			List<Object> list = (List<Object>) obj;
			int[] array = new int[list.size()];
			for (int i = 0; i < list.size(); i++) {
				// Each element is parsed as a double and then truncated, so 3.9 becomes 3. A
				// non-numeric element becomes 0.
				array[i] = (int) toDouble(list.get(i));
			}
			return array;
		}
		return null;
	}
	
	/**
	 * 类型转换 :obj -> List<Object>
	 */
	public static List<Object> asList(Object obj) {
		try {
			// Only a non-List object causes ClassCastException here, which gives null. The element
			// type is not checked.
			return (List<Object>) obj;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 字符串转boolean
	 */
	@SuppressLint("DefaultLocale")
	public static boolean parseBoolean(String string) {
		// "true" matches in any case, but "YES" and "1" must match exactly. A null string throws
		// NullPointerException.
		return "true".equals(string.toLowerCase()) || "1".equals(string) || "YES".equals(string);
	}
	
	/**
	 * 类型转换 :obj -> Long.
	 */
	public static Long toLong(Object obj){
		try {
			// A null object or unparseable text, such as "1.5", returns -1.
			return Long.parseLong(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return -1l;
	}
	
	/**
	 * 类型转换:obj ->Map<String, Object>
	 */
	public static Map<String, Object> asMap(Object obj) {
		try {
			return ((Map<String, Object>) obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 类型转换:obj -> Map<String, String>
	 */
	public static Map<String, String> asStringMap(Object obj) {
		try {
			return ((Map<String, String>) obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 类型转换 :obj -> double.
	 */
	public static double toDouble(Object obj) {
		double d = 0;
		try {
			// Null, empty text or unparseable text all give 0.
			if (obj != null && !TextUtils.isEmpty(obj.toString())) {
				d = Double.parseDouble(obj.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return d;
	}

	/**
	 * 类型转换:obj ->String.
	 */
	public static String toStringSafe(Object obj) {
		return obj == null ? "" : obj.toString();
	}

	/**
	 * obj -> String[]
	 */
	public static String[] toStringArray(Object obj) {
		if (obj != null && obj instanceof List<?>) {
			List<Object> list = (List<Object>) obj;
			String[] array = new String[list.size()];
			for (int i = 0; i < list.size(); i++) {
				array[i] = String.valueOf(list.get(i));
			}
			return array;
		}
		return null;
	}
}
