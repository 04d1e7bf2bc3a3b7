/*
 * Stand-in for the StartApp SDK's native ad loader: runs NativeAdTask, then holds as many
 * placeholder ads as were asked for.
 */
package com.startapp.android.publish.nativead;

import android.content.Context;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.AdState;
import com.startapp.android.publish.webview.NativeAdTask;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {
	private NativeAdPreferences preferences;

	public StartAppNativeAd(Context context) {
		super(context);
	}

	public void loadAd(NativeAdPreferences preferences, AdEventListener listener) {
		this.preferences = preferences;
		new NativeAdTask(context, this, preferences, listener, preferences).execute();
	}

	public ArrayList getNativeAds() {
		ArrayList ads = new ArrayList();
		if (getState() == AdState.READY) {
			for (int i = 0; i < preferences.getAdsNumber(); i++) {
				ads.add(new NativeAdDetails());
			}
		}
		return ads;
	}
}
