/*
 * Runs the launcher's pending action once its interstitial closes, and sets interstitialFailed on
 * an internal, invalid-request or no-fill load error.
 */
package com.lanravo.livewallpaper.nexusrain;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class AppInfoInterstitialListener extends AdListener {

	final AppLauncher info;

	AppInfoInterstitialListener(AppLauncher info) {
		this.info = info;
	}

	@Override
	public void onAdClosed() {
		// after the interstitial is closed
		info.runPendingAction();

	}

	@Override
	public void onAdFailedToLoad(int error) {
		// The three cases fall through to one assignment, and any other code leaves the flag
		// unchanged.
		switch (error) {
		case AdRequest.ERROR_CODE_INTERNAL_ERROR:
		case AdRequest.ERROR_CODE_INVALID_REQUEST:
		case AdRequest.ERROR_CODE_NO_FILL:
			info.interstitialFailed = true;
		}
	}

}
