/*
 * Stand-in for the StartApp SDK's native ad preferences; placeholder ads have no bitmaps to fetch.
 */
package com.startapp.android.publish.nativead;

import com.startapp.android.publish.model.AdPreferences;

public class NativeAdPreferences extends AdPreferences {
	private int adsNumber = 1;
	private e imageSize;

	public NativeAdPreferences setAdsNumber(int adsNumber) {
		this.adsNumber = adsNumber;
		return this;
	}

	public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
		return this;
	}

	public NativeAdPreferences setImageSize(e imageSize) {
		this.imageSize = imageSize;
		return this;
	}

	public int getAdsNumber() {
		return adsNumber;
	}

	public e getImageSize() {
		return imageSize;
	}
}
