/*
 * Builds native ad requests on top of the parent's request, taking the ad count and the image
 * width and height from the NativeAdPreferences given at construction. The loaded ad needs no
 * preparation.
 */
package com.startapp.android.publish.webview;

import android.content.Context;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.model.AdPlacement;
import com.startapp.android.publish.model.AdPreferences;
import com.startapp.android.publish.model.AdRequest;
import com.startapp.android.publish.nativead.NativeAdPreferences;

public class NativeAdTask extends InAppAdTask {
    /**
     * Read only in createRequest, so it must be non-null, with a non-null image size, by the time
     * the request is built.
     */
    private NativeAdPreferences nativePreferences;

    public NativeAdTask(Context context, Ad ad, AdPreferences adPreferences, AdEventListener listener, NativeAdPreferences nativePreferences) {
        super(context, ad, adPreferences, listener, AdPlacement.INAPP_NATIVE);
        this.nativePreferences = nativePreferences;
    }

    @Override
    protected AdRequest createRequest() {

        AdRequest request = super.createRequest();

        request.setAdsNumber(nativePreferences.getAdsNumber());

        request.setWidth(nativePreferences.getImageSize().getWidth());
        request.setHeight(nativePreferences.getImageSize().getHeight());

        return request;
    }

    @Override
    protected void prepareAd(Ad result) {
        // do nothing
    }
}
