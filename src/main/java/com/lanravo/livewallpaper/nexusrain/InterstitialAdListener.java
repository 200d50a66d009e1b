/*
 * Ties an interstitial to the launcher: closing it runs the pending action, and an internal,
 * invalid-request or no-fill load failure sets interstitialFailed.
 */
package com.lanravo.livewallpaper.nexusrain;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class InterstitialAdListener extends AdListener{
	final AppLauncher launcher;
	InterstitialAdListener(AppLauncher launcher) {
		this.launcher = launcher;
	}
	@Override
	public void onAdClosed() {
		// after the interstitial is closed
		launcher.runPendingAction();
	}
	@Override
	public void onAdFailedToLoad ( int error ) {
		// The three codes fall through to the same flag, and other codes, such as network errors,
		// change nothing.
		switch ( error ) {
			case AdRequest.ERROR_CODE_INTERNAL_ERROR :
			case AdRequest.ERROR_CODE_INVALID_REQUEST :
			case AdRequest.ERROR_CODE_NO_FILL :
				launcher.interstitialFailed = true ;
		}
	}

}
