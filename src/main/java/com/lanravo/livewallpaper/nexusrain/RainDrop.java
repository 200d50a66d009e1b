/*
 * Models one animated rain drop in a libGDX scene. update moves it either by integrating jerk,
 * acceleration and velocity or, while attracted, by easing toward a target point, then calls
 * respawn to recycle it once it leaves the screen. attract switches between those two modes by
 * distance to a given point and sets the target. draw renders the texture region with the drop's
 * tint, alpha, scale and rotation. A start delay keeps the drop still until enough update time has
 * accrued.
 */
package com.lanravo.livewallpaper.nexusrain;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.lanravo.engine.MovingObject;

import java.util.Random;

public class RainDrop extends MovingObject {

    public TextureRegion texture;
    /**
     * 2 means easing toward target; any other value means physics motion. attract writes it and
     * update reads it.
     */
    public int state = 1;
    /**
     * Multiplies the attract offset; at -1 the target lies away from the point, so drops are
     * pushed off rather than pulled in.
     */
    public int direction = -1;
    float angle = 0;
    float easing = 0.05f;
    float attractSpeed = 60;
    /**
     * Squared radius, compared with squared distance to avoid a square root; 20000 is about 141
     * units.
     */
    float attractRadiusSq = 20000;
    public int pendingCount = 0;
    public float spin = 0;
    public float alpha = 1;
    public float scaleX = 1;
    public float scaleY = 1;
    public float rotation = -45f;
    /**
     * Selects the respawn region; 0 to 2 pick their own branches and any other value takes the
     * last one.
     */
    public int spawnEdge = 0;
    float red = 1;
    float green = 1;
    float blue = 1;
    public Boolean loop = false;
    final Vector2 jerk = new Vector2(0, 0);
    /**
     * respawn copies initialVelocity and initialAcceleration back into the motion state; target is
     * the easing goal written by attract.
     */
    public final Vector2 origin, target, initialVelocity, initialAcceleration;
    /**
     * Screen size used by respawn and isVisible, separate from the drop's own bounds size.
     */
    final int width;
    final int height;
    float elapsed = 0;
    public float delay = 0;
    Random random = new Random();

    public RainDrop(float x, float y, float width, float height, int rootWidth, int rootHeight) {
        super(x, y, width, height);
        origin = new Vector2(x, y);
        target = new Vector2(x, y);
        initialVelocity = new Vector2(0, 0);
        initialAcceleration = new Vector2(0, 0);
        this.width = rootWidth;
        this.height = rootHeight;
    }

    public void update(float delta) {
        // Until elapsed reaches delay, the drop neither moves nor respawns.
        if (elapsed < delay) {
            elapsed += delta;
            return;
        }

        if (state == 2) {
            // Covers 5% of the remaining gap per call; a 60-unit gap shrinks by 3 units on the
            // first step.
            position.x += (target.x - position.x) * easing;
            position.y += (target.y - position.y) * easing;
        } else {
            // Each level is updated before it feeds the next, so position uses this call's
            // velocity.
            acceleration.add(jerk.x * delta, jerk.y * delta);
            velocity.add(acceleration.x * delta, acceleration.y * delta);
            position.add(velocity.x * delta, velocity.y * delta);
        }
        // Only bounds' origin follows position; its width and height stay as constructed.
        bounds.x = position.x;
        bounds.y = position.y;
        // Runs after the move so a drop that just left the screen is placed back within the same
        // call.
        respawn();
    }

    public void draw(SpriteBatch batcher) {
        batcher.setColor(red, green, blue, alpha);
        // Origin 0,0 makes scaling and rotation pivot on the drop's lower-left corner.
        batcher.draw(texture, position.x, position.y, 0f, 0f, bounds.width, bounds.height, scaleX, scaleY, rotation);
    }

    // Puts the drop back at its spawn edge once it has left the screen.
    public void respawn() {
        if (loop) {
            if (position.y < -bounds.height - bounds.width * scaleX) {
                if (spawnEdge == 0) {
                    // Each looping edge value picks a quarter-width band above the top; with width
                    // 800, edge 1 gives x in [200, 400).
                    position.x = random.nextFloat() * width / 4f - bounds.height / 2;
                    position.y = height + bounds.width * scaleX;
                } else if (spawnEdge == 1) {
                    position.x = random.nextFloat() * width / 4f + width / 4f;
                    position.y = height + bounds.width * scaleX;
                } else if (spawnEdge == 2) {
                    position.x = random.nextFloat() * width / 4f + width / 2f;
                    position.y = height + bounds.width * scaleX;
                } else {
                    position.x = random.nextFloat() * width / 4f + width / 4f * 3;
                    position.y = height + bounds.width * scaleX;
                }
                // Restoring the initial motion state and clearing jerk makes every fall start the
                // same way.
                velocity.x = initialVelocity.x;
                velocity.y = initialVelocity.y;
                acceleration.x = initialAcceleration.x;
                acceleration.y = initialAcceleration.y;
                jerk.x = 0;
                jerk.y = 0;
            }
        } else {
            // Non-looping drops also recycle once position.x passes width by more than their
            // scaled size.
            if (position.y < -bounds.height - bounds.width * scaleX || position.x > width + bounds.width * scaleX) {
                if (spawnEdge == 0) {
                    position.x = -bounds.width * 2 * scaleX;
                    position.y = random.nextFloat() * height - bounds.width * scaleX;
                } else if (spawnEdge == 1) {
                    position.x = random.nextFloat() * width * scaleX;
                    position.y = height + bounds.width * scaleX;
                } else if (spawnEdge == 2) {
                    // x lands in [-width/2 - 2·bounds.width·scaleX, width/2 -
                    // 2·bounds.width·scaleX), so many drops begin left of the screen.
                    position.x = random.nextFloat() * width - width / 2 - bounds.width * 2 * scaleX;
                    position.y = height + bounds.width * scaleX;
                } else {
                    position.x = random.nextFloat() * width - width / 2 - bounds.width * 2 * scaleX;
                    position.y = height + bounds.width * scaleX;
                }
                velocity.x = initialVelocity.x;
                velocity.y = initialVelocity.y;
                acceleration.x = initialAcceleration.x;
                acceleration.y = initialAcceleration.y;
                jerk.x = 0;
                jerk.y = 0;
            }
        }
    }

    public boolean isVisible() {
        // x or y exactly 0 counts as outside; the check uses the unscaled box.
        return (position.x > 0 && position.x <= width - bounds.width)
                && (position.y > 0 && position.y <= height - bounds.height);
    }

    public boolean attract(float x, float y) {
        boolean attracted = true;
        float dx = x - position.x;
        float dy = y - position.y;
        float distSq = dx * dx + dy * dy;
        // A point 100 units away gives distSq 10000 < 20000, so the drop switches to easing.
        if (distSq < attractRadiusSq) {
            state = 2;
            angle = MathUtils.atan2(dy, dx);
            // Target is attractSpeed units from the drop along the line to the point, reversed
            // when direction is -1.
            target.x = position.x + MathUtils.cos(angle) * attractSpeed * direction;
            target.y = position.y + MathUtils.sin(angle) * attractSpeed * direction;
        } else {
            // Outside the radius the drop returns to physics motion with the velocity it already
            // had.
            state = 1;
            attracted = false;
        }
        return attracted;
    }

}
