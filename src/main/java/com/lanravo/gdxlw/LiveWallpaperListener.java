package com.lanravo.gdxlw;

import android.content.SharedPreferences.OnSharedPreferenceChangeListener;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.InputAdapter;

/**
 * A live wallpaper's libGDX listener: it draws, takes touches, follows the settings and hears of
 * the home screen's offsets.
 */
public abstract class LiveWallpaperListener extends InputAdapter implements ApplicationListener,
		OnSharedPreferenceChangeListener {
	/** The home screen's offsets changed. */
	public abstract void offsetChange(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,
			int xPixelOffset, int yPixelOffset);
}
