/*
 * Fetches group standings JSON on a background thread and writes each team's table figures into
 * the shared AppSettings.teamIndex entries. doInBackground takes its first argument as the URL and
 * calls fetchStandings. onPostExecute then runs on the main thread and passes the Boolean result
 * to onStandingsLoaded, which sends empty message 1 only on success. Teams are looked up by group
 * letter plus position 1 to 4, e.g. "c3".
 */
package com.quasania.sync;

import android.os.AsyncTask;
import android.os.Handler;

import com.quasania.myworldcup2014.AppSettings;
import com.quasania.ui.MatchEntry;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

public class GroupFetchTask extends AsyncTask {
	Handler handler;
	/**
	 * Group letters in lookup order; each letter is both a key under "listgroup" and the prefix of
	 * a teamIndex key.
	 */
	ArrayList groupNames = new ArrayList(Arrays.asList("a", "b", "c", "d", "e", "f", "g", "h"));

	public GroupFetchTask(Handler handler) {
		this.handler = handler;
	}

	protected Boolean fetchStandings(String... param) {
		String url = param[0];
		HttpFetcher fetcher = new HttpFetcher();
		String response = fetcher.fetch(url, HttpFetcher.HTTP_GET);

		if (response != null) {
			try {
				JSONObject jsonObject = new JSONObject(response);
				JSONObject groupObject = jsonObject.getJSONObject("listgroup");

				// A group missing from the JSON throws inside this iteration and is skipped by its
				// catch, so the remaining groups still load.
				for (int i = 0; i < groupNames.size(); i++) {
					try {
						String group = (String) groupNames.get(i);
						JSONObject standingObject = groupObject.getJSONObject(group);

						// Four teams per group, giving position keys such as "a1" to "a4".
						for (int j = 0; j < 4; j++) {
							String code;
							MatchEntry entry;

							// a failed team lookup ends this group
							try {
								code = group + (j + 1);
								entry = (MatchEntry) AppSettings.teamIndex.get(code);
							} catch (Exception e) {
								break;
							}

							try {
								// The JSON keys each team by entry.code, not by the position key;
								// a null entry or a missing key throws and skips only this team.
								JSONObject entryObject = standingObject.getJSONObject(entry.code);

								entry.played = entryObject.getInt("mp");
								entry.wins = entryObject.getInt("win");
								entry.draws = entryObject.getInt("draw");
								entry.losses = entryObject.getInt("lose");
								entry.goalsFor = entryObject.getInt("gf");
								entry.goalsAgainst = entryObject.getInt("ga");
								entry.points = entryObject.getInt("pts");

								// Stores the updated entry again under its position key.
								AppSettings.teamIndex.remove(code);
								AppSettings.teamIndex.put(code, entry);
							} catch (Exception e) {
							}
						}
					} catch (Exception e) {
					}
				}

				// True once the body parsed and held "listgroup", even if some groups or teams
				// were skipped.
				return true;
			} catch (Exception e) {
			}
		}

		// Reached when there was no response or the body lacked a "listgroup" object.
		return false;
	}

	protected void onStandingsLoaded(Boolean result) {
		super.onPostExecute(result);

		// Message 1 carries no data; receivers read the updated figures from teamIndex.
		if (result && handler != null) {
			handler.sendEmptyMessage(1);
		}
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		return fetchStandings((String) arg0[0]);
	}

	@Override
	protected void onPostExecute(Object result) {
		onStandingsLoaded((Boolean) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

}
