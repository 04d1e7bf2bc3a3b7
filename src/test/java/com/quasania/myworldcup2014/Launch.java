/*
 * Drives the app under Robolectric the way a user would, then prints what each screen shows. run
 * starts the launch activity, then for each step in the taps property it applies the step,
 * settles, and prints. The runner keeps its own back stack of activity controllers and a map of
 * created services. follow updates both from the intents the app started and the activities it
 * finished, and settle keeps calling it until nothing changes. show prints the visible text, plus
 * any toast or notification that was not printed before.
 */
package com.quasania.myworldcup2014;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app under Robolectric, its host, plays the steps in -Dtaps and prints each screen:
 * mvn -q test -Dtest=Launch -Dscores=http://127.0.0.1:8080/wc-api.php -Dtaps=btnHome,expandableListView1@1
 * A step is a view id name (clicked), name@n (item n of that list clicked, flat position), back,
 * or +N (N seconds pass on the app's clock). The screen is a tall phone's, so lists show more rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class Launch {
	final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Back stack of activity controllers, with the resumed one last; top() reads the last entry,
	 * so callers check isEmpty first.
	 */
	final ArrayList<ActivityController<? extends Activity>> stack = new ArrayList<>();
	/**
	 * Created services keyed by class name, so a second start of the same class reuses its
	 * controller.
	 */
	final HashMap<String, ServiceController<? extends Service>> services = new HashMap<>();
	/**
	 * Grows by one entry per created service and is handed whole to the ActivityManager shadow, so
	 * code asking for running services sees all of them.
	 */
	final ArrayList<RunningServiceInfo> running = new ArrayList<>();
	/**
	 * Identity set, so a notification counts as printed by object identity rather than by equals.
	 */
	final Set<Notification> notified = Collections.newSetFromMap(new IdentityHashMap<Notification, Boolean>());
	/**
	 * Toast count already reported; show prints only when the shadow's count has grown past it.
	 */
	int toasts = 0;
	/**
	 * Shared across all services; the pre-increment makes the first start command carry id 1.
	 */
	int startId = 0;

	@Test
	public void run() throws Exception {
		if (System.getProperty("scores") != null) {
			AppSettings.scoresUrl = System.getProperty("scores");
		}
		startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		settle();
		show("start");
		// Splitting an empty taps value gives one empty step, which the trim check skips; once the
		// app has closed, later steps are skipped without output.
		for (String tap : System.getProperty("taps", "").split(",")) {
			if (tap.trim().isEmpty() || stack.isEmpty()) {
				continue;
			}
			step(tap.trim());
			settle();
			show(tap.trim());
		}
	}

	Activity top() {
		return stack.get(stack.size() - 1).get();
	}

	void startActivity(Intent intent) throws ClassNotFoundException {
		// Only explicit intents reach here, because follow hands intents without a component to
		// the printout instead.
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		if (!stack.isEmpty()) {
			// The old top is paused and stopped before the new activity is set up, so only the
			// newest one stays resumed.
			stack.get(stack.size() - 1).pause().stop();
		}
		stack.add(Robolectric.buildActivity(cls, intent).setup());
	}

	// A service is created once; starting it again only delivers another start command, as Android does.
	void startService(Intent intent) throws ClassNotFoundException {
		String name = intent.getComponent().getClassName();
		ServiceController<? extends Service> service = services.get(name);
		if (service == null) {
			service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
			services.put(name, service);
			RunningServiceInfo info = new RunningServiceInfo();
			info.service = intent.getComponent();
			running.add(info);
			shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(running);
		}
		// Each call, including the first, delivers a start command with the intent, as a real
		// start would.
		service.withIntent(intent).startCommand(0, ++startId);
	}

	// Starts what the app asked to start and closes what it finished; true when anything changed.
	boolean follow() throws ClassNotFoundException {
		boolean changed = false;
		Intent intent;
		while ((intent = shadowOf(app).getNextStartedService()) != null) {
			startService(intent);
			changed = true;
		}
		while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
			changed = true;
			// Implicit intents, such as a store link, have no component and are only printed.
			if (intent.getComponent() == null) {
				System.out.println("  handed to another app: " + intent.getAction() + " " + intent.getData());
			} else {
				startActivity(intent);
			}
		}
		// Pops every finishing top in turn; the activity below is restarted and resumed, and if
		// that one is finishing too the loop pops it as well.
		while (!stack.isEmpty() && top().isFinishing()) {
			stack.remove(stack.size() - 1).pause().stop().destroy();
			if (!stack.isEmpty()) {
				stack.get(stack.size() - 1).restart().resume();
			}
			changed = true;
		}
		return changed;
	}

	// Runs the main looper and the background tasks until both stay quiet, for at most 20 seconds.
	void settle() throws Exception {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		// quiet counts consecutive idle rounds and three are needed in a row; the 400-round cap at
		// 50 ms a round bounds the wait at 20 seconds.
		for (int quiet = 0, round = 0; quiet < 3 && round < 400; round++) {
			looper.idle();
			// follow is the first operand, so it runs every round even when the looper or pool is
			// still busy.
			boolean busy = follow() || !looper.isIdle() || pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
			quiet = busy ? 0 : quiet + 1;
			// Pool tasks run on real threads, so the sleep gives them wall-clock time to finish
			// between checks.
			Thread.sleep(50);
		}
	}

	void step(String tap) {
		if (tap.equals("back")) {
			top().onBackPressed();
			return;
		}
		if (tap.startsWith("+")) {
			// For example "+5" advances the main looper's clock five seconds and runs whatever was
			// posted to fall due within it.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(tap.substring(1))));
			return;
		}
		// "list@3" splits into the id name "list" and the flat position 3; a plain name gives one
		// part and is clicked.
		String[] parts = tap.split("@");
		View view = find(top().getWindow().getDecorView(), app.getResources().getIdentifier(parts[0], "id", app.getPackageName()));
		if (view == null) {
			System.out.println("  no " + parts[0] + " on screen");
		} else if (parts.length == 1) {
			view.performClick();
		} else {
			AbsListView list = (AbsListView) view;
			int n = Integer.parseInt(parts[1]);
			// The child index is the flat position minus the first visible position; with rows
			// from 2 on screen, item 5 is child 3.
			list.performItemClick(list.getChildAt(n - list.getFirstVisiblePosition()), n, list.getItemIdAtPosition(n));
		}
	}

	static boolean onScreen(View view) {
		// isShown needs the view and every ancestor visible; getGlobalVisibleRect is false for a
		// view clipped wholly off screen, so rows below the tall screen are ignored.
		return view.isShown() && view.getGlobalVisibleRect(new Rect());
	}

	static View find(View view, int id) {
		// Depth-first search that prunes hidden subtrees and returns the first on-screen match in
		// child order.
		if (!onScreen(view)) {
			return null;
		}
		if (view.getId() == id) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), id);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	static void print(View view) {
		if (!onScreen(view)) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			print(((ViewGroup) view).getChildAt(i));
		}
	}

	void show(String step) {
		System.out.println("== " + step + ": " + (stack.isEmpty() ? "app closed" : top().getClass().getSimpleName()));
		if (!stack.isEmpty()) {
			print(top().getWindow().getDecorView());
		}
		// Several toasts shown in one step still print once, with only the latest text.
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
		}
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		for (Notification notification : shadowOf(manager).getAllNotifications()) {
			// add is false for a notification printed at an earlier step, so each one appears
			// once.
			if (notified.add(notification)) {
				System.out.println("  notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
						+ ": " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
			}
		}
	}
}
