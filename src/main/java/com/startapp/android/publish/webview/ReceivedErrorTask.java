/*
 * Runnable posted when a page load fails. It destroys the WebView first, then records the error
 * description on the ad and reports failure to the listener if one is set.
 */
package com.startapp.android.publish.webview;

import android.webkit.WebView;

class ReceivedErrorTask implements Runnable {
	
	final WebPageClient client;
	final WebView webView;
	final String errorMessage;
	
	ReceivedErrorTask(WebPageClient webPageClient, WebView webView,String errorMessage) {
		this.client = webPageClient;
		this.webView = webView;
		this.errorMessage = errorMessage;
	}

	@Override
	public void run() {
		webView.destroy();
		
		client.ad.ad.setErrorMessage(errorMessage);
		if (client.ad.listener!=null) { 	
			client.ad.listener.onFailedToReceiveAd(client.ad.ad);
		}
	}
}
