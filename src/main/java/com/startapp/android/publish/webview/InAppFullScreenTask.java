/*
 * Web ad task for full-screen HTML ads that fixes the placement to INAPP_FULL_SCREEN and passes
 * true as the final flag, where HtmlBannerTask passes false.
 */
package com.startapp.android.publish.webview;

import android.content.Context;

import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.ads.HtmlAd;
import com.startapp.android.publish.model.AdPlacement;
import com.startapp.android.publish.model.AdPreferences;

public class InAppFullScreenTask extends WebAdTask {

	public InAppFullScreenTask(Context context, HtmlAd ad, AdPreferences adPreferences, AdEventListener listener) {
		super(context, ad, adPreferences, listener, AdPlacement.INAPP_FULL_SCREEN,true);
	}
}
