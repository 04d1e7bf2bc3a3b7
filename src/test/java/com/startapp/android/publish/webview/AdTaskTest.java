/*
 * Robolectric tests of the ad loading tasks, checking which AdEventListener callback each path
 * fires and the state it leaves the ad in. Every callback is appended to reports, so the expected
 * strings also prove a report came only once. For full screen ads, loaded() stops once the ad is
 * READY; then either a WebPageClient call or the LOAD_TIMEOUT delay decides the single report, and
 * afterTimeout checks that the timeout adds no second one.
 */
package com.startapp.android.publish.webview;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.webkit.WebView;

import com.quasania.myworldcup2014.TestServer;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.AdState;
import com.startapp.android.publish.ads.BannerAd;
import com.startapp.android.publish.ads.HtmlAd;
import com.startapp.android.publish.model.AdPlacement;
import com.startapp.android.publish.model.AdPreferences;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdTaskTest {
	final Application app = RuntimeEnvironment.getApplication();
	final ArrayList<String> reports = new ArrayList<>();
	/**
	 * Failures record the ad's own error message, so the expected strings show which message
	 * reached the ad.
	 */
	final AdEventListener listener = new AdEventListener() {
		@Override
		public void onReceiveAd(Ad ad) {
			reports.add("received");
		}

		@Override
		public void onFailedToReceiveAd(Ad ad) {
			reports.add("failed " + ad.getErrorMessage());
		}
	};

	// Loads a full screen ad up to the page load, which then waits for WebPageClient or the timeout.
	InAppFullScreenTask loaded() throws Exception {
		HtmlAd ad = new HtmlAd(app);
		InAppFullScreenTask task = new InAppFullScreenTask(app, ad, new AdPreferences(), listener);
		task.execute();
		// The state turns READY before any report; the empty list shows a full screen ad holds its
		// report until the page is done.
		TestServer.waitFor(() -> ad.getState() == AdState.READY);
		assertEquals("[]", reports.toString());
		return task;
	}

	/**
	 * The first idle runs work already posted so the report shows up; advancing by LOAD_TIMEOUT
	 * then runs the delayed WebView teardown, which must leave the list as it was.
	 */
	void afterTimeout(String expected) {
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(expected, reports.toString());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(WebAdTask.LOAD_TIMEOUT));
		assertEquals(expected, reports.toString());
	}

	@Test
	public void bannerLoadsReportTheAdReceived() throws Exception {
		HtmlAd html = new HtmlAd(app);
		new HtmlBannerTask(app, html, 0, new AdPreferences(), listener).execute();
		// Waiting for each banner in turn keeps the two reports in a known order.
		TestServer.waitFor(() -> !reports.isEmpty());
		new InAppBannerTask(app, new BannerAd(app), new AdPreferences(), listener).execute();
		TestServer.waitFor(() -> reports.size() == 2);
		assertEquals("[received, received]", reports.toString());
		// Only the HTML banner's state is checked here.
		assertEquals(AdState.READY, html.getState());
	}

	@Test
	public void fullScreenPageReportsWhenFinished() throws Exception {
		new WebPageClient(loaded()).onPageFinished(new WebView(app), "about:blank");
		afterTimeout("[received]");
	}

	@Test
	public void fullScreenPageReportsItsError() throws Exception {
		WebPageClient client = new WebPageClient(loaded());
		// The description "offline" becomes the ad's error message in the failure report.
		client.onReceivedError(new WebView(app), -2, "offline", "about:blank");
		// The WebView finishes the failed page too.
		client.onPageFinished(new WebView(app), "about:blank");
		afterTimeout("[failed offline]");
	}

	@Test
	public void fullScreenPageTimesOutAsReceived() throws Exception {
		loaded();
		// With no page call at all, the timeout alone reports the ad as received.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(WebAdTask.LOAD_TIMEOUT));
		assertEquals("[received]", reports.toString());
	}

	@Test
	public void failedLoadResetsTheAdAndReportsTheError() throws Exception {
		Ad ad = new Ad(app);
		// Preset to READY, so the final check shows that a failed load puts the ad back to
		// UN_INITIALIZED.
		ad.setState(AdState.READY);
		new AdLoaderTask(app, ad, new AdPreferences(), listener, AdPlacement.INAPP_BANNER) {
			@Override
			protected Object fetchData() {
				// The task's own error message is what reaches the ad and then the failure report.
				errorMessage = "no fill";
				return null;
			}

			@Override
			protected boolean validateResult(Object result) {
				// Returning false for the null from fetchData takes the failure path.
				return result != null;
			}
		}.execute();
		TestServer.waitFor(() -> !reports.isEmpty());
		assertEquals("[failed no fill]", reports.toString());
		assertEquals(AdState.UN_INITIALIZED, ad.getState());
	}
}
