/*
 * Robolectric tests for the score sync code, each run against TestServer, which answers a request
 * by its key query value; UpdateService, RemoteFetchTask, MatchFetchTask and GroupFetchTask each
 * fetch from it. The fetched data lands in the static match and team objects of AppSettings, which
 * every test shares, so restore() puts matches 10 to 12 back after each test. Notifications are
 * read back from Robolectric's shadow NotificationManager.
 */
package com.quasania.sync;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.quasania.myworldcup2014.AppSettings;
import com.quasania.myworldcup2014.IntroActivity;
import com.quasania.myworldcup2014.TestServer;
import com.quasania.myworldcup2014.UpdateService;
import com.quasania.ui.MatchData;
import com.quasania.ui.MatchEvent;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {
	final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The summaries' id "10" must update this object, so the tests rely on the match with id n
	 * sitting at index n - 1.
	 */
	final MatchData match10 = (MatchData) AppSettings.matches.get(9);
	final MatchData match11 = (MatchData) AppSettings.matches.get(10);
	final MatchData match12 = (MatchData) AppSettings.matches.get(11);
	@Rule
	public final TestServer server = new TestServer();

	/**
	 * The match objects are static and outlive a test, so without this reset a score or status set
	 * here would leak into the next test.
	 */
	@After
	public void restore() {
		for (MatchData match : new MatchData[] {match10, match11, match12}) {
			match.status = MatchData.UPCOMING;
			match.scores = "";
			match.minute = 0;
		}
	}

	/**
	 * TestServer reads the key value back out of this query and answers with answers.get(key).
	 */
	String url(String key) {
		return AppSettings.scoresUrl + "?key=" + key;
	}

	/**
	 * The id goes in unquoted as a JSON number and the scores as a string; time_match is always
	 * 12, which is how the tests spot that an update landed, e.g. summary("10", 1, "1-0") sets
	 * match10.minute to 12.
	 */
	static String summary(String id, int status, String scores) {
		return "{\"id\":" + id + ",\"country_id_1\":\"e3\",\"country_id_2\":\"e4\",\"status\":" + status
				+ ",\"time_match\":12,\"scores\":\"" + scores + "\"}";
	}

	List<Notification> notifications() {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	@Test
	public void updateServiceRefreshesTheMatchesEveryMinuteAndNotifiesLiveGoals() throws Exception {
		// Match 10 is live (status 1) with a first goal, 1-0.
		server.answers.put("all", "[" + summary("10", 1, "1-0") + "]");
		Robolectric.buildService(UpdateService.class).create().startCommand(0, 1);
		// The fetch runs off the main thread, and minute 12 can only come from the summary, so
		// this waits for the first refresh to be applied.
		TestServer.waitFor(() -> match10.minute == 12);
		assertEquals("France|Honduras|1|1-0", match10.home.name + "|" + match10.away.name + "|" + match10.status + "|" + match10.scores);
		Notification goal = notifications().get(0);
		assertEquals("World Cup 2014: France - Honduras: 1-0", goal.extras.getCharSequence(Notification.EXTRA_TITLE) + ": "
				+ goal.extras.getCharSequence(Notification.EXTRA_TEXT));
		assertEquals(IntroActivity.class.getName(), shadowOf(goal.contentIntent).getSavedIntent().getComponent().getClassName());
		server.answers.put("all", "[" + summary("10", 1, "2-0") + "]");
		// Moving the main looper clock on a minute fires the next scheduled refresh, which fetches
		// the 2-0 answer.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		TestServer.waitFor(() -> "France - Honduras: 2-0".equals(notifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT)));
		assertEquals("2-0", match10.scores);
		// Two requests in all: the one at start and the one a minute later.
		assertEquals("[all, all]", server.keys.toString());
	}

	@Test
	public void remoteFetchSkipsUnknownIdsAndNotifiesOnlyLiveScoreChanges() {
		// Set to STARTING, so that status 1 with empty scores in its summary counts as a kick off,
		// not a goal.
		match12.status = MatchData.STARTING;
		// Id 99 matches nothing and is skipped; match 11 arrives with status 2 and 1-0, and match
		// 12 goes live without scores.
		server.answers.put("all", "[" + summary("99", 1, "5-0") + "," + summary("11", 2, "1-0") + "," + summary("12", 1, "") + "]");
		assertTrue(new RemoteFetchTask(app, null).fetchScores(url("all")));
		assertEquals("1-0", match11.scores);
		// Minute 12 shows match 12 was updated even though its scores stayed empty.
		assertEquals(12, match12.minute);
		// Neither update counts as a live score change, so nothing is posted.
		assertTrue(notifications().isEmpty());
	}

	/**
	 * Formats an event as "type minute side player", the form the expected string in the match
	 * test uses.
	 */
	static String event(Object item) {
		MatchEvent event = (MatchEvent) item;
		return event.type + " " + event.minute + " " + (event.home ? "home" : "away") + " " + event.player;
	}

	@Test
	public void matchFetchReadsScoresAndCardsAndNeedsAStatus() {
		// Country ids c1 and c2 are Colombia and Greece; "bad" has no minute and score, and "l x y
		// C" has no numeric minute, so neither yields an event.
		String record = "{\"country_id_1\":\"c1\",\"country_id_2\":\"c2\",\"serve\":\"r\",\"time_match\":90,"
				+ "\"scores\":[\"10 1-0\",\"bad\",\"80 2-0\"],\"cardlist\":[\"r 45 r A-B\",\"l x y C\",\"l 50 y D\"]";
		server.answers.put("5", record + ",\"status\":2}");
		// The same record with no status field, used to show a status is required.
		server.answers.put("6", record + "}");
		MatchData match = new MatchFetchTask(null).fetchMatch(url("5"));
		assertSame(AppSettings.colombia, match.home);
		assertSame(AppSettings.greece, match.away);
		assertEquals("2-0|2|90", match.scores + "|" + match.status + "|" + match.minute);
		String events = "";
		for (Object item : match.events) {
			events += event(item) + ",";
		}
		// The first event, type 0 at minute 0 on the away side, matches serve "r"; goals become
		// type 3 on the home side; "r 45 r A-B" becomes a type 2 away card for "A B" and "l 50 y
		// D" a type 1 home card.
		assertEquals("0 0 away ,3 10 home 1-0,3 80 home 2-0,2 45 away A B,1 50 home D,", events);
		// Nothing listens on port 1, so this fetch fails and does not hand back the last answer.
		assertNull(new MatchFetchTask(null).fetchMatch("http://127.0.0.1:1/wc-api.php?key=5"));
		// A record without a status gives null even though the server answers 200.
		assertNull(new MatchFetchTask(null).fetchMatch(url("6")));
	}

	@Test
	public void groupFetchSkipsAMalformedTeamAndKeepsTheRest() {
		// Zeroed first, so reading 3 proves the fetch wrote it.
		AppSettings.japan.points = 0;
		// In group c, team c3 has a non-numeric "mp" and team c4 a full row with 3 points.
		server.answers.put("group", "{\"listgroup\":{\"c\":{\"c3\":{\"mp\":\"x\"},"
				+ "\"c4\":{\"mp\":1,\"win\":1,\"draw\":0,\"lose\":0,\"gf\":2,\"ga\":0,\"pts\":3}}}}");
		assertTrue(new GroupFetchTask(null).fetchStandings(url("group")));
		assertEquals(3, AppSettings.japan.points);
		// The malformed c3 row is skipped without failing the whole fetch, so Ivory Coast keeps 0
		// played.
		assertEquals(0, AppSettings.ivoryCoast.played);
	}
}
