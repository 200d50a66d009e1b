package com.appbrain;

/**
 * Stand-in for AppBrain's interstitial (an ad service, not rebuilt): a(listener) sets its
 * listener.
 */
public class a_2 {
	l listener;

	public void a(l listener) {
		this.listener = listener;
	}
}
