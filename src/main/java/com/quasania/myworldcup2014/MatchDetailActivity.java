/*
 * Displays one match passed in the launching intent as a serializable "match" extra. It shows the
 * date, the kickoff time or live minute, the score, both teams with flags, and a pager of detail
 * pages from MatchPagerAdapter. After filling the views it starts a MatchFetchTask for this
 * match's id and gives it handler, which was built with this activity. The video button forwards
 * the match's video list to VideoPlayerActivity, and active turns false once the activity is
 * destroyed.
 */
package com.quasania.myworldcup2014;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quasania.ui.MatchData;
import com.quasania.sync.MatchFetchTask;
import com.quasania.util.DateFormatter;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class MatchDetailActivity extends FragmentActivity implements OnClickListener{
	AdView adBanner;
	ViewPager pager;
	TextView dateView,timeView,scoreView,leftCountryView,rightCountryView;
	ImageView leftFlag,rightFlag;
	ImageButton videoButton;
	MatchPagerAdapter pagerAdapter;
	MatchData match;
	LinearLayout infoLayout;
	
	/**
	 * True from construction until onDestroy sets it false.
	 */
	boolean active = true;
	
	Handler handler = new MatchDetailHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.match_detail);
		
		// Null when the intent carries no "match" extra, in which case the screen closes at once.
		match = (MatchData)getIntent().getSerializableExtra("match");
		
		if(match == null) {
			Toast.makeText(this, "Match not found", Toast.LENGTH_LONG).show();
			finish();
			// The return is required because finish only schedules closing. Without it, the code
			// below would dereference the null match.
			return;
		}
		
		infoLayout = (LinearLayout)findViewById(R.id.linearMatchInfo);
		// Status order matters here. STARTING gets the live background and any higher status gets
		// the complete background. Lower values keep the layout's own background.
		if(match.status == MatchData.STARTING)
			infoLayout.setBackgroundResource(R.drawable.living_bg);
		else if(match.status > MatchData.STARTING)
			infoLayout.setBackgroundResource(R.drawable.complete_bg);
		
		videoButton = (ImageButton) findViewById(R.id.imgVideo);
		ImageView imgBack = (ImageView) findViewById(R.id.imgBack);
		TextView tvBack = (TextView)findViewById(R.id.tvBack);
		
		imgBack.setOnClickListener(this);
		tvBack.setOnClickListener(this);
		videoButton.setOnClickListener(this);
		
		dateView = (TextView)findViewById(R.id.tvDatetime);
		timeView = (TextView)findViewById(R.id.tvTime);
		scoreView = (TextView)findViewById(R.id.tvScore);
		
		leftFlag = (ImageView)findViewById(R.id.imgLeftCountry);
		rightFlag = (ImageView)findViewById(R.id.imgRightCountry);
		leftCountryView = (TextView)findViewById(R.id.tvLeftCountry);
		rightCountryView = (TextView)findViewById(R.id.tvRightCountry);
		
		// toLocaleString formats in the device's default zone and locale, unlike the time line
		// below, which can use Brazil/East.
		dateView.setText(match.date.toLocaleString());
		
		leftFlag.setImageResource(match.home.flag);
		rightFlag.setImageResource(match.away.flag);
		leftCountryView.setText(match.home.name);
		rightCountryView.setText(match.away.name);
		
		// INVISIBLE hides the button but keeps its space, so the header does not shift when a
		// match has no videos.
		if(match.videoUrls.size() <= 0) {
			videoButton.setVisibility(View.INVISIBLE);
		}
		
		// Upcoming matches show the kickoff clock time in the zone chosen by useLocalTime. Live
		// matches show the minute with an apostrophe, so 67 becomes "67'". Every other status
		// shows "Timeout".
		if(match.status == MatchData.UPCOMING) {
			timeView.setText(DateFormatter.formatTime(match.date,AppSettings.useLocalTime));
		}
		// living
		else if(match.status == MatchData.STARTING){
			timeView.setText(match.minute+"'");
		}
		else {
			timeView.setText("Timeout");
		}
		
		scoreView.setText(match.scores);
		
		pagerAdapter = new MatchPagerAdapter(this, getSupportFragmentManager());
		pager = (ViewPager)findViewById(R.id.pager);
		pager.setAdapter(pagerAdapter);
		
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
		
		// The request URL ends in ?key= followed by the numeric id, so id 12 gives scoresUrl +
		// "?key=12".
		String matchId = String.valueOf(match.matchId);
		MatchFetchTask fetchTask = new MatchFetchTask(handler);
        fetchTask.execute(AppSettings.scoresUrl+"?key="+matchId);
		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Only this flag changes here. The fetch task started in onCreate is not cancelled.
		active = false;
		if(adBanner != null) {
			adBanner.removeAllViews();
			adBanner.destroy();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvBack:
		case R.id.imgBack:
			finish();
			break;
		case R.id.imgVideo:
			Intent intent = new Intent(this,VideoPlayerActivity.class);
			// The title joins the team names as "home - away". The list extra is the match's own
			// videoUrls.
			intent.putExtra("title", match.home.name+" - "+match.away.name);
			intent.putStringArrayListExtra("videos", match.videoUrls);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			break;

		default:
			break;
		}
	}
}
