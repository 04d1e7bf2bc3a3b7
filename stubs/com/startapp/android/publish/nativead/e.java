/*
 * Stand-in for the StartApp SDK's native ad image sizes.
 */
package com.startapp.android.publish.nativead;

public enum e {
	SIZE150X150(150, 150);

	private final int width;
	private final int height;

	e(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
