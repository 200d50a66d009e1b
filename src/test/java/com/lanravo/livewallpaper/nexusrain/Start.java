/*
 * A manual walk-through rather than a check: it asserts nothing and prints what each screen shows.
 * Settings is built from the intent the launcher actually started, as the system would, and the
 * wallpaper part reuses WallpaperTest.run.
 */
package com.lanravo.livewallpaper.nexusrain;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a user does, in Robolectric: the launcher screen, Settings from it, then the
 * wallpaper for a few frames on a 1280x720 surface, printing what each shows. Run by name:
 * mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		AppLauncher launcher = Robolectric.setupActivity(AppLauncher.class);
		// With the stub AdView the banner always reports hidden.
		System.out.println("AppLauncher: [" + ((Button) launcher.findViewById(R.id.preview)).getText()
				+ "] [" + ((Button) launcher.findViewById(R.id.setting)).getText() + "], banner "
				+ (launcher.findViewById(R.id.adView).isShown() ? "shown" : "hidden (no fill)"));

		launcher.findViewById(R.id.setting).performClick();
		Intent opened = shadowOf(launcher).getNextStartedActivity();
		System.out.println("Setting opens " + opened.getComponent().getShortClassName());
		Settings settings = Robolectric.buildActivity(Settings.class, opened).setup().get();
		PreferenceScreen screen = settings.getPreferenceScreen();
		// Only the screen's top-level preferences are listed; those inside a category are not.
		for (int i = 0; i < screen.getPreferenceCount(); i++) {
			Preference preference = screen.getPreference(i);
			// A preference without a title prints its class name.
			System.out.println("  " + (preference.getTitle() != null ? preference.getTitle()
					: preference.getClass().getSimpleName()));
		}

		RainWallpaperEngine wallpaper = WallpaperTest.run(1280, 720);
		// particles stays null while the engine waits on its package check, as WallpaperTest also
		// expects.
		System.out.println("Wallpaper: state " + wallpaper.state + ", atlas " + wallpaper.textures.atlasTexture.getWidth()
				+ "x" + wallpaper.textures.atlasTexture.getHeight() + " filtered " + wallpaper.textures.atlasTexture.getMinFilter()
				+ ", drops " + (wallpaper.particles == null ? "none (package check)" : wallpaper.particles.length));
		SharedPreferences prefs = settings.getSharedPreferences("settings", 0);
		// A TreeMap sorts the keys so the printout keeps one order.
		System.out.println("settings file: " + new java.util.TreeMap<>(prefs.getAll()));
	}
}
