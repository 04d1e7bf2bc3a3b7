/*
 * Stand-in for the StartApp SDK's HTML ad loader: with no ad server, it answers with a placeholder
 * page, then loads that page into a WebView that WebPageClient watches.
 */
package com.startapp.android.publish.webview;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.model.AdPlacement;
import com.startapp.android.publish.model.AdPreferences;

public class WebAdTask extends AdLoaderTask {
	static final long LOAD_TIMEOUT = 10000L;

	final Handler handler = new Handler();
	private String html;

	public WebAdTask(Context context, Ad ad, AdPreferences adPreferences, AdEventListener listener, AdPlacement adType, boolean fullScreen) {
		super(context, ad, adPreferences, listener, adType);
	}

	@Override
	protected Object fetchData() {
		createRequest();
		return "<html><body>Ad</body></html>";
	}

	@Override
	protected boolean validateResult(Object result) {
		return validateResult((String) result);
	}

	protected boolean validateResult(String result) {
		html = result;
		return true;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		handleResult(result);
		if (result) {
			WebView webView = new WebView(context);
			webView.setWebViewClient(new WebPageClient(this));
			// With no page report before the timeout, the WebView is dropped and the ad counts as received.
			handler.postDelayed(new DestroyWebViewTask(this, webView), LOAD_TIMEOUT);
			webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
		}
	}
}
