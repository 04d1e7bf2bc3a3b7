/*
 * Stand-in for the StartApp SDK's ad placements.
 */
package com.startapp.android.publish.model;

public enum AdPlacement {
	INAPP_BANNER, INAPP_FULL_SCREEN, INAPP_NATIVE
}
