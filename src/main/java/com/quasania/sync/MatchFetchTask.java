/*
 * Loads one match's detail JSON on a background thread into a fresh MatchData: teams from
 * AppSettings.teamIndex, an event timeline of kick-off, score changes and cards, media URL lists,
 * status and minute. onPostExecute sends the result to the handler as message 1 with the MatchData
 * as its obj. The result is null when the fetch or required parsing fails, and it is sent even
 * then, so receivers must check for null.
 */
package com.quasania.sync;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.quasania.myworldcup2014.AppSettings;
import com.quasania.ui.MatchData;
import com.quasania.ui.MatchEntry;
import com.quasania.ui.MatchEvent;

import org.json.JSONArray;
import org.json.JSONObject;

public class MatchFetchTask extends AsyncTask {
	Handler handler;

	public MatchFetchTask(Handler handler) {
		super();
		this.handler = handler;
	}

	protected MatchData fetchMatch(String... param) {
		String url = param[0];
		MatchData match = new MatchData();
		HttpFetcher fetcher = new HttpFetcher();
		String response = fetcher.fetch(url, HttpFetcher.HTTP_GET);

		if (response != null) {
			try {
				JSONObject jsonObject = new JSONObject(response);
				String homeCountryId = jsonObject.getString("country_id_1");
				String awayCountryId = jsonObject.getString("country_id_2");

				match.home = (MatchEntry) AppSettings.teamIndex.get(homeCountryId);
				match.away = (MatchEntry) AppSettings.teamIndex.get(awayCountryId);

				String serve = jsonObject.getString("serve");
				// Kick-off is always the first event, type 0 at minute 0; its home flag is true
				// only when "serve" is "l".
				MatchEvent startEvent = new MatchEvent(0, 0, serve.equals("l"), "");
				match.events.add(startEvent);

				JSONArray scoreArray = jsonObject.getJSONArray("scores");
				String[] score = null;

				for (int i = 0; i < scoreArray.length(); i++) {
					try {
						// Each score entry is "minute score", e.g. "67 2-1" adds a type 3 home
						// event at minute 67 with text "2-1"; an entry whose minute does not parse
						// is skipped.
						score = scoreArray.get(i).toString().split(" ");

						int minute = Integer.parseInt(score[0]);
						MatchEvent scoreEvent = new MatchEvent(3, minute, true, score[1]);
						match.events.add(scoreEvent);
					} catch (Exception e) {
					}
				}

				// score keeps the last split entry, so match.scores takes the last element's
				// score, e.g. "2-1"; it stays "" when the array is empty. A last entry with no
				// second token throws here and makes the whole fetch return null.
				if (score != null) {
					match.scores = score[1];
				}

				JSONArray cardListArray = jsonObject.getJSONArray("cardlist");

				for (int i = 0; i < cardListArray.length(); i++) {
					try {
						// Card entries are side, minute, colour and name, e.g. "r 34 y
						// Player-Name" gives a yellow (type 1) away card at 34 for "Player Name";
						// "l" means home and "r" in the third token means red (type 2).
						String[] cardList = cardListArray.get(i).toString().split(" ");
						int minute = Integer.parseInt(cardList[1]);
						boolean home = cardList[0].equals("l");
						int codeType = cardList[2].equals("r") ? 2 : 1;
						String player = cardList[3].replace("-", " ");

						MatchEvent cardEvent = new MatchEvent(codeType, minute, home, player);
						match.events.add(cardEvent);
					} catch (Exception e) {
					}
				}

				// The three media arrays are optional; a missing one leaves its list empty.
				try {
					JSONArray lineUpUrlArray = jsonObject.getJSONArray("line_up_url");

					for (int i = 0; i < lineUpUrlArray.length(); i++) {
						match.lineUpUrls.add(lineUpUrlArray.get(i).toString());
					}
				} catch (Exception e) {
				}

				try {
					JSONArray pictureUrlArray = jsonObject.getJSONArray("picture_url");

					for (int i = 0; i < pictureUrlArray.length(); i++) {
						match.pictureUrls.add(pictureUrlArray.get(i).toString());
					}
				} catch (Exception e) {
				}

				try {
					JSONArray videoUrlArray = jsonObject.getJSONArray("video_url");

					for (int i = 0; i < videoUrlArray.length(); i++) {
						match.videoUrls.add(videoUrlArray.get(i).toString());
					}
				} catch (Exception e) {
				}

				// Unlike the media arrays, these two are required: a missing one makes the whole
				// fetch return null.
				match.status = jsonObject.getInt("status");
				match.minute = jsonObject.getInt("time_match");

				return match;
			} catch (Exception e) {
			}
		}

		return null;
	}

	protected void onMatchLoaded(MatchData match) {
		super.onPostExecute(match);

		if (handler != null) {
			Message msg = Message.obtain(handler, 1, match);
			handler.sendMessage(msg);
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		return fetchMatch((String) params[0]);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		onMatchLoaded((MatchData)result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
