/*
 * Shows the banner AdView it was given once an ad finishes loading; other AdListener events keep
 * their inherited behavior.
 */
package com.lanravo.livewallpaper.nexusrain;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class BannerAdListener extends AdListener {

	private final AdView adView;
	final Settings settings;
	
	BannerAdListener(Settings settings, AdView adView) {
		this.settings = settings;
		this.adView = adView;
	}
	
	@Override
	public void onAdLoaded() {
		// A null adView is skipped instead of throwing.
		if(adView != null) adView.setVisibility(View.VISIBLE);
	}
	
}
