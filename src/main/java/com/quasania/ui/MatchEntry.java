package com.quasania.ui;

import java.io.Serializable;

/**
 * One team with its standings. The no-argument constructor gives a team not yet known.
 */
public class MatchEntry implements Serializable {
	public String name;
	public String code;
	public int flag;
	public int played;
	public int wins;
	public int draws;
	public int losses;
	public int goalsFor;
	public int goalsAgainst;
	public int points;

	/**
	 * Name and code start empty rather than null; the flag and every count start at zero.
	 */
	public MatchEntry() {
		super();
		name = "";
		code = "";
	}

	public MatchEntry(String name, String code, int flag) {
		super();
		this.name = name;
		this.code = code;
		this.flag = flag;
	}
}
