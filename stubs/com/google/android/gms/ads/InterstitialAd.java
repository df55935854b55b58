// Stand-in for the ad service's full-screen ad (not served here): it loads and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String id) {
	}

	public void setAdListener(AdListener listener) {
	}

	/**
	 * Here setAdListener, loadAd and show do nothing; the real class loads an ad, calls its
	 * listener and shows it.
	 */
	public void loadAd(AdRequest request) {
	}

	public void show() {
	}
}
