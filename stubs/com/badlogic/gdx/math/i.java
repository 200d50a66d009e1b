package com.badlogic.gdx.math;

/**
 * Stand-in for the obfuscated libGDX's 2-vector: g, h_3 are x, y.
 */
public class i {
	public float g;
	public float h_3;

	public i(float x, float y) {
		a(x, y);
	}

	public i a(float x, float y) {
		g = x;
		h_3 = y;
		return this;
	}

	public i a(i vector) {
		return a(vector.g, vector.h_3);
	}

	public i b(float x, float y) {
		return a(g + x, h_3 + y);
	}
}
