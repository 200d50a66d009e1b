package com.appbrain;

import android.content.Context;

/**
 * Stand-in for AppBrain's entry point (an ad service, not rebuilt): a(context) starts it, a() is
 * the instance, and it has nothing to show, so b answers the interstitial's listener a(false).
 */
public class e_2 {
	private static final e_2 instance = new e_2();

	public static void a(Context context) {
	}

	public static e_2 a() {
		return instance;
	}

	public void b(Context context, a_2 interstitial) {
		interstitial.listener.a(false);
	}
}
