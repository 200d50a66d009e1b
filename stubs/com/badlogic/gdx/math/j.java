package com.badlogic.gdx.math;

/**
 * Stand-in for the obfuscated libGDX's 3-vector: a, b, c are x, y, z.
 */
public class j {
	public float a;
	public float b;
	public float c;

	public j a(float x, float y, float z) {
		a = x;
		b = y;
		c = z;
		return this;
	}
}
