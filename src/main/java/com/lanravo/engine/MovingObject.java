package com.lanravo.engine;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.i;

/**
 * An object that moves by its velocity and acceleration; bounds hold its position and size.
 */
public class MovingObject {
	public final i position;
	public final i velocity = new i(0, 0);
	public final i acceleration = new i(0, 0);
	public final Rectangle bounds;

	public MovingObject(float x, float y, float width, float height) {
		position = new i(x, y);
		bounds = new Rectangle(x, y, width, height);
	}
}
