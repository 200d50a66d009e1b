/*
 * Static layout size shared by whoever sets it and whoever lays out drops; rotation is stored but
 * not read here.
 */
package com.lanravo.utils;

/**
 * The size the wallpaper lays its drops out in: the size set in landscape, its sides swapped in
 * portrait.
 */
public class ScreenSize {
	public static boolean landscape;
	static int width;
	static int height;
	static int rotation;

	public static void setSize(int w, int h) {
		width = w;
		height = h;
	}

	public static void setLandscape(boolean value) {
		landscape = value;
	}

	public static void setRotation(int value) {
		rotation = value;
	}

	/**
	 * For example, setSize(800, 480) in portrait gives width 480 and height 800.
	 */
	public static int getWidth() {
		return landscape ? width : height;
	}

	public static int getHeight() {
		return landscape ? height : width;
	}
}
