/*
 * Stand-in for the StartApp SDK's ad request: no ad server reads it, so it keeps nothing.
 */
package com.startapp.android.publish.model;

import android.content.Context;

import java.util.Map;

public class AdRequest {

	public void fillApplicationDetails(Context context, AdPreferences adPreferences) {
	}

	public void fillAdPreferences(Context context, AdPreferences adPreferences, AdPlacement placement, Map<String, String> parameters) {
	}

	public void setWidth(int width) {
	}

	public void setHeight(int height) {
	}

	public void setOffset(int offset) {
	}

	public void setAdsNumber(int adsNumber) {
	}
}
