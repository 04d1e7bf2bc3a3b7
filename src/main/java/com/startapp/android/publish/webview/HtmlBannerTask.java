/*
 * Loads an HTML banner. The request carries the ad's own width and height, a caller-given offset
 * and the HTML ad count from the banner configuration, and the returned markup is stored on the
 * ad. After the parent's result handling, the outcome is logged and the listener is notified.
 */
package com.startapp.android.publish.webview;

import android.content.Context;
import android.util.Log;

import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.ads.HtmlAd;
import com.startapp.android.publish.model.AdPlacement;
import com.startapp.android.publish.model.AdPreferences;
import com.startapp.android.publish.model.AdRequest;
import com.startapp.android.publish.model.AdsConfiguration;
import com.startapp.android.publish.utils.Logger;

public class HtmlBannerTask extends WebAdTask {

	private int offset = 0;
	
	public HtmlBannerTask(Context context, HtmlAd ad, int offset, AdPreferences adPreferences, AdEventListener listener) {
		super(context, ad, adPreferences, listener, AdPlacement.INAPP_BANNER,false);
		this.offset = offset;
	}

	@Override
	protected AdRequest createRequest() {
		
		// The constructor only accepts an HtmlAd, so this cast holds for tasks built through it.
		HtmlAd ad = (HtmlAd)this.ad;
		
		AdRequest request = super.createRequest();	
		
		request.setWidth(ad.getWidth());
		request.setHeight(ad.getHeight());
		request.setOffset(this.offset);		
		request.setAdsNumber(AdsConfiguration.INSTANCE.getBannerOption(context).getHtmlAdsNumber());
		
		return request;
	}

	/**
	 * Any returned string, including null, is stored as the ad's HTML and counts as valid.
	 */
	@Override
	protected boolean validateResult(String result) {
		
		((HtmlAd)ad).setHtml(result);
		
		return true;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		handleResult(result);
	}

	@Override
	protected void handleResult(Boolean result) {
		super.handleResult(result);
				
		Logger.log(Log.INFO, "Html onPostExecute, result=["+result+"]");
		
		if (this.listener!=null) { 	
			if (result!=null) {
				listener.onReceiveAd(this.ad);	
			} else {
				listener.onFailedToReceiveAd(this.ad);
			}
		}	
	}
}
