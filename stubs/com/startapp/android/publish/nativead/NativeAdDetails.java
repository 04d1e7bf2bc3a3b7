/*
 * Stand-in for one StartApp native ad: a placeholder whose impression is only logged.
 */
package com.startapp.android.publish.nativead;

import android.content.Context;
import android.util.Log;

import com.startapp.android.publish.utils.Logger;

public class NativeAdDetails {
	public void sendImpression(Context context) {
		Logger.log(Log.INFO, "Impression sent");
	}
}
