/*
 * Stand-in for the StartApp SDK's HTML ad: no size of its own, and nothing shows
 * the page it is given.
 */
package com.startapp.android.publish.ads;

import android.content.Context;

import com.startapp.android.publish.Ad;

public class HtmlAd extends Ad {
	public HtmlAd(Context context) {
		super(context);
	}

	public int getWidth() {
		return 0;
	}

	public int getHeight() {
		return 0;
	}

	public void setHtml(String html) {
	}
}
