/*
 * Makes the given banner AdView visible as soon as an ad has loaded, and skips a null view without
 * error.
 */
package com.lanravo.livewallpaper.nexusrain;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Ad listener.
 */
class AppInfoAdListener extends AdListener {

	/**
	 * Null is allowed, and onAdLoaded then changes nothing.
	 */
	private final AdView adView;

	final AppLauncher info;

	AppInfoAdListener(AppLauncher info, AdView adView) {
		this.info = info;
		this.adView = adView;
	}

	@Override
	public void onAdLoaded() {
		// Show the ad
		if ( adView != null ) {
			adView.setVisibility(View.VISIBLE);
		}
	}
}
