/*
 * Stand-in for the StartApp SDK's in-app ad loader: with no ad server, it builds the request and
 * answers it with the ad itself.
 */
package com.startapp.android.publish.webview;

import android.content.Context;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.model.AdPlacement;
import com.startapp.android.publish.model.AdPreferences;

public abstract class InAppAdTask extends AdLoaderTask {

	public InAppAdTask(Context context, Ad ad, AdPreferences adPreferences, AdEventListener listener, AdPlacement adType) {
		super(context, ad, adPreferences, listener, adType);
	}

	@Override
	protected Object fetchData() {
		createRequest();
		return ad;
	}

	@Override
	protected boolean validateResult(Object result) {
		prepareAd((Ad) result);
		return true;
	}

	@Override
	protected void handleResult(Boolean result) {
		super.handleResult(result);
		if (result && listener != null) {
			listener.onReceiveAd(ad);
		}
	}

	protected abstract void prepareAd(Ad result);
}
