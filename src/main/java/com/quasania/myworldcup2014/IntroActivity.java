/*
 * Runs the start screen. onCreate starts the update service if it is not already running and sets
 * up StartApp ads, including one native ad whose result goes to nativeAdListener. While time
 * remains before a fixed kickoff instant, it shows a countdown: countdown is a Runnable posted to
 * handler and removed in onDestroy. The three buttons open the match list, the group screen or
 * this app's store page, each after a short vibration. The StartApp object is told about back,
 * pause and resume so it follows the activity lifecycle.
 */
package com.quasania.myworldcup2014;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.TextView;

import com.quasania.util.DateFormatter;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.nativead.NativeAdDetails;
import com.startapp.android.publish.nativead.NativeAdPreferences;
import com.startapp.android.publish.nativead.StartAppNativeAd;

import java.util.Date;

public class IntroActivity extends Activity implements OnClickListener{
	TextView timeView,dayView;
	
	/**
	 * Built by DateFormatter.createDate from Brazil/East wall-clock fields, so it is the same
	 * moment whatever the device time zone.
	 */
	Date kickoff = DateFormatter.createDate(2014, 6, 12, 17, 0, 0);
	
/**
 * Constructed during field initialization with this activity, before onCreate runs.
 */
private StartAppAd startAppSdk = new StartAppAd(this);
	
	StartAppNativeAd nativeAdLoader = new StartAppNativeAd(this);
	NativeAdDetails nativeAd = null;
	private AdEventListener nativeAdListener = new IntroAdListener(this);
	
	@Override
	public void onBackPressed() {
	  // The SDK is notified before super.onBackPressed, which by default finishes the activity.
	  startAppSdk.onBackPressed();
	  super.onBackPressed();
	}
	
	@Override
	public void onPause() {
	  super.onPause();
	  startAppSdk.onPause();
	}
	
	@Override
	public void onResume() {
	  super.onResume();
	  startAppSdk.onResume();
	}
	
	@Override
	public void onDestroy() {
	  super.onDestroy();
	  // Removes any pending post of countdown so it does not run against a destroyed activity.
	  handler.removeCallbacks(countdown);
	}
	
	/**
	 * Field initializers run in textual order, so handler and countdown exist before onCreate
	 * posts countdown.
	 */
	Handler handler = new Handler();
	Runnable countdown = new CountdownTask(this);
	
	

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.intro_activity);
		
		// Called on each launch of this screen. Startup.startUpdateService skips the start when
		// the service is already running.
		Startup.startUpdateService(this);
		StartAppAd.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
		
		StartAppAd.showSlider(this);
		
		nativeAdLoader.loadAd(new NativeAdPreferences()
	    .setAdsNumber(1)                // Load 1 native ad
	    .setAutoBitmapDownload(true)    // Retrieve image bitmaps
	    .setImageSize(com.startapp.android.publish.nativead.e.SIZE150X150),                 // 150x150 image
	        nativeAdListener);
		
		dayView = (TextView)findViewById(R.id.tvDay);
		timeView = (TextView)findViewById(R.id.tvTime);
		
		
		Typeface face = Typeface.createFromAsset(getAssets(),"fonts/bubblebath.ttf");
		dayView.setTypeface(face);
		timeView.setTypeface(face);
		
		Date today = new Date();
		// Milliseconds left are divided by 1000 with integer division, so 90,500 ms left gives 90.
		// At or past kickoff the value is zero or negative, so the countdown panel is hidden and
		// countdown is never posted.
		long seconds = (kickoff.getTime()-today.getTime()) / 1000;
		if(seconds <= 0) {
			findViewById(R.id.relativeRight).setVisibility(View.INVISIBLE);
		}
		else {
			handler.post(countdown);
		}
		
		findViewById(R.id.btnGroup).setOnClickListener(this);
		findViewById(R.id.btnHome).setOnClickListener(this);
		findViewById(R.id.btnVote).setOnClickListener(this);
		
		// Alpha 200 out of 255 leaves the bottom bar background partly see-through.
		findViewById(R.id.linearBottom).getBackground().setAlpha(200);
	}
	
	@Override
	public void onClick(View v) {
		// Vibration failures are printed and do not stop the click from being handled. This covers
		// a missing vibrate permission raising SecurityException, or a null service causing a
		// NullPointerException.
		Vibrator vib = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
		try {
			vib.vibrate(300);
		}
		catch(Exception e1) {
			e1.printStackTrace();
		}
		switch (v.getId()) {
		case R.id.btnHome:
			Intent intent = new Intent(this,MatchActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			break;

		case R.id.btnGroup:
			intent = new Intent(this,GroupActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			break;
			
		case R.id.btnVote:
			intent = new Intent(Intent.ACTION_VIEW);
			// Opens the store listing for this app's own package name with any app that handles
			// ACTION_VIEW for that URL.
			intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
			startActivity(intent);
			break;
			

		default:
			break;
		}
	}
}
