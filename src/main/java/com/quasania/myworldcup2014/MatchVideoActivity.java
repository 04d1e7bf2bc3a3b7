/*
 * Plays the first entry of the "videos" extra in a YouTube player, with a banner ad at the bottom.
 * onCreate stores that id and initializes the player view with AppSettings.apiKey, passing this
 * activity as the listener. onInitializationSuccess then cues the stored id. When the extra is
 * missing or empty, the player is never initialized.
 */
package com.quasania.myworldcup2014;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayer.Provider;
import com.google.android.youtube.player.YouTubePlayerView;

import java.util.ArrayList;

public class MatchVideoActivity extends YouTubePlayerActivity{
	AdView adBanner;
	String videoId;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.video_activity);
		
		adBanner = new AdView(this, AdSize.SMART_BANNER, "YOUR_ADMOB_AD_UNIT_ID_1");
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
		
		
		
		// Only index 0 is used; any later entries are ignored.
		ArrayList<String> videos = getIntent().getStringArrayListExtra("videos");
		if(videos != null && videos.size() > 0) {
			videoId = videos.get(0);
			YouTubePlayerView youTubeView = (YouTubePlayerView) findViewById(R.id.youtube_view);
			youTubeView.initialize(AppSettings.apiKey, this);
		}
		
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
	public void onInitializationSuccess(Provider provider, YouTubePlayer player,
			boolean wasRestored) {

		// A restored player keeps its earlier video and position, so the video is cued only for a
		// fresh player. cueVideo loads the video without starting playback.
		if (!wasRestored) {
			player.cueVideo(videoId);
		}
	}

	@Override
	protected Provider getPlayer() {
		// Returns the same view that onCreate initialized, looked up again by id.
		return (YouTubePlayerView) findViewById(R.id.youtube_view);
	}
}
