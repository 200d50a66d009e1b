/*
 * Shows the banner AdView when its ad loads; until then the view keeps whatever visibility it had,
 * and a null view is ignored.
 */
package com.lanravo.livewallpaper.nexusrain;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Ad listener.
 */
class AppLauncherAdListener extends AdListener {

	private final AdView adView;
	final AppLauncher launcher;

	AppLauncherAdListener(AppLauncher launcher, AdView adView) {
		this.launcher = launcher;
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
