/*
 * Checks the standings screen end to end. GroupActivity loads a hint page into its WebView,
 * fetches the group table from the TestServer under key "group", and lists eight groups with the
 * first one expanded. One canned team's numbers must reach the matching columns of its row.
 */
package com.quasania.myworldcup2014;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListAdapter;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StandingsTest {
	@Rule
	public final TestServer server = new TestServer();

	@Test
	public void standingsShowFetchedPointsWithTheFirstGroupOpen() throws Exception {
		server.answers.put("group", "{\"listgroup\":{\"a\":{\"a1\":{\"mp\":3,\"win\":2,\"draw\":1,\"lose\":0,\"gf\":7,\"ga\":2,\"pts\":7}}}}");
		GroupActivity activity = Robolectric.buildActivity(GroupActivity.class).setup().get();
		assertEquals("file:///android_asset/point_hint.html", shadowOf((WebView) activity.findViewById(R.id.webView1)).getLastLoadedUrl());
		// The progress bar turning invisible marks the end of the fetch, so waitFor polls on it.
		TestServer.waitFor(() -> activity.findViewById(R.id.progressBar1).getVisibility() == View.INVISIBLE);
		assertEquals("[group]", server.keys.toString());
		ExpandableListAdapter groups = activity.groupList.getExpandableListAdapter();
		assertEquals(8, groups.getGroupCount());
		assertEquals("Group A|Group H|4", groups.getGroup(0) + "|" + groups.getGroup(7) + "|" + groups.getChildrenCount(7));
		assertTrue(activity.groupList.isGroupExpanded(0));
		assertFalse(activity.groupList.isGroupExpanded(1));
		View row = groups.getChildView(0, 0, false, null, activity.groupList);
		String shown = "";
		// The ids give the columns in order: country, then played, wins, draws, losses, goals for,
		// goals against, and points.
		for (int id : new int[] {R.id.tvCountry, R.id.tvMP, R.id.tvWin, R.id.tvDraw, R.id.tvLose, R.id.tvGF, R.id.tvGA, R.id.tvPts}) {
			shown += ((TextView) row.findViewById(id)).getText() + " ";
		}
		assertEquals("Brazil 3 2 1 0 7 2 7 ", shown);
		activity.findViewById(R.id.imgBack).performClick();
		assertTrue(activity.isFinishing());
	}
}
