/*
 * One row of a match timeline: type 0 kick-off, 1 yellow card, 2 red card or 3 score change as
 * MatchFetchTask builds them, with minute, side and either a player name or the score text.
 */
package com.quasania.ui;

import java.io.Serializable;

public class MatchEvent implements Serializable {
	public int type;
	public int minute;
	public boolean home;
	public String player;
	
	public MatchEvent() {
		super();
		type = 0;
		minute = 0;
		home = false;
		player = "";
	}
	
	public MatchEvent(int type, int minute, boolean home, String player) {
		super();
		this.type = type;
		this.minute = minute;
		this.home = home;
		this.player = player;
	}
}
