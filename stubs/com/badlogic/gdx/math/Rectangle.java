package com.badlogic.gdx.math;

/**
 * Stand-in for the obfuscated libGDX's rectangle: c, d, e, f are x, y, width, height.
 */
public class Rectangle {
	public float c;
	public float d;
	public float e;
	public float f;

	public Rectangle(float x, float y, float width, float height) {
		c = x;
		d = y;
		e = width;
		f = height;
	}
}
