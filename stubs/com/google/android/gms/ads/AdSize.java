// Stand-in for the ad SDK's banner size; no ad is ever shown.
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();
}
