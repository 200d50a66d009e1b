/*
 * Preference screen backed by the "settings" file that the wallpaper engine reads, with a banner,
 * an occasional interstitial and a back-press flow built around them. onCreate binds the
 * preferences, registers for changes that toggle the launcher icon, and calls setupAds. setupAds
 * adds one of two app entries, loads the banner and, on every third opening, an interstitial. Back
 * presses go through exitWithAds, which can show a loaded interstitial on the first press and
 * finish through finishIfExit on a later one.
 */
package com.lanravo.livewallpaper.nexusrain;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.View;
import android.view.Window;

import com.appbrain.a_2;
import com.appbrain.e_2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class Settings extends PreferenceActivity implements
		OnSharedPreferenceChangeListener {

	/**
	 * getPackageInfo throws NameNotFoundException when the Play Store package is absent, and that
	 * maps to false.
	 */
	public static boolean isPlayStoreInstalled(Activity activity) {
		try {
			activity.getPackageManager().getPackageInfo("com.android.vending",
					0);
			return true;
		} catch (PackageManager.NameNotFoundException ignore) {

		}
		return false;
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// hide the title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The title-bar request above must precede setContentView, since window features cannot be
		// requested once content is set.
		super.onCreate(savedInstanceState);
		// Binding to the "settings" file before loading the XML makes these preferences read and
		// write the same file the wallpaper engine reads.
		getPreferenceManager().setSharedPreferencesName("settings");
		addPreferencesFromResource(R.xml.settings);
		setContentView(R.layout.preference);
		getPreferenceManager().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);
		// Share App button
		findPreference("share_app").setOnPreferenceClickListener(new ShareAppClickListener(this));
		// setupAds runs last because it looks up R.id.adView in the layout set above.
		setupAds();
	}

	@Override
	protected void onDestroy() {
		getPreferenceManager().getSharedPreferences()
				.unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Back does not finish directly, since exitWithAds may show an interstitial first and
		// finish on a later press.
		exitWithAds(ExitChoice.Exit);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		if (key.equals("remove_app_icon")) {
			updateAppIconVisibility();
		}
	}

	/**
	 * Reads the saved flag and enables or disables the AppLauncher component; DONT_KILL_APP keeps
	 * the running process alive while the launcher entry changes.
	 */
	private void updateAppIconVisibility() {

		SharedPreferences prefs = getSharedPreferences("settings", Context.MODE_PRIVATE);

		if ( prefs.getBoolean("remove_app_icon", false) ) {
			//hide launcher icon
			getPackageManager().setComponentEnabledSetting(
				new ComponentName(this, AppLauncher.class),
				PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
				PackageManager.DONT_KILL_APP);

		} else {
			//show launcher icon
			getPackageManager().setComponentEnabledSetting(
				new ComponentName(this, AppLauncher.class),
				PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
				PackageManager.DONT_KILL_APP);

		}
	}

	/* Show one of two app banners. */
	private void addRandomPreferences() {
		Random rand = new Random();
		// 50% chance each
		int appIdx = rand.nextInt(2);
		if (appIdx == 1){
			addPreferencesFromResource(R.xml.app2);
		}else{
			addPreferencesFromResource(R.xml.app1);
		}


	}

	private void setupAds() {
		// The app entries go in first, outside the try, so they appear even if the ad setup fails.
		addRandomPreferences();
		// Any exception in this block skips the rest of it, including the counter update, but the
		// AppBrain setup below still runs.
		try {
			// Ads
			AdView adView = this.findViewById(R.id.adView);
			// Hide the ad
			adView.setVisibility(View.GONE);
			// Set ad listener
			adView.setAdListener(new BannerAdListener(this, adView));
			// Admob test devices and ad request
			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
					.addTestDevice("CF8C33CFC8F1EB56D621DF2FB538CDBE")
					.addTestDevice("FBB8F27237555C800685C44A46236E1A")
					.addTestDevice("EC1C16D41AB3C9F7EACF973858ECEB29")
					.addTestDevice("7C8CDD5AFB29DDD33B2CA73F6E34A8A2")
					.addTestDevice("63E948C30696BCC30780A98491702FB2")
					.addTestDevice("35CB4607E20E3365CB680AC098E4D370").build();
			adView.loadAd(adRequest);

			/* Interstitial */
			SharedPreferences prefs = getSharedPreferences("settings",
					Context.MODE_PRIVATE);
			int showCount = prefs.getInt("ad_show", 0);
			// With counts 0, 1, 2, 3, 4 the check passes at 1 and 4, so the second opening and
			// every third one after it load an interstitial.
			if (showCount % 3 == 1) {
				interstitialAd = new InterstitialAd(this);
				interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
				interstitialAd.setAdListener(new InterstitialAdListener2(this));
				interstitialAd.loadAd(adRequest);
			}
			SharedPreferences.Editor edit = prefs.edit();
			edit.putInt("ad_show", showCount + 1);
			edit.commit();
		} catch (Exception ig) {

		}
		// AppBrain setup
		e_2.a(this);
	}

	ExitChoice exitAction = ExitChoice.Stay;
	InterstitialAd interstitialAd;
	/**
	 * Set by the first back press that finds an ad path, so the next press finishes instead of
	 * showing an ad again.
	 */
	boolean interstitialShown = false;
	boolean appBrainFallback = false;

	/**
	 * Records the choice and then picks a path. A loaded interstitial shows on the first call and
	 * finishes on later ones. With appBrainFallback set, an AppBrain interstitial shows on the
	 * first call if the Play Store is installed. With neither, finishIfExit runs at once.
	 */
	private void exitWithAds(ExitChoice choice) {
		exitAction = choice;
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			if (!interstitialShown) {
				interstitialAd.show();
			} else {
				finishIfExit();
			}
			interstitialShown = true;

		} else if (appBrainFallback) {
			if (!interstitialShown) {
				// Without the Play Store nothing is shown, yet interstitialShown is still set, so
				// the next press finishes.
				if (isPlayStoreInstalled(this)) {
					final a_2 interstitial = new a_2();
					interstitial
							.a(new AppBrainAdListener(this));
					e_2.a().b(this, interstitial);
				}
			} else {
				finishIfExit();
			}
			interstitialShown = true;

		} else {
			finishIfExit();
		}
	}

	/* Finishes the activity when the pending action is Exit */
	final void finishIfExit() {
		// Only Exit finishes the activity; Stay and any other value leave it open.
		switch (exitAction) {
		case Exit:
			finish();
			break;
		case Stay:
			break;
		}
	}

}
