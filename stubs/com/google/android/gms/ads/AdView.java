// Stand-in for the ad SDK's banner view: an empty view; no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(final Context pContext) {
		super(pContext);
	}

	public void setAdSize(final AdSize pAdSize) {
	}

	public void setAdUnitId(final String pAdUnitId) {
	}

	/**
	 * Does nothing in this stub; the real AdView requests an ad and shows it in the banner.
	 */
	public void loadAd(final AdRequest pAdRequest) {
	}
}
