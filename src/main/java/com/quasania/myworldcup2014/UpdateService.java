/*
 * Posts updateTask to handler once per start command and removes any pending run when the service
 * is destroyed. Binding is not supported, since onBind returns null.
 */
package com.quasania.myworldcup2014;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

public class UpdateService extends Service {
	String url = AppSettings.scoresUrl + "?key=all";
	Handler handler = new Handler();
	Runnable updateTask = new UpdateTask(this);
	Context context;

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onStart(Intent intent, int startId) {
		this.context = this;
		handler.post(updateTask);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		handler.removeCallbacks(updateTask);
	}
}
