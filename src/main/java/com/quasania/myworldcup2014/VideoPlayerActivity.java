/*
 * Plays a list of YouTube videos from the "videos" extra one at a time, with a title from the
 * "title" extra and a banner ad at the bottom. Previous and next buttons wrap around the list.
 * onCreate picks the first id and initializes the player view. onInitializationSuccess keeps the
 * player and cues the current id, and later button presses cue new ids on that stored player.
 * currentIndex and videoId are the state both paths share.
 */
package com.quasania.myworldcup2014;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayer.Provider;
import com.google.android.youtube.player.YouTubePlayerView;

import java.util.ArrayList;

public class VideoPlayerActivity extends YouTubePlayerActivity implements
		OnClickListener {
	String videoId;
	AdView adBanner;
	
	YouTubePlayer player;
	
	ArrayList videos;
	/**
	 * Position in videos of the video now cued. Navigation keeps it within 0 to size - 1.
	 */
	int currentIndex = 0;
	
	ImageButton nextButton,previousButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.video_activity);
		
		nextButton = (ImageButton)findViewById(R.id.btnNext);
		previousButton = (ImageButton)findViewById(R.id.btnPrevious);
		
		nextButton.setOnClickListener(this);
		previousButton.setOnClickListener(this);
		
		
		ImageView imgBack = (ImageView) findViewById(R.id.imgBack);
		TextView tvBack = (TextView) findViewById(R.id.tvBack);

		imgBack.setOnClickListener(this);
		tvBack.setOnClickListener(this);

		String title = getIntent().getStringExtra("title");
		TextView titleView = (TextView)findViewById(R.id.textView1);
		titleView.setText(title);

		videos = getIntent().getStringArrayListExtra("videos");
		
		// A missing extra closes the screen without initializing the player or the ad.
		if (videos == null) {
			finish();
		} else {
			// With an empty list, videoId stays null and both buttons stay hidden.
			if(videos.size() > 0) {
				videoId = (String)videos.get(currentIndex);
			}
			// Previous starts hidden because playback begins at index 0. Next appears only when
			// there are two or more videos.
			previousButton.setVisibility(View.INVISIBLE);
			nextButton.setVisibility(View.INVISIBLE);
			if(videos.size() >= 2) {
				nextButton.setVisibility(View.VISIBLE);
			}
			YouTubePlayerView youTubeView = (YouTubePlayerView) findViewById(R.id.youtube_view);
			youTubeView.initialize(AppSettings.apiKey, this);

			adBanner = new AdView(this, AdSize.SMART_BANNER, "YOUR_ADMOB_AD_UNIT_ID_1");
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			adBanner.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			adBanner.setLayoutParams(params);
			LinearLayout linear = (LinearLayout) findViewById(R.id.linearMain);
			linear.addView(adBanner);
			adBanner.loadAd(new AdRequest());
		}
		
	}

	@Override
	protected Provider getPlayer() {
		return (YouTubePlayerView) findViewById(R.id.youtube_view);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (adBanner != null) {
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
		case R.id.btnPrevious:
			if(currentIndex>0) {
				currentIndex--;
			}
			else {
				// Wraps from the first video to the last, so with three videos index 0 becomes 2.
				currentIndex = videos.size() - 1;
			}
			this.videoId = (String)videos.get(currentIndex);
			// player is set only in onInitializationSuccess, which cues the chosen video if it runs later.
			if(player != null)
				player.cueVideo(videoId);
			break;
		case R.id.btnNext:
			// Advances and wraps from the last video back to 0, so three videos cycle 0, 1, 2, 0.
			// After any next press the previous button stays visible.
			if(currentIndex<videos.size()-1) {
				currentIndex++;
			}
			else {
				currentIndex = 0;
			}
			previousButton.setVisibility(View.VISIBLE);
			this.videoId = (String)videos.get(currentIndex);
			if(player != null)
				player.cueVideo(videoId);
			break;

		default:
			break;
		}
	}

	@Override
	public void onInitializationSuccess(Provider provider,
			YouTubePlayer player, boolean wasRestored) {
		// Keeps the first player delivered. A later callback does not replace it, and the cue
		// below uses the stored one.
		if(this.player == null)
			this.player = player;
		// Skipped for a restored player so its earlier video and position are kept.
		if (!wasRestored) {
			this.player.cueVideo(videoId);
		}
	}
}
