/*
 * Builds a screen for the eight tournament groups. onCreate wires back navigation, adds a bottom
 * banner ad, starts a GroupFetchTask on the group scores URL and hands it handler, then loads a
 * local hint page into a WebView. loadGroups fills groupTitles and groupMatches from
 * AppSettings.teamIndex. Each title it adds is also the key of its list of four entries in the
 * map, so the two collections are filled together and must stay in step.
 */
package com.quasania.myworldcup2014;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quasania.ui.ExpandableMatchAdapter;
import com.quasania.sync.GroupFetchTask;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class GroupActivity extends Activity implements OnClickListener{
	ExpandableListView groupList;
	ArrayList groupTitles;
	HashMap groupMatches;
	
	ExpandableMatchAdapter listAdapter;

	AdView adBanner;
	Context context;

	/**
	 * Letters for the eight groups in order. loadGroups reads them by index 0 to 7, so the list
	 * needs at least eight entries.
	 */
	ArrayList groupKeys = new ArrayList(Arrays.asList("a","b","c","d","e","f","g","h"));
	
	GroupFetchTask fetchTask;
	/**
	 * Appends the query ?key=group to AppSettings.scoresUrl. The value is read once, when the
	 * activity object is constructed.
	 */
	String url = AppSettings.scoresUrl + "?key=group";
	
	/**
	 * Created with this activity at construction and handed to the fetch task in onCreate.
	 */
	Handler handler = new GroupHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.group_activity);
		
		this.context = this;
		
		findViewById(R.id.tvBack).setOnClickListener(this);
		findViewById(R.id.imgBack).setOnClickListener(this);
		
		groupList = (ExpandableListView)findViewById(R.id.expandableListView1);
		
		groupTitles = new ArrayList();
		groupMatches = new HashMap();
		
		// The banner is appended as the last child of linearMain, so it appears after the views
		// already in that layout. Its ad request starts only once it is attached.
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
		
		fetchTask = new GroupFetchTask(handler);
        fetchTask.execute(url);
		
		WebView webView = (WebView)findViewById(R.id.webView1);
		// Size 13 is only the default and applies where the asset page sets no size of its own.
		webView.getSettings().setDefaultFontSize(13);
        String data = "file:///android_asset/point_hint.html";
        webView.loadUrl(data);
        
	}
	
	/**
	 * The loop runs eight times. i takes 0, 4, ..., 28 and only bounds the loop, while j counts 0
	 * to 7 to pick the letter, so for j = 2 the title is "Group C". Calling it a second time
	 * appends eight more titles, while the map entries under the same titles are replaced.
	 */
	void loadGroups() {
		// each group has four matches, keyed by group letter plus match number
		for (int i = 0,j = 0; i < 32; i+=4,j++) {
			String groupName = "Group "+((String)groupKeys.get(j)).toUpperCase();
			groupTitles.add(groupName);
			
			String matchKey1 = groupKeys.get(j)+"1";
			ArrayList matches = new ArrayList();
			// Keys look like "a1" to "a4"; a key missing from AppSettings.teamIndex adds null to
			// the group.
			matches.add(AppSettings.teamIndex.get(matchKey1));
			String matchKey2 = groupKeys.get(j)+"2";
			matches.add(AppSettings.teamIndex.get(matchKey2));
			String matchKey3 = groupKeys.get(j)+"3";
			matches.add(AppSettings.teamIndex.get(matchKey3));
			String matchKey4 = groupKeys.get(j)+"4";
			matches.add(AppSettings.teamIndex.get(matchKey4));
			groupMatches.put(groupName, matches);
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// destroy releases the ad view. The check avoids a null dereference if the banner was
		// never created.
		if(adBanner != null) {
			adBanner.removeAllViews();
			adBanner.destroy();
		}
	}

	@Override
	public void onClick(View v) {
		// The back text and back image share one case, so both close the screen. Other ids are
		// ignored.
		switch (v.getId()) {
		case R.id.tvBack:
		case R.id.imgBack:
			finish();
			break;

		default:
			break;
		}
	}
}
