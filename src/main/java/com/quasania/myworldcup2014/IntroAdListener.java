/*
 * Handles ad events for the intro screen: on receipt it takes the first native ad from the
 * activity's loader, stores it on the activity and records an impression for it.
 */
package com.quasania.myworldcup2014;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.nativead.NativeAdDetails;

import java.util.ArrayList;

class IntroAdListener implements AdEventListener
{
	final IntroActivity activity;
	
	IntroAdListener(IntroActivity act)
	{
        activity = act;
	}
	
	@Override
    public void onReceiveAd(Ad arg0) 
	{
		ArrayList nativeAds = activity.nativeAdLoader.getNativeAds();
		if (nativeAds.size() > 0)
			activity.nativeAd = (NativeAdDetails) nativeAds.get(0);
		
		if (activity.nativeAd !=null) 
		{
			// Tracking an impression
			activity.nativeAd.sendImpression(activity);
		}
    }
    
	@Override
	public void onFailedToReceiveAd(Ad arg0) 
	{
		
	}
}
