/*
 * Holds a moving body's state: position and bounds start at the same x, y but are separate objects
 * that an update has to move together, and velocity and acceleration start at zero.
 */
package com.lanravo.engine;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/**
 * An object that moves by its velocity and acceleration; bounds hold its position and size.
 */
public class MovingObject {
	public final Vector2 position;
	public final Vector2 velocity = new Vector2(0, 0);
	public final Vector2 acceleration = new Vector2(0, 0);
	public final Rectangle bounds;

	public MovingObject(float x, float y, float width, float height) {
		position = new Vector2(x, y);
		bounds = new Rectangle(x, y, width, height);
	}
}
