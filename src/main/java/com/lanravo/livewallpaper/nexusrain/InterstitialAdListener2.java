/*
 * Handles interstitial ad events for Settings: closing the ad runs Settings.finishIfExit, and some
 * load failures set the appBrainFallback flag on Settings.
 */
package com.lanravo.livewallpaper.nexusrain;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class InterstitialAdListener2 extends AdListener {

	final Settings settings;
	
	InterstitialAdListener2(Settings settings) {
		this.settings = settings;
	}

	@Override
	public void onAdClosed() {
		settings.finishIfExit();
	}
	
	@Override
	public void onAdFailedToLoad(int errorCode) {
		// Only internal-error, invalid-request and no-fill codes raise the flag; any other code
		// leaves it unchanged.
		if(errorCode == AdRequest.ERROR_CODE_INTERNAL_ERROR
			|| errorCode == AdRequest.ERROR_CODE_INVALID_REQUEST
			|| errorCode == AdRequest.ERROR_CODE_NO_FILL) {
			settings.appBrainFallback = true;
		}
	}

}
