/*
 * Serializable record for one match: teams, group label, date, venue, status, live minute, score
 * text and lists of timeline events and media URLs. STARTING means in play and UPCOMING means not
 * started; GroupExpandableAdapter treats any other status as finished.
 */
package com.quasania.ui;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class MatchData implements Serializable {
	public static final int STARTING = 1;
	public static final int UPCOMING = 0;

	public MatchEntry home;
	public MatchEntry away;
	public String group;
	public Date date;
	public String venue;
	public int matchId;
	public int status;
	public int minute;
	public String scores;
	public ArrayList extraList;
	public ArrayList lineUpUrls;
	public ArrayList pictureUrls;
	public ArrayList videoUrls;
	public ArrayList events;
	public String extraInfo;

	/**
	 * Fills every field except extraInfo with an empty default; minute is -1 and status is
	 * UPCOMING.
	 */
	public MatchData() {
		super();
		home = new MatchEntry();
		away = new MatchEntry();
		date = new Date();
		group = "";
		venue = "";
		scores = "";
		extraList = new ArrayList();
		lineUpUrls = new ArrayList();
		events = new ArrayList();
		pictureUrls = new ArrayList();
		videoUrls = new ArrayList();
		minute = -1;
		status = UPCOMING;
		matchId = 0;
	}

	/**
	 * status is not assigned, so it keeps the int default 0, which equals UPCOMING; minute starts
	 * at 0.
	 */
	public MatchData(int matchId, MatchEntry home, MatchEntry away, String group, Date date, String venue) {
		super();
		this.home = home;
		this.matchId = matchId;
		this.away = away;
		this.extraList = new ArrayList();
		this.group = group;
		this.date = date;
		this.venue = venue;
		this.minute = 0;
		this.lineUpUrls = new ArrayList();
		this.events = new ArrayList();
		this.pictureUrls = new ArrayList();
		this.videoUrls = new ArrayList();
		this.scores = "";
		this.extraInfo = "";
	}
}
