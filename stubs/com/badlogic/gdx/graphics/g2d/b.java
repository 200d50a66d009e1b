package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.p;

/**
 * Stand-in for the obfuscated libGDX's texture region: x, y, width, height of a texture.
 */
public class b {
	public final p texture;
	public final int x;
	public final int y;
	public final int width;
	public final int height;

	public b(p texture, int x, int y, int width, int height) {
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
