// Stand-in for the ad SDK's interstitial: no ad ever loads, so it is never loaded and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	public InterstitialAd(final Context pContext) {
	}

	public void setAdUnitId(final String pAdUnitId) {
	}

	public void loadAd(final AdRequest pAdRequest) {
	}

	public boolean isLoaded() {
		// Always false in this stub, unlike the real InterstitialAd, which returns true once an ad
		// has loaded.
		return false;
	}

	public void show() {
	}
}
