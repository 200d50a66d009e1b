package com.lanravo.gdxlw;

import android.content.SharedPreferences.OnSharedPreferenceChangeListener;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.InputProcessor;

/**
 * A live wallpaper's libGDX listener: it draws, takes touches, follows the settings and hears of
 * the home screen's offsets.
 */
public abstract class LiveWallpaperListener implements ApplicationListener, InputProcessor,
		OnSharedPreferenceChangeListener {
	/** The home screen's offsets changed. */
	public abstract void a(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,
			int xPixelOffset, int yPixelOffset);
}
