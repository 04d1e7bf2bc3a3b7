/*
 * Runnable posted when a page finishes loading; it reports the task's ad as received if a listener
 * is set.
 */
package com.startapp.android.publish.webview;

class PageFinishedTask implements Runnable {
	
	final WebPageClient client;
	
	PageFinishedTask(WebPageClient webPageClient) {
		this.client = webPageClient;
	}

	@Override
	public void run() {
		if (client.ad.listener!=null) { 
			client.ad.listener.onReceiveAd(client.ad.ad);	
		}
	}
}
