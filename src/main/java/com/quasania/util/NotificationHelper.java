/*
 * Posts a status-bar notification with the given id, title and message that opens IntroActivity
 * when tapped. It uses the older Notification constructor and setLatestEventInfo.
 */
package com.quasania.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.quasania.myworldcup2014.IntroActivity;
import com.quasania.myworldcup2014.R;

public class NotificationHelper {
	public static void showNotification(Context context,int id, String title,String message, boolean vibrate) {
		Notification notification = new Notification(R.drawable.ic_launcher, message,
				System.currentTimeMillis());
		
		// Auto-cancel removes the notification once it is tapped.
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notification.defaults = Notification.DEFAULT_SOUND;
		// Vibration is added to the sound default with |=, so both apply when vibrate is true.
		if (vibrate)
			notification.defaults |= Notification.DEFAULT_VIBRATE;
		Intent notificationIntent = new Intent(context,IntroActivity.class);
		// SINGLE_TOP reuses an IntroActivity already at the top of the stack instead of starting
		// another on top of it.
		notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
		notification.setLatestEventInfo(context, title, message, contentIntent);
		
		NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		
		// Posting again with the same id replaces the existing notification instead of adding a
		// second one.
		nm.notify(id, notification);
	}
}
