/*
 * Refreshes the shared AppSettings.matches list from a JSON array of match summaries, updating
 * each match's teams, status, score text and minute in place. When a live match's score text
 * changes, it posts a notification. On the main thread, empty message 1 goes to the handler only
 * when the array parsed.
 */
package com.quasania.sync;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.quasania.myworldcup2014.AppSettings;
import com.quasania.myworldcup2014.R;
import com.quasania.ui.MatchData;
import com.quasania.ui.MatchEntry;
import com.quasania.util.NotificationHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public class RemoteFetchTask extends AsyncTask {
	Handler handler;
	Context context;

	public RemoteFetchTask(Context context, Handler handler) {
		this.handler = handler;
		this.context = context;
	}

	protected Boolean fetchScores(String... param) {
		String url = param[0];
		MatchData match;
		HttpFetcher fetcher = new HttpFetcher();
		String response = fetcher.fetch(url, HttpFetcher.HTTP_GET);

		if (response != null) {
			try {
				JSONArray dataArray = new JSONArray(response);

				for (int i = 0; i < dataArray.length(); i++) {
					try {
						JSONObject matchObject = dataArray.getJSONObject(i);
						int id = matchObject.getInt("id");
						// id is 1-based: id 5 updates index 4; an id outside the list throws and
						// skips only this element.
						match = (MatchData) AppSettings.matches.get(id - 1);

						String homeCountryID = matchObject.getString("country_id_1");
						String awayCountryID = matchObject.getString("country_id_2");

						match.home = (MatchEntry) AppSettings.teamIndex.get(homeCountryID);
						match.away = (MatchEntry) AppSettings.teamIndex.get(awayCountryID);

						// A missing status keeps the previous value.
						try {
							match.status = matchObject.getInt("status");
						} catch (Exception e) {
						}

						String oldScores = match.scores;
						match.scores = matchObject.getString("scores");

						// Notifies only when the score text differs and the match is STARTING,
						// e.g. "Home - Away: 1-0"; both MatchData constructors set scores to "",
						// so the first comparison has a value.
						if (!oldScores.equals(match.scores)) {
							if (match.status == MatchData.STARTING) {
								StringBuffer buff = new StringBuffer();
								buff.append(match.home.name).append(" - ");
								buff.append(match.away.name).append(": ").append(match.scores);
								NotificationHelper.showNotification(context, match.matchId,
										context.getResources().getString(R.string.application_name),
										buff.toString(), true);
							}
						}

						match.minute = matchObject.getInt("time_match");

						// Writes the same object back at the same index.
						AppSettings.matches.set(id - 1, match);
					} catch (Exception e) {
					}
				}

				Log.i("MY_WC", "Updating data");

				// True even if every element was skipped.
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return false;
	}

	protected void onScoresLoaded(Boolean result) {
		super.onPostExecute(result);

		if (handler != null) {
			if (result) {
				handler.sendEmptyMessage(1);
			}
		}
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		return fetchScores((String) arg0[0]);
	}

	@Override
	protected void onPostExecute(Object result) {
		onScoresLoaded((Boolean) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
