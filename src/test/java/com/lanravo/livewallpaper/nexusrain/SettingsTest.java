/*
 * Robolectric tests of the Settings screen, which drive it through its settings preferences file,
 * edited before opening or while the screen runs. installPlayStore is shared with AppLauncherTest
 * to reach the AppBrain branches. Robolectric gives each test a fresh application, so the install
 * and the saved values last for one test only.
 */
package com.lanravo.livewallpaper.nexusrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.preference.Preference;
import android.view.View;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Settings screen as Robolectric starts it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	static void installPlayStore() {
		PackageInfo store = new PackageInfo();
		store.packageName = "com.android.vending";
		// Only a package entry with the Play Store's package name is added; no activity resolves
		// for it.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
	}

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0);
	}

	private static Settings open() {
		return Robolectric.setupActivity(Settings.class);
	}

	private static Preference listing(Settings settings) {
		Preference app1 = settings.findPreference("app1");
		return app1 != null ? app1 : settings.findPreference("app2");
	}

	@Test
	public void opensWithItsPreferencesOneListingAHiddenBannerAndCountsTheVisit() {
		Settings settings = open();
		assertNotNull(settings.findPreference("particle_number"));
		// Exactly one of the two listings is on screen, never both or neither.
		assertTrue(settings.findPreference("app1") == null ^ settings.findPreference("app2") == null);
		assertEquals(View.GONE, settings.findViewById(R.id.adView).getVisibility());
		// ad_show counts opens: 1 after the first open, 2 after the second.
		assertEquals(1, prefs().getInt("ad_show", 0));
		open();
		assertEquals(2, prefs().getInt("ad_show", 0));
	}

	@Test
	public void shareAppStartsAChooserWithTheStoreLink() {
		Settings settings = open();
		Preference share = settings.findPreference("share_app");
		assertTrue(share.getOnPreferenceClickListener().onPreferenceClick(share));
		Intent chooser = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// createChooser wraps the SEND intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("https://play.google.com/store/apps/details?id=com.lanravo.livewallpaper.nexusrain",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void removeAppIconTurnsTheLauncherOffAndOn() {
		Settings settings = open();
		ComponentName launcher = new ComponentName(settings, AppLauncher.class);
		PackageManager pm = settings.getPackageManager();
		// commit notifies preference listeners at once, so the launcher's state can be read right
		// after.
		prefs().edit().putBoolean("remove_app_icon", true).commit();
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(launcher));
		prefs().edit().putBoolean("remove_app_icon", false).commit();
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(launcher));
		assertEquals(PackageManager.DONT_KILL_APP, shadowOf(pm).getComponentEnabledSettingFlags(launcher));
	}

	@Test
	public void listingOpensTheMarketOrIsUnhandledWithoutOne() {
		Settings settings = open();
		// With checkActivities on, Robolectric throws ActivityNotFoundException when no activity
		// resolves, and the listing's click then returns false.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Preference listing = listing(settings);
		assertFalse(listing.getOnPreferenceClickListener().onPreferenceClick(listing));

		// The app2 listing points at the package name with pro appended.
		Intent market = new Intent(Intent.ACTION_VIEW,
				android.net.Uri.parse("market://details?id=com.lanravo.livewallpaper.bloomingnight"
						+ (listing.getKey().equals("app2") ? "pro" : "")));
		ResolveInfo store = new ResolveInfo();
		store.activityInfo = new ActivityInfo();
		store.activityInfo.packageName = "com.android.vending";
		store.activityInfo.name = "Store";
		// A resolving store lets the same click start the market intent and return true.
		shadowOf(settings.getPackageManager()).addResolveInfoForIntent(market, store);
		assertTrue(listing.getOnPreferenceClickListener().onPreferenceClick(listing));
		assertEquals(market.getData(), shadowOf(settings).getNextStartedActivity().getData());
	}

	@Test
	public void backFinishesWhenNoInterstitialIsAskedFor() {
		Settings settings = open();
		// One open leaves ad_show at 1, and back finishes straight away.
		settings.onBackPressed();
		assertTrue(settings.isFinishing());
	}

	@Test
	public void backAfterTheInterstitialFailedGoesThroughAppBrain() {
		// Preset to 1, the open counts it to 2; at that count the first back does not finish and
		// the second does.
		prefs().edit().putInt("ad_show", 1).commit();
		Settings settings = open();
		settings.onBackPressed();
		assertFalse(settings.isFinishing());
		settings.onBackPressed();
		assertTrue(settings.isFinishing());

		installPlayStore();
		// With the Play Store installed and a count of 5, the first back finishes, because the
		// stub AppBrain answers its listener at once.
		prefs().edit().putInt("ad_show", 4).commit();
		settings = open();
		settings.onBackPressed();
		assertTrue(settings.isFinishing());
	}

	@Test
	public void aLoadedAdShowsTheBanner() {
		AdView banner = open().findViewById(R.id.adView);
		// The stub banner never loads, so the test fires onAdLoaded itself.
		banner.getAdListener().onAdLoaded();
		assertEquals(View.VISIBLE, banner.getVisibility());
	}
}
