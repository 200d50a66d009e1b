package com.badlogic.gdx;

/**
 * Stand-in for the obfuscated libGDX's input processor: a(x, y, pointer, button) touch down,
 * a(x, y, pointer) drag, b(x, y, pointer, button) touch up.
 */
public interface InputProcessor {
	boolean a(int x, int y, int pointer, int button);

	boolean a(int x, int y, int pointer);

	boolean b(int x, int y, int pointer, int button);
}
