/*
 * Shows the launcher screen and sends its two buttons and the back key down one path: each sets
 * pendingAction, and runWithAds either puts an ad in front of it or calls runPendingAction at
 * once. setupAds runs during onCreate. It starts a hidden banner and an interstitial load with one
 * request, and it starts AppBrain. The flags interstitialShown and interstitialFailed allow at
 * most one full-screen ad per launcher instance. runPendingAction is package-private so the ad
 * listeners can run the action once their ad is done.
 */
package com.lanravo.livewallpaper.nexusrain;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.appbrain.a_2;
import com.appbrain.e_2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The launcher screen: preview the wallpaper, open its settings or leave, each through the ads.
 */
public class AppLauncher extends Activity implements View.OnClickListener {

	BackAction pendingAction = BackAction.Stay;
	InterstitialAd interstitialAd;
	boolean interstitialShown = false;
	boolean interstitialFailed = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// hide the title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.launcher);
		findViewById(R.id.preview).setOnClickListener(this);
		findViewById(R.id.setting).setOnClickListener(this);
		setupAds();
	}

	private void setupAds() {
		AdView adView = findViewById(R.id.adView);
		// Hidden until an ad loads
		adView.setVisibility(View.GONE);
		adView.setAdListener(new AppLauncherAdListener(this, adView));
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		adView.loadAd(adRequest);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		interstitialAd.setAdListener(new InterstitialAdListener(this));
		interstitialAd.loadAd(adRequest);
		// AppBrain setup
		e_2.a(this);
	}

	@Override
	public void onClick(View view) {
		runWithAds(view.getId() == R.id.preview ? BackAction.Preview : BackAction.Setting);
	}

	@Override
	public void onBackPressed() {
		runWithAds(BackAction.Exit);
	}

	/**
	 * A loaded interstitial is shown once, else AppBrain's after the interstitial failed, and its
	 * listener runs the action; with neither the action runs at once.
	 */
	private void runWithAds(BackAction action) {
		// Stored first, because when an ad is shown its listener, not this method, runs the action
		// later.
		pendingAction = action;
		// The flag is set before show, so any later press, during or after the ad, runs its action
		// directly.
		if (!interstitialShown && interstitialAd.isLoaded()) {
			interstitialShown = true;
			interstitialAd.show();
		} else if (!interstitialShown && interstitialFailed && Settings.isPlayStoreInstalled(this)) {
			// Reached only after AdMob reported failure and only where the Play Store is
			// installed; AppLauncherTest installs it to get here.
			interstitialShown = true;
			final a_2 interstitial = new a_2();
			interstitial.a(new AppBrainListener(this));
			e_2.a().b(this, interstitial);
		} else {
			runPendingAction();
		}
	}

	void runPendingAction() {
		switch (pendingAction) {
		case Preview:
			// Opens the system's live wallpaper preview directly on RainWallpaperService through
			// the component extra.
			Intent preview = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
			preview.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
					new ComponentName(this, RainWallpaperService.class));
			startActivity(preview);
			break;
		case Setting:
			startActivity(new Intent(this, Settings.class));
			break;
		case Exit:
			finish();
			break;
		case Stay:
			break;
		}
	}
}
