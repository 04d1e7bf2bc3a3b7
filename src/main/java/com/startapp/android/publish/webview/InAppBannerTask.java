/*
 * Builds in-app banner requests on top of the parent's shared request, taking the ad count from
 * the banner configuration's plain ads number, where HtmlBannerTask uses the HTML ads number. The
 * loaded ad gets no preparation step.
 */
package com.startapp.android.publish.webview;

import android.content.Context;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.ads.BannerAd;
import com.startapp.android.publish.model.AdPlacement;
import com.startapp.android.publish.model.AdPreferences;
import com.startapp.android.publish.model.AdRequest;
import com.startapp.android.publish.model.AdsConfiguration;

public class InAppBannerTask extends InAppAdTask {

    public InAppBannerTask(Context context, BannerAd ad, AdPreferences adPreferences, AdEventListener listener) {
        super(context, ad, adPreferences, listener, AdPlacement.INAPP_BANNER);
    }

    @Override
    protected AdRequest createRequest() {
        AdRequest request = super.createRequest();
        request.setAdsNumber(AdsConfiguration.INSTANCE.getBannerOption(context).getAdsNumber());
        return request;
    }

    /**
     * Banner results are used as loaded, so this hook is left empty.
     */
    @Override
    protected void prepareAd(Ad result) {
        // do nothing, no ad preparation required
    }
}
