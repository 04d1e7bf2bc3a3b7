/*
 * Stand-in for the StartApp SDK's HTML ad: keeps the page it was loaded with; it has
 * no size of its own.
 */
package com.startapp.android.publish.ads;

import android.content.Context;

import com.startapp.android.publish.Ad;

public class HtmlAd extends Ad {
	private String html;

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
		this.html = html;
	}
}
