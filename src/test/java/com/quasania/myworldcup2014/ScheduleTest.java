/*
 * Robolectric tests for the schedule screen MatchActivity, its pager of GroupFragment pages, date
 * grouping, DateFormatter, and the match row adapter. AppSettings.useLocalTime and the scores of
 * the first shared match are static state that the tests change. @Before and @After reset them so
 * each test starts from UTC device time and Brazil-time display.
 */
package com.quasania.myworldcup2014;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.quasania.ui.GroupExpandableAdapter;
import com.quasania.ui.MatchData;
import com.quasania.util.DateFormatter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
	/**
	 * Shared static match, so a score written here survives into later tests unless restore clears
	 * it.
	 */
	final MatchData first = (MatchData) AppSettings.matches.get(0);

	@Before
	public void deviceInUtc() {
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		AppSettings.useLocalTime = false;
	}

	@After
	public void restore() {
		AppSettings.useLocalTime = false;
		first.scores = "";
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	static String row(View row) {
		return text(row, R.id.tvGroup) + "|" + text(row, R.id.tvCourtyard) + "|" + text(row, R.id.tvTime) + "|"
				+ text(row, R.id.tvLeftCountry) + "|" + text(row, R.id.tvScore) + "|" + text(row, R.id.tvRightCountry);
	}

	MatchActivity open() {
		MatchActivity activity = Robolectric.buildActivity(MatchActivity.class).setup().get();
		// Idling runs work posted during setup, so the pager's pages exist before a test reads
		// them.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	static ExpandableListView firstPage(MatchActivity activity) {
		// Returns the page 0 fragment already held by the pager, not a new one.
		Fragment page = (Fragment) activity.pager.getAdapter().instantiateItem(activity.pager, 0);
		return (ExpandableListView) page.getView().findViewById(R.id.expandableListView1);
	}

	@Test
	public void pagesListTheMatchesUnderExpandedDates() {
		MatchActivity activity = open();
		PagerAdapter pages = activity.pager.getAdapter();
		assertEquals(5, pages.getCount());
		assertEquals("Group|Rounds of 16|Quarter-final|Semi-final|Final", pages.getPageTitle(0) + "|" + pages.getPageTitle(1)
				+ "|" + pages.getPageTitle(2) + "|" + pages.getPageTitle(3) + "|" + pages.getPageTitle(4));
		ExpandableListView list = firstPage(activity);
		ExpandableListAdapter dates = list.getExpandableListAdapter();
		assertEquals(15, dates.getGroupCount());
		assertEquals("Thu Jun 12, 2014", dates.getGroup(0));
		// Page 0 has 15 date groups, indices 0 to 14, and the last one is expanded.
		assertTrue(list.isGroupExpanded(14));
		assertFalse(list.isGroupExpanded(15));
		// Row 0 of date 0 shows group, venue, kickoff, teams, and an empty score before any fetch.
		assertEquals("Group A|Arena Corinthians|20:00|Brazil||Croatia", row(dates.getChildView(0, 0, false, null, list)));
		activity.findViewById(R.id.imgLogo).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void timeToggleFlipsTheSettingAndRebuildsThePages() {
		MatchActivity activity = open();
		// The old page is kept to check that its refresh callback was removed when the pages were
		// rebuilt.
		GroupFragment old = (GroupFragment) activity.pager.getAdapter().instantiateItem(activity.pager, 0);
		assertEquals("Your time", activity.timeToggle.getText().toString());
		activity.timeToggle.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(old.handler.hasCallbacks(old.refreshTask));
		assertTrue(AppSettings.useLocalTime);
		assertEquals("Local time", activity.timeToggle.getText().toString());
		// Child 1 is the first match row, because child 0 is the date header; the same kickoff
		// reads 17:00 in local time and 20:00 otherwise.
		assertEquals("17:00", text(firstPage(activity).getChildAt(1), R.id.tvTime));
		activity.timeToggle.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(AppSettings.useLocalTime);
		assertEquals("Your time", activity.timeToggle.getText().toString());
		assertEquals("20:00", text(firstPage(activity).getChildAt(1), R.id.tvTime));
	}

	@Test
	public void pageReloadsFetchedScoresFiveSecondsAfterOpening() {
		MatchActivity activity = open();
		// The score is written straight into the shared match, standing in for a fetched one,
		// without a server.
		first.scores = "2-0";
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		// At four seconds the page has not reloaded, so the row still shows no score; the reload
		// lands by the fifth second.
		assertEquals("", text(firstPage(activity).getChildAt(1), R.id.tvScore));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("2-0", text(firstPage(activity).getChildAt(1), R.id.tvScore));
		assertFalse(firstPage(activity).isGroupExpanded(15));
	}

	@Test
	public void tappingAMatchOpensItsDetail() {
		ExpandableListView list = firstPage(open());
		// Flat position 3 counts date headers as rows; the test expects that position to be the
		// match with id 2.
		list.performItemClick(list.getChildAt(3), 3, 0);
		Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MatchDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(2, ((MatchData) detail.getSerializableExtra("match")).matchId);
	}

	@Test
	public void matchesGroupByDateInTheChosenZone() {
		GroupFragment page = new GroupFragment();
		// Built without an activity; loadMatches groups the matches up to endIndex 48 under date
		// labels.
		page.endIndex = 48;
		page.loadMatches();
		// Match 8 kicks off at 22:00 in Brazil on 14 June, 01:00 on the 15th in UTC.
		assertEquals(3, ((ArrayList) page.groupMatches.get("Sat Jun 14, 2014")).size());
		// Dates 12, 13, 14 and 15 June take label positions 0 to 3.
		assertEquals("Sun Jun 15, 2014", page.groupNames.get(3));
		AppSettings.useLocalTime = true;
		page = new GroupFragment();
		page.endIndex = 48;
		page.loadMatches();
		// Shown in Brazil time, match 8 stays on 14 June, so that day has four matches.
		assertEquals(4, ((ArrayList) page.groupMatches.get("Sat Jun 14, 2014")).size());
	}

	@Test
	public void dateFormatterReadsAndShowsBrazilTimeOrTheDevices() {
		Date late = DateFormatter.createDate(2014, 6, 14, 22, 0, 0);
		// The epoch value is 01:00 UTC on 15 June, so createDate reads its fields as Brazil time,
		// three hours behind UTC.
		assertEquals(1402794000000L, late.getTime());
		// true formats in Brazil time; false uses the device zone, which is UTC in these tests.
		assertEquals("22:00", DateFormatter.formatTime(late, true));
		assertEquals("01:00", DateFormatter.formatTime(late, false));
		assertEquals("Sat Jun 14, 2014", DateFormatter.formatDate(late, true));
		assertEquals("Sun Jun 15, 2014", DateFormatter.formatDate(late, false));
	}

	@Test
	public void rowsShowEachStatusAndDropAnEmptyGroupLabel() {
		MatchData live = new MatchData(49, AppSettings.spain, AppSettings.chile, "", new Date(), "Arena");
		// A started match shows its minute in the time slot and the live background.
		live.status = MatchData.STARTING;
		live.minute = 67;
		live.scores = "1-0";
		MatchData finished = new MatchData(50, AppSettings.spain, AppSettings.chile, "Group B", new Date(), "Arena");
		finished.status = 2;
		HashMap map = new HashMap();
		map.put("day", new ArrayList(Arrays.asList(live, finished)));
		GroupExpandableAdapter adapter = new GroupExpandableAdapter(RuntimeEnvironment.getApplication(), new ArrayList(Arrays.asList("day")), map);
		View row = adapter.getChildView(0, 0, false, null, null);
		// An empty group label removes the label view from the row rather than leaving it blank.
		assertNull(row.findViewById(R.id.tvGroup));
		assertEquals("67'", text(row, R.id.tvTime));
		assertEquals(R.drawable.living_bg, shadowOf(row.findViewById(R.id.linearContent).getBackground()).getCreatedFromResId());
		// A row scrolled off comes back as convertView: the labelled match drawn into the unlabelled row.
		assertEquals("Group B|Arena|Timeout|Spain||Chile", row(adapter.getChildView(0, 1, false, row, null)));
		// A fresh row for the finished match shows the same text as the reused one, and gets the
		// complete background.
		row = adapter.getChildView(0, 1, false, null, null);
		assertEquals("Group B|Arena|Timeout|Spain||Chile", row(row));
		assertEquals(R.drawable.complete_bg, shadowOf(row.findViewById(R.id.linearContent).getBackground()).getCreatedFromResId());
	}
}
