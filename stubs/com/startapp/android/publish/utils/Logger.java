/*
 * Stand-in for the StartApp SDK's logger: writes to the Android log under the tag "StartApp".
 */
package com.startapp.android.publish.utils;

import android.util.Log;

public class Logger {
	public static void log(int level, String message) {
		Log.println(level, "StartApp", message);
	}
}
