/*
 * Stand-in for the StartApp SDK's request helpers.
 */
package com.startapp.android.publish.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Utils {
	public static Map<String, String> getRequestParameters(Context context) {
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("packageName", context.getPackageName());
		return parameters;
	}
}
