package com.badlogic.gdx.math;

/**
 * Stand-in for the obfuscated libGDX's math utilities, in radians.
 */
public class b {
	public static float a(float y, float x) {
		return (float) Math.atan2(y, x);
	}

	public static float a(float radians) {
		return (float) Math.sin(radians);
	}

	public static float b(float radians) {
		return (float) Math.cos(radians);
	}
}
