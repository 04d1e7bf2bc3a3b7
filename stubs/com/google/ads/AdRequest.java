/*
 * Stand-in for the old AdMob ad request; it carries nothing.
 */
package com.google.ads;

public class AdRequest {
}
