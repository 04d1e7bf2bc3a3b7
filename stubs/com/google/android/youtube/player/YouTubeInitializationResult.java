/*
 * Stand-in for the YouTube player API's failure reasons: one the user can recover from, one not.
 */
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum YouTubeInitializationResult {
	RECOVERABLE, UNRECOVERABLE;

	public boolean isUserRecoverableError() {
		return this == RECOVERABLE;
	}

	public Dialog getErrorDialog(Activity activity, int requestCode) {
		return new AlertDialog.Builder(activity).setMessage("The player needs an update").create();
	}
}
