package com.lanravo.livewallpaper.nexusrain;

import com.lanravo.engine.MovingObject;

import java.util.Random;

/**
 * Each drop waits out its delay, then either integrates its motion (state 1) or eases toward
 * target (state 2). respawn runs after every move.
 */
public class RainDrop extends MovingObject {

    public com.badlogic.gdx.graphics.g2d.b texture;
    public int state = 1;
    public int direction = -1;
    float angle = 0;
    float easing = 0.05f;
    float attractSpeed = 60;
    /**
     * Compared against squared distance, which avoids a square root. 20000 gives a radius of about
     * 141.4.
     */
    float attractRadiusSq = 20000;
    public int pendingCount = 0;
    public float spin = 0;
    public float alpha = 1;
    public float scaleX = 1;
    public float scaleY = 1;
    public float rotation = -45f;
    public int spawnEdge = 0;
    float red = 1;
    float green = 1;
    float blue = 1;
    public Boolean loop = false;
    final com.badlogic.gdx.math.i jerk = new com.badlogic.gdx.math.i(0, 0);
    public final com.badlogic.gdx.math.i origin, target, initialVelocity, initialAcceleration;
    final int width;
    final int height;
    float elapsed = 0;
    public float delay = 0;
    Random random = new Random();

    public RainDrop(float x, float y, float width, float height, int rootWidth, int rootHeight) {
        super(x, y, width, height);
        origin = new com.badlogic.gdx.math.i(x, y);
        target = new com.badlogic.gdx.math.i(x, y);
        initialVelocity = new com.badlogic.gdx.math.i(0, 0);
        initialAcceleration = new com.badlogic.gdx.math.i(0, 0);
        this.width = rootWidth;
        this.height = rootHeight;
    }

    public void update(float delta) {
        // Nothing moves until elapsed reaches delay. After that, update no longer adds to elapsed.
        if (elapsed < delay) {
            elapsed += delta;
            return;
        }

        if (state == 2) {
            // Each frame moves 5% of the remaining gap, so a gap of 100 shrinks to 95. Velocity is
            // left as is, so state 1 resumes with it.
            position.g += (target.g - position.g) * easing;
            position.h_3 += (target.h_3 - position.h_3) * easing;
        } else {
            // Each stage feeds the next within the same delta, so this order matters.
            acceleration.b(jerk.g * delta, jerk.h_3 * delta);
            velocity.b(acceleration.g * delta, acceleration.h_3 * delta);
            position.b(velocity.g * delta, velocity.h_3 * delta);
        }
        bounds.c = position.g;
        bounds.d = position.h_3;
        respawn();
    }

    public void draw(com.badlogic.gdx.graphics.g2d.a batcher) {
        batcher.a(red, green, blue, alpha);
        batcher.a(texture, position.g, position.h_3, 0f, 0f, bounds.e, bounds.f, scaleX, scaleY, rotation);
    }

    // Puts the drop back at its spawn edge once it has left the screen.
    public void respawn() {
        // loop is a boxed Boolean, so null here throws on unboxing.
        if (loop) {
            // Looping drops recycle only on this one test. spawnEdge picks a quarter-width band:
            // with width 800, edge 1 gives 200 to 400.
            if (position.h_3 < -bounds.f - bounds.e * scaleX) {
                if (spawnEdge == 0) {
                    position.g = random.nextFloat() * width / 4f - bounds.f / 2;
                    position.h_3 = height + bounds.e * scaleX;
                } else if (spawnEdge == 1) {
                    position.g = random.nextFloat() * width / 4f + width / 4f;
                    position.h_3 = height + bounds.e * scaleX;
                } else if (spawnEdge == 2) {
                    position.g = random.nextFloat() * width / 4f + width / 2f;
                    position.h_3 = height + bounds.e * scaleX;
                } else {
                    position.g = random.nextFloat() * width / 4f + width / 4f * 3;
                    position.h_3 = height + bounds.e * scaleX;
                }
                // Restores the starting motion and clears jerk, so every pass begins alike.
                velocity.g = initialVelocity.g;
                velocity.h_3 = initialVelocity.h_3;
                acceleration.g = initialAcceleration.g;
                acceleration.h_3 = initialAcceleration.h_3;
                jerk.g = 0;
                jerk.h_3 = 0;
            }
        } else {
            // Non-looping drops also recycle once position.g passes width by more than their
            // scaled size.
            if (position.h_3 < -bounds.f - bounds.e * scaleX || position.g > width + bounds.e * scaleX) {
                if (spawnEdge == 0) {
                    position.g = -bounds.e * 2 * scaleX;
                    position.h_3 = random.nextFloat() * height - bounds.e * scaleX;
                } else if (spawnEdge == 1) {
                    position.g = random.nextFloat() * width * scaleX;
                    position.h_3 = height + bounds.e * scaleX;
                } else if (spawnEdge == 2) {
                    position.g = random.nextFloat() * width - width / 2 - bounds.e * 2 * scaleX;
                    position.h_3 = height + bounds.e * scaleX;
                } else {
                    position.g = random.nextFloat() * width - width / 2 - bounds.e * 2 * scaleX;
                    position.h_3 = height + bounds.e * scaleX;
                }
                velocity.g = initialVelocity.g;
                velocity.h_3 = initialVelocity.h_3;
                acceleration.g = initialAcceleration.g;
                acceleration.h_3 = initialAcceleration.h_3;
                jerk.g = 0;
                jerk.h_3 = 0;
            }
        }
    }

    public boolean isVisible() {
        // Lower limits are exclusive, so a drop at exactly 0 counts as not visible.
        return (position.g > 0 && position.g <= width - bounds.e)
                && (position.h_3 > 0 && position.h_3 <= height - bounds.f);
    }

    public boolean attract(float x, float y) {
        boolean attracted = true;
        float dx = x - position.g;
        float dy = y - position.h_3;
        float distSq = dx * dx + dy * dy;
        // Inside the radius the drop switches to easing. Outside it, the drop reverts to state 1
        // and the call returns false.
        if (distSq < attractRadiusSq) {
            state = 2;
            angle = com.badlogic.gdx.math.b.a(dy, dx);
            // The target sits attractSpeed units from the drop. direction scales the offset, so -1
            // reverses it.
            target.g = position.g + com.badlogic.gdx.math.b.b(angle) * attractSpeed * direction;
            target.h_3 = position.h_3 + com.badlogic.gdx.math.b.a(angle) * attractSpeed * direction;
        } else {
            state = 1;
            attracted = false;
        }
        return attracted;
    }

}
