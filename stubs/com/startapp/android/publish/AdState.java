/*
 * Stand-in for the StartApp SDK's ad load states.
 */
package com.startapp.android.publish;

public enum AdState {
	UN_INITIALIZED, READY
}
