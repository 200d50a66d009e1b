package com.appbrain;

/**
 * Stand-in for AppBrain's interstitial listener (an ad service, not rebuilt): a(boolean) says
 * whether the ad was shown.
 */
public interface l {
	void a();

	void a(boolean shown);

	void b();
}
