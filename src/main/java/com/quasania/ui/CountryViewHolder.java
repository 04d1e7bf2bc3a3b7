/*
 * Holds the flag and standings views of one country row, filled by
 * ExpandableMatchAdapter.getChildView and stored as that row's tag.
 */
package com.quasania.ui;

import android.widget.ImageView;
import android.widget.TextView;

class CountryViewHolder {
	ImageView flag;
	TextView name;
	TextView played;
	TextView wins;
	TextView draws;
	TextView losses;
	TextView goalsFor;
	TextView goalsAgainst;
	TextView points;

	final ExpandableMatchAdapter adapter;

	CountryViewHolder(ExpandableMatchAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
