/*
 * Robolectric tests for the match detail screen, its event and image row adapters, and the two
 * video player activities. The TestServer rule holds canned replies in answers, keyed by request,
 * and the tests assert on keys, the list of keys that were asked for. Fetches run as AsyncTasks.
 * In two tests the tasks are held on a PausedExecutorService, so the screen can be checked before
 * any answer arrives. The device zone is fixed to UTC, so the kickoff time text is fixed.
 */
package com.quasania.myworldcup2014;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.AdView;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.quasania.ui.ImageListAdapter;
import com.quasania.ui.MatchEvent;
import com.quasania.ui.MatchListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MatchDetailTest {
	final Application app = RuntimeEnvironment.getApplication();
	@Rule
	public final TestServer server = new TestServer();

	@Before
	public void deviceInUtc() {
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/**
	 * Resource id the card image's drawable was created from, so rows can be compared with
	 * R.drawable constants.
	 */
	static int drawn(View view) {
		return shadowOf(((ImageView) view.findViewById(R.id.imgCard)).getDrawable()).getCreatedFromResId();
	}

	static ArrayList<String> list(String... items) {
		return new ArrayList<>(Arrays.asList(items));
	}

	<T extends YouTubePlayerActivity> T play(Class<T> activity, ArrayList<String> videos) {
		// Every player gets the same title; a null list leaves out the "videos" extra, which the
		// wrap test uses to check the player closes.
		Intent intent = new Intent(app, activity).putExtra("title", "Spain - Netherlands");
		// setup takes the activity through create, start and resume, so the first video is cued
		// before the test looks.
		return Robolectric.buildActivity(activity, videos == null ? intent : intent.putStringArrayListExtra("videos", videos)).setup().get();
	}

	@Test
	public void detailShowsTheMatchThenItsFetchedStateAndTabs() throws Exception {
		server.answers.put("3", "{\"country_id_1\":\"b1\",\"country_id_2\":\"b2\",\"serve\":\"r\",\"status\":1,\"time_match\":67,"
				+ "\"scores\":[\"27 1-0\",\"44 1-1\"],\"cardlist\":[\"l 40 y Home-Three\"],\"line_up_url\":[\"http://images.example/l.jpg\"],"
				+ "\"picture_url\":[\"http://images.example/a.jpg\",\"http://images.example/b.jpg\"],\"video_url\":[\"opening\"]}");
		// Fetch tasks queue on the paused executor, so the assertions that follow see the screen
		// as it was built from the intent alone.
		PausedExecutorService fetches = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(fetches);
		Intent intent = new Intent(app, MatchDetailActivity.class).putExtra("match", AppSettings.match3);
		MatchDetailActivity activity = Robolectric.buildActivity(MatchDetailActivity.class, intent).setup().get();
		assertEquals(AppSettings.match3.date.toLocaleString(), activity.dateView.getText().toString());
		// The score is empty until the fetch answers; the time shows kickoff until then.
		assertEquals("Spain|19:00||Netherlands", activity.leftCountryView.getText() + "|"
				+ activity.timeView.getText() + "|" + activity.scoreView.getText() + "|" + activity.rightCountryView.getText());
		// The video button stays hidden until a fetched answer lists videos.
		assertEquals(View.INVISIBLE, activity.videoButton.getVisibility());
		// runAll releases the queued fetch; waitFor polls until the score from the last entry of
		// the answer's scores list appears.
		fetches.runAll();
		TestServer.waitFor(() -> activity.scoreView.getText().toString().equals("1-1"));
		assertEquals("[3]", server.keys.toString());
		// While the match is live, the time view shows the minute with an apostrophe instead of
		// the kickoff.
		assertEquals("67'", activity.timeView.getText().toString());
		assertEquals(View.VISIBLE, activity.videoButton.getVisibility());
		assertEquals("Card|Lines up|Match Shots", activity.pagerAdapter.getPageTitle(0) + "|" + activity.pagerAdapter.getPageTitle(1)
				+ "|" + activity.pagerAdapter.getPageTitle(2));
		// Moving to page 1 and idling makes the pager attach page 1 and both neighbours, so all
		// three tab lists are children of the pager.
		activity.pager.setCurrentItem(1);
		shadowOf(Looper.getMainLooper()).idle();
		ArrayList<String> tabs = new ArrayList<>();
		for (int i = 0; i < activity.pager.getChildCount(); i++) {
			ListView tab = (ListView) activity.pager.getChildAt(i).findViewById(R.id.listView1);
			if (tab != null) {
				tabs.add(tab.getAdapter().getClass().getSimpleName() + " " + tab.getAdapter().getCount());
			}
		}
		// Pager children need not follow page order, so the summaries are sorted before comparing.
		tabs.sort(null);
		// Two image tabs, holding one line-up URL and two pictures, and an event list of 4 rows
		// for an answer with two scores and one card.
		assertEquals("[ImageListAdapter 1, ImageListAdapter 2, MatchListAdapter 4]", tabs.toString());
		activity.videoButton.performClick();
		// The click only records the intent; the player activity is not started here.
		Intent player = shadowOf(app).getNextStartedActivity();
		assertEquals("Spain - Netherlands", player.getStringExtra("title"));
		assertEquals(list("opening"), player.getStringArrayListExtra("videos"));
		activity.findViewById(R.id.tvBack).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void recreatedDetailStillListsItsEvents() throws Exception {
		server.answers.put("3", "{\"country_id_1\":\"b1\",\"country_id_2\":\"b2\",\"serve\":\"r\",\"status\":1,\"time_match\":67,"
				+ "\"scores\":[\"27 1-0\"],\"cardlist\":[]}");
		// This first fetch runs on the default executor, and the wait makes sure its events are
		// loaded before the rotation.
		ActivityController<MatchDetailActivity> screen = Robolectric.buildActivity(MatchDetailActivity.class,
				new Intent(app, MatchDetailActivity.class).putExtra("match", AppSettings.match3)).setup();
		TestServer.waitFor(() -> screen.get().scoreView.getText().toString().equals("1-0"));
		// A rotation: the new screen's own fetch has not answered yet.
		ShadowPausedAsyncTask.overrideExecutor(new PausedExecutorService());
		screen.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		// instantiateItem returns the fragment the pager already made for page 0.
		Fragment cards = (Fragment) screen.get().pagerAdapter.instantiateItem(screen.get().pager, 0);
		// With the new fetch still paused, the recreated cards tab must still show the rows loaded
		// before the rotation.
		assertEquals(2, ((ListView) cards.getView().findViewById(R.id.listView1)).getCount());
	}

	@Test
	public void detailWithoutAMatchSaysSoAndCloses() {
		// No "match" extra is given.
		MatchDetailActivity activity = Robolectric.buildActivity(MatchDetailActivity.class).setup().get();
		assertEquals("Match not found", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void eventRowsPutHomeLeftAwayRightAndScoresInTheMiddle() {
		MatchListAdapter adapter = new MatchListAdapter(app, new ArrayList(Arrays.asList(new MatchEvent(0, 0, true, ""),
				new MatchEvent(1, 12, true, "A B"), new MatchEvent(2, 80, false, "C D"), new MatchEvent(3, 30, true, "1-0"))));
		// Row 0 has empty text and shows the launcher icon instead of a card.
		View start = adapter.getView(0, null, null);
		assertEquals("", text(start, R.id.tvTime));
		assertEquals(R.drawable.ic_launcher, drawn(start));
		LinearLayout home = (LinearLayout) adapter.getView(1, null, null);
		// Minute and text are joined as the minute, an apostrophe, five spaces and then the text.
		assertEquals("12'     A B", text(home, R.id.tvTime));
		assertEquals(R.drawable.yellow_card, drawn(home));
		// On a home row the card image is the first child, left of the text; away rows put it
		// second with the text right-aligned.
		assertEquals(R.id.imgCard, home.getChildAt(0).getId());
		LinearLayout away = (LinearLayout) adapter.getView(2, null, null);
		assertEquals(R.drawable.red_card, drawn(away));
		assertEquals(R.id.imgCard, away.getChildAt(1).getId());
		assertEquals(Gravity.RIGHT, ((TextView) away.findViewById(R.id.tvTime)).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		View score = adapter.getView(3, null, null);
		assertEquals("30'     1-0", text(score, R.id.tvTime));
		// Score rows have no card image and centre their text.
		assertNull(score.findViewById(R.id.imgCard));
		assertEquals(Gravity.CENTER_HORIZONTAL, ((TextView) score.findViewById(R.id.tvTime)).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		// Rows scrolled off come back as convertView: a card row drawn into a score row, a home row into an away row.
		assertEquals(R.drawable.yellow_card, drawn(adapter.getView(1, score, null)));
		// An away row reused for a home row must move the card image back to the first position.
		home = (LinearLayout) adapter.getView(1, adapter.getView(2, null, null), null);
		assertEquals(R.id.imgCard, home.getChildAt(0).getId());
	}

	@Test
	public void imageRowsShowTheirUrlAsAnImage() {
		View row = new ImageListAdapter(app, list("http://images.example/a.jpg?x=1&y=2")).getView(0, null, null);
		String page = shadowOf((WebView) row.findViewById(R.id.webViewImage)).getLastLoadDataWithBaseURL().data;
		// The URL is placed inside an img tag with its ampersand escaped as &amp;.
		assertTrue(page, page.startsWith("<img src='http://images.example/a.jpg?x=1&amp;y=2'"));
	}

	@Test
	public void videoPlayerCuesTheFirstVideoAndWrapsBothWays() {
		VideoPlayerActivity activity = play(VideoPlayerActivity.class, list("a", "b", "c"));
		// Under Robolectric the test reads the cued video id as the text of youtube_view.
		TextView player = (TextView) activity.findViewById(R.id.youtube_view);
		assertEquals("Spain - Netherlands|a", text(activity.getWindow().getDecorView(), R.id.textView1) + "|" + player.getText());
		// The previous button is hidden while the first video is cued and appears after the first
		// next.
		assertEquals(View.INVISIBLE, activity.previousButton.getVisibility());
		activity.nextButton.performClick();
		assertEquals(View.VISIBLE, activity.previousButton.getVisibility());
		activity.nextButton.performClick();
		// Three nexts from "a" go b, c, and wrap back to a; previous from "a" wraps to "c".
		activity.nextButton.performClick();
		assertEquals("a", player.getText().toString());
		activity.previousButton.performClick();
		assertEquals("c", player.getText().toString());
		activity.findViewById(R.id.imgBack).performClick();
		assertTrue(activity.isFinishing());
		assertTrue(play(VideoPlayerActivity.class, null).isFinishing());
	}

	@Test
	public void matchVideoPlaysTheFirstVideoAboveABanner() {
		MatchVideoActivity activity = play(MatchVideoActivity.class, list("x", "y"));
		assertEquals("x", ((TextView) activity.findViewById(R.id.youtube_view)).getText().toString());
		ViewGroup main = (ViewGroup) activity.findViewById(R.id.linearMain);
		// The ad banner is the last child of the main layout, below the player.
		assertTrue(main.getChildAt(main.getChildCount() - 1) instanceof AdView);
	}

	@Test
	public void failedPlayerShowsDialogOrToastAndRetriesAfterTheDialog() {
		VideoPlayerActivity activity = play(VideoPlayerActivity.class, list("a", "b"));
		// A recoverable failure shows a dialog, while an unrecoverable one shows a toast naming
		// the result.
		activity.onInitializationFailure(null, YouTubeInitializationResult.RECOVERABLE);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		activity.onInitializationFailure(null, YouTubeInitializationResult.UNRECOVERABLE);
		assertEquals("Can't play at this time (UNRECOVERABLE)", ShadowToast.getTextOfLatestToast());
		TextView player = (TextView) activity.findViewById(R.id.youtube_view);
		player.setText("");
		// Request code 1 with the text cleared shows that returning from the dialog cues the first
		// video again.
		activity.onActivityResult(1, 0, null);
		assertEquals("a", player.getText().toString());
	}
}
