package com.badlogic.gdx.graphics.g2d;

/**
 * Stand-in for the obfuscated libGDX's sprite batch: a plain renderer stand-in that draws nothing.
 */
public class a {
	/** Sets the projection matrix. */
	public void a(float[] projection) {
	}

	public void b() {
	}

	public void f() {
	}

	public void d() {
	}

	/** Sets the colour. */
	public void a(float red, float green, float blue, float alpha) {
	}

	/** Draws a region, scaled and rotated around its origin. */
	public void a(b region, float x, float y, float originX, float originY, float width, float height,
			float scaleX, float scaleY, float rotation) {
	}
}
