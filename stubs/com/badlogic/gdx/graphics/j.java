package com.badlogic.gdx.graphics;

import com.badlogic.gdx.g;

/**
 * Stand-in for the obfuscated libGDX's orthographic camera: a position, j by k viewport units,
 * f its combined matrix (column-major), a() update and a(vector) screen to world.
 */
public class j {
	public final com.badlogic.gdx.math.j a = new com.badlogic.gdx.math.j();
	public float j;
	public float k;
	public final float[] f = new float[16];

	public j(float viewportWidth, float viewportHeight) {
		j = viewportWidth;
		k = viewportHeight;
		a.a(j / 2, k / 2, 0);
		a();
	}

	public void a() {
		f[0] = 2 / j;
		f[5] = 2 / k;
		f[10] = -1;
		f[12] = -a.a * f[0];
		f[13] = -a.b * f[5];
		f[15] = 1;
	}

	/** Surface pixels, y down, to viewport units around the position, y up. */
	public com.badlogic.gdx.math.j a(com.badlogic.gdx.math.j screen) {
		return screen.a(a.a + (screen.a / g.b.e() - 0.5f) * j, a.b + (0.5f - screen.b / g.b.f()) * k, 0);
	}
}
