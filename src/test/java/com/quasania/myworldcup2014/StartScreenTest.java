/*
 * Robolectric tests for the launcher IntroActivity, with its countdown, buttons and native ad, and
 * for the Startup boot receiver. start puts a kickoff a given distance from the wall clock before
 * setup, so onCreate computes the countdown from it. Real time passes during a test, so countdown
 * assertions either allow slack in the seconds or add 900 ms to absorb it.
 */
package com.quasania.myworldcup2014;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.Collections;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
	/**
	 * Millisecond units, matching Date and System.currentTimeMillis.
	 */
	static final long SECOND = 1000, HOUR = 3600 * SECOND, DAY = 24 * HOUR;
	final Application app = RuntimeEnvironment.getApplication();

	// Starts the launcher activity with kickoff that far from now.
	IntroActivity start(long toKickoff) {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(IntroActivity.class.getName(), launch.getComponent().getClassName());
		ActivityController<IntroActivity> controller = Robolectric.buildActivity(IntroActivity.class, launch);
		// Set on the controller's activity before setup, so kickoff is in place when onCreate
		// runs.
		controller.get().kickoff = new Date(System.currentTimeMillis() + toKickoff);
		return controller.setup().get();
	}

	String startedService() {
		Intent intent = shadowOf(app).getNextStartedService();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	@Test
	public void countsDownTicksStartsUpdatesAndShowsTheNativeAd() throws Exception {
		IntroActivity activity = start(3 * DAY + 2 * HOUR + 30 * SECOND);
		assertEquals("3 DAYS", activity.dayView.getText().toString());
		// Seconds may read 00 to 39, allowing the thirty seconds to tick down while setup runs.
		assertTrue(activity.timeView.getText().toString().matches("02 : 00 : [0-3]\\d"));
		// Moving kickoff an hour later and letting a second pass shows that each tick recomputes
		// from kickoff.
		activity.kickoff = new Date(activity.kickoff.getTime() + HOUR);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(activity.timeView.getText().toString().matches("03 : 00 : [0-3]\\d"));
		assertEquals(200, activity.findViewById(R.id.linearBottom).getBackground().getAlpha());
		// Opening the start screen also starts the update service.
		assertEquals(UpdateService.class.getName(), startedService());
		TestServer.waitFor(() -> activity.nativeAd != null);
		// The ad is set asynchronously, so waitFor polls before the log is checked.
		assertEquals("Impression sent", ShadowLog.getLogsForTag("StartApp").get(0).msg);
	}

	@Test
	public void afterKickoffTheCountdownIsHiddenAndBackCloses() {
		IntroActivity activity = start(-SECOND);
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.relativeRight).getVisibility());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void countdownPadsEachPartAndTicksOnOverTheDayBoundary() {
		IntroActivity activity = start(-SECOND);
		// The extra 900 ms keeps the milliseconds that pass before run from dropping a whole
		// second, so the parts show as 05, 03 and 07, zero-padded.
		activity.kickoff = new Date(System.currentTimeMillis() + 2 * DAY + 5 * HOUR + 3 * 60 * SECOND + 7 * SECOND + 900);
		new CountdownTask(activity).run();
		assertEquals("2 DAYS", activity.dayView.getText().toString());
		assertEquals("05 : 03 : 07", activity.timeView.getText().toString());
		activity.kickoff = new Date(System.currentTimeMillis() + 2 * HOUR + 900);
		new CountdownTask(activity).run();
		// Under one day left, the day view reads TODAY.
		assertEquals("TODAY", activity.dayView.getText().toString());
		assertEquals("02 : 00 : 00", activity.timeView.getText().toString());
		// Exactly one day left reads "1 DAYS" with a zero time.
		activity.kickoff = new Date(System.currentTimeMillis() + DAY + 900);
		new CountdownTask(activity).run();
		assertEquals("1 DAYS", activity.dayView.getText().toString());
		assertEquals("00 : 00 : 00", activity.timeView.getText().toString());
	}

	@Test
	public void startButtonsVibrateAndOpenTheirScreens() {
		IntroActivity activity = start(-SECOND);
		assertEquals("Matches|Groups|Vote", ((TextView) activity.findViewById(R.id.btnHome)).getText() + "|"
				+ ((TextView) activity.findViewById(R.id.btnGroup)).getText() + "|" + ((TextView) activity.findViewById(R.id.btnVote)).getText());
		activity.findViewById(R.id.btnHome).performClick();
		// The home button vibrates before opening the schedule.
		assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
		assertEquals(MatchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.btnGroup).performClick();
		assertEquals(GroupActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.btnVote).performClick();
		Intent vote = shadowOf(app).getNextStartedActivity();
		// Vote opens a store page with an implicit ACTION_VIEW intent, not an activity of the app.
		assertEquals(Intent.ACTION_VIEW, vote.getAction());
		assertEquals("http://play.google.com/store/apps/details?id=com.quasania.myworldcup2014", vote.getDataString());
	}

	@Test
	public void bootStartsTheUpdateServiceUnlessItRuns() {
		// A time change does not start the service; boot completion does.
		app.sendBroadcast(new Intent("android.intent.action.TIME_SET"));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(startedService());
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(UpdateService.class.getName(), startedService());
		RunningServiceInfo running = new RunningServiceInfo();
		running.service = new ComponentName(app, UpdateService.class);
		// Once the ActivityManager lists the update service as running, a boot broadcast delivered
		// straight to Startup starts nothing.
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
		new Startup().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertNull(startedService());
	}
}
