/*
 * Stand-in for the StartApp SDK's ad configuration: one ad for each banner.
 */
package com.startapp.android.publish.model;

import android.content.Context;

public enum AdsConfiguration {
	INSTANCE;

	public BannerOptions getBannerOption(Context context) {
		return new BannerOptions();
	}

	public static class BannerOptions {
		public int getAdsNumber() {
			return 1;
		}

		public int getHtmlAdsNumber() {
			return 1;
		}
	}
}
