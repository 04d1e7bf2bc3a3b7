/*
 * Stand-in for the StartApp SDK's ad preferences; it carries nothing.
 */
package com.startapp.android.publish.model;

public class AdPreferences {
}
