/*
 * Turns WebView page events into one ad outcome posted on the task's handler: a finished page
 * posts PageFinishedTask and an error posts ReceivedErrorTask. Each post first clears everything
 * pending on that handler, so only the latest outcome is queued.
 */
package com.startapp.android.publish.webview;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.startapp.android.publish.utils.Logger;

class WebPageClient extends WebViewClient {

	final WebAdTask ad;
	/**
	 * Set on the first error and never cleared, so every later page finish is ignored.
	 */
	boolean failed;
    
    WebPageClient(WebAdTask webAdTask) {
		super();
		this.ad = webAdTask;
	}

	@Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        
        Logger.log(Log.INFO, "onPageFinished url=["+url+"]");
        // A failed page still finishes; its failure stays the result.
        if (failed) {
            return;
        }
        
        ad.handler.removeCallbacksAndMessages(null);			
        ad.handler.post(new PageFinishedTask(this));
    }
	
	@Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description,failingUrl); 
		
		Logger.log(Log.ERROR, "onReceivedError " +
				"failingUrl=["+failingUrl+"], " +
				"description=["+description+"]");
		
		failed = true;
		// A PageFinishedTask still waiting to run is dropped here, so an error that arrives just
		// after a finish replaces the success report.
		ad.handler.removeCallbacksAndMessages(null);			
        ad.handler.post(new ReceivedErrorTask(this,view,description));
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Logger.log(Log.INFO, "shouldOverrideUrlLoading url=["+url+"]");
		return super.shouldOverrideUrlLoading(view, url);
	}
}
