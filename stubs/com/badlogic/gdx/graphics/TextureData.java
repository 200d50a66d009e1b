package com.badlogic.gdx.graphics;

/**
 * Stand-in for the obfuscated libGDX's texture data: the image a texture is made from.
 */
public interface TextureData {
	int getWidth();

	int getHeight();
}
