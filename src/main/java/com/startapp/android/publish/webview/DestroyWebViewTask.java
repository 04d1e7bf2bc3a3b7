/*
 * Runnable that destroys the given WebView and then reports the task's ad as received to its
 * listener, if one is set.
 */
package com.startapp.android.publish.webview;

import android.webkit.WebView;

class DestroyWebViewTask implements Runnable {
	
	final WebAdTask ad;
	final WebView webView;
	
	DestroyWebViewTask(WebAdTask ad, WebView webView) {
		this.ad = ad;
		this.webView = webView;
	}

	@Override
	public void run() {
		webView.destroy();
		if (ad.listener!=null) { 	
			ad.listener.onReceiveAd(ad.ad);	
		}
	}
}
