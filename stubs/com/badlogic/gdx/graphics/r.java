package com.badlogic.gdx.graphics;

/**
 * Stand-in for the obfuscated libGDX's texture filter.
 */
public enum r {
	Nearest, Linear
}
