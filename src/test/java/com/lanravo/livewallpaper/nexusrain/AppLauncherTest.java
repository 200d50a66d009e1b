/*
 * Robolectric tests of the launcher's action path with the ad stubs, which never load. Without the
 * Play Store each press runs its action at once. With it, the one AppBrain interstitial takes the
 * slot, and its stub listener answers at once.
 */
package com.lanravo.livewallpaper.nexusrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher screen as Robolectric starts it. */
@RunWith(RobolectricTestRunner.class)
public class AppLauncherTest {

	@Test
	public void opensSettingsPreviewsTheWallpaperAndLeaves() {
		AppLauncher launcher = Robolectric.setupActivity(AppLauncher.class);
		// The stub banner fails with no fill, so it stays hidden.
		assertEquals(View.GONE, launcher.findViewById(R.id.adView).getVisibility());
		launcher.findViewById(R.id.setting).performClick();
		assertEquals(Settings.class.getName(),
				shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
		launcher.findViewById(R.id.preview).performClick();
		Intent preview = shadowOf(launcher).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.getAction());
		assertEquals(new ComponentName(launcher, RainWallpaperService.class),
				preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		// Back maps to Exit, which finishes the activity.
		launcher.onBackPressed();
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void afterTheInterstitialFailedTheActionRunsThroughAppBrain() {
		SettingsTest.installPlayStore();
		AppLauncher launcher = Robolectric.setupActivity(AppLauncher.class);
		// The stub interstitial reported no fill during setup.
		assertTrue(launcher.interstitialFailed);
		launcher.findViewById(R.id.setting).performClick();
		// AppBrain took the single ad slot, and its stub callback still started Settings.
		assertTrue(launcher.interstitialShown);
		assertEquals(Settings.class.getName(),
				shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
	}
}
