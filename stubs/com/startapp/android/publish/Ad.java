/*
 * Stand-in for the StartApp SDK's ad: holds its load state and last error, no ad network.
 */
package com.startapp.android.publish;

import android.content.Context;

public class Ad {
	protected final Context context;
	private AdState state = AdState.UN_INITIALIZED;
	private String errorMessage;

	public Ad(Context context) {
		this.context = context;
	}

	public AdState getState() {
		return state;
	}

	public void setState(AdState state) {
		this.state = state;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
}
