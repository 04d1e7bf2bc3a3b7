/*
 * Shows the match schedule in a ViewPager whose pages come from RoundsPagerAdapter, with a banner
 * ad at the bottom. Tapping the time label flips the global AppSettings.useLocalTime flag,
 * installs a new adapter and relabels the toggle. Tapping the logo closes the screen. The static
 * instance points at the most recently created MatchActivity and is not cleared in onDestroy.
 */
package com.quasania.myworldcup2014;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class MatchActivity extends FragmentActivity implements OnClickListener{
	ViewPager pager;
	RoundsPagerAdapter pagerAdapter;
	AdView adBanner;
	static Activity instance;
	TextView timeToggle;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.match_activity);
		
		// Overwritten on every onCreate, so a later MatchActivity replaces the earlier reference.
		instance = this;
		
		adBanner = new AdView(this, AdSize.SMART_BANNER, "YOUR_ADMOB_AD_UNIT_ID_2");
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		adBanner.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		adBanner.setLayoutParams(params);
		LinearLayout linear = (LinearLayout)findViewById(R.id.linearMain);
		linear.addView(adBanner);
		adBanner.loadAd(new AdRequest());
		
		timeToggle = (TextView)findViewById(R.id.tvChangeTime);
		// MatchDetailActivity passes this flag to DateFormatter as its useBrazilTime argument.
		// There "Local time" means Brazil/East and "Your time" the device's default zone.
		if(AppSettings.useLocalTime)
			timeToggle.setText("Local time");
		else
			timeToggle.setText("Your time");
		timeToggle.setOnClickListener(this);
		
		ImageView imgLogo = (ImageView)findViewById(R.id.imgLogo);
		imgLogo.setOnClickListener(this);
		
		// The support fragment manager matches the FragmentActivity base class. The pager takes
		// its pages from this adapter.
		pagerAdapter = new RoundsPagerAdapter(getSupportFragmentManager());
		pager = (ViewPager)findViewById(R.id.pager);
		pager.setAdapter(pagerAdapter);
		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if(adBanner != null) {
			adBanner.removeAllViews();
			adBanner.destroy();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvChangeTime:
			// The flag is static, so every screen that reads AppSettings afterwards sees the new
			// value, not only this pager.
			AppSettings.useLocalTime = !AppSettings.useLocalTime;
			// refresh pager adapter
			pagerAdapter = new RoundsPagerAdapter(getSupportFragmentManager());
			pager.setAdapter(pagerAdapter);
			if(AppSettings.useLocalTime)
				timeToggle.setText("Local time");
			else
				timeToggle.setText("Your time");
			break;
		case R.id.imgLogo:
			finish();
			break;

		default:
			break;
		}
	}
	
}
