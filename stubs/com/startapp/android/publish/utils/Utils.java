/*
 * Stand-in for the StartApp SDK's request helpers: no extra request parameters.
 */
package com.startapp.android.publish.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Utils {
	public static Map<String, String> getRequestParameters(Context context) {
		return new HashMap<String, String>();
	}
}
