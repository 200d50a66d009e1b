package com.badlogic.gdx.graphics;

/**
 * Stand-in for the obfuscated libGDX's texture: keeps the size its data reports and the filters
 * last set by a(min, mag).
 */
public class p {
	public final int width;
	public final int height;
	public r minFilter = r.Nearest;
	public r magFilter = r.Nearest;

	public p(TextureData data) {
		width = data.getWidth();
		height = data.getHeight();
	}

	public void a(r min, r mag) {
		minFilter = min;
		magFilter = mag;
	}
}
