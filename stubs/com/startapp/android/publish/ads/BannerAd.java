/*
 * Stand-in for the StartApp SDK's banner ad.
 */
package com.startapp.android.publish.ads;

import android.content.Context;

import com.startapp.android.publish.Ad;

public class BannerAd extends Ad {
	public BannerAd(Context context) {
		super(context);
	}
}
