/*
 * Stand-in for the StartApp SDK's ad request: it keeps what the loaders put in, and no server
 * reads it.
 */
package com.startapp.android.publish.model;

import android.content.Context;

import java.util.Map;

public class AdRequest {
	String packageName;
	AdPlacement placement;
	Map<String, String> parameters;
	int width;
	int height;
	int offset;
	int adsNumber;

	public void fillApplicationDetails(Context context, AdPreferences adPreferences) {
		packageName = context.getPackageName();
	}

	public void fillAdPreferences(Context context, AdPreferences adPreferences, AdPlacement placement, Map<String, String> parameters) {
		this.placement = placement;
		this.parameters = parameters;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public void setAdsNumber(int adsNumber) {
		this.adsNumber = adsNumber;
	}
}
