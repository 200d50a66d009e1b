/*
 * Plain JUnit checks of RainDrop through worked numbers. The drop helper builds one at x, y with
 * the sizes that the isVisible cases show as a 79x16 drop on an 800x480 screen.
 */
package com.lanravo.livewallpaper.nexusrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The drops' rules: motion, easing, attraction, respawn, visibility. */
public class RainDropTest {

	private static RainDrop drop(float x, float y) {
		return new RainDrop(x, y, 79, 16, 800, 480);
	}

	@Test
	public void waitsOutItsDelayThenIntegratesAccelerationVelocityPosition() {
		RainDrop drop = drop(100, 300);
		drop.velocity.set(10, -10);
		drop.acceleration.set(5, -5);
		// One second of delay: two half-second updates use it up and leave the position at 100.
		drop.delay = 1;
		drop.update(0.5f);
		drop.update(0.5f);
		assertEquals(100, drop.position.x, 0);
		// Velocity first, then position: vx is 10+5 = 15 and x is 100+15 = 115; vy is -10-5 = -15
		// and y is 300-15 = 285.
		drop.update(1);
		assertEquals(15, drop.velocity.x, 1e-4);
		assertEquals(115, drop.position.x, 1e-4);
		assertEquals(285, drop.position.y, 1e-4);
		assertEquals(115, drop.bounds.x, 1e-4);
	}

	@Test
	public void attractInsideTheRadiusEasesAwayFromTheTouchOutsideReleases() {
		RainDrop drop = drop(100, 200);
		// The touch at x 150 is inside the radius; the target lands 60 px on the far side, at 40,
		// and one update moves the drop 3 px toward it.
		assertTrue(drop.attract(150, 200));
		assertEquals(2, drop.state);
		assertEquals(40, drop.target.x, 1e-4);
		assertEquals(200, drop.target.y, 1e-4);
		drop.update(1);
		assertEquals(97, drop.position.x, 1e-4);

		drop.direction = 1;
		drop.attract(97, 150);
		assertEquals(140, drop.target.y, 1e-3);

		// A touch 200 px away releases the drop, returns false and sets state 1.
		assertFalse(drop.attract(300, 200));
		assertEquals(1, drop.state);
	}

	@Test
	public void respawnsAtItsSpawnEdgeWithItsStartingMotion() {
		for (boolean loop : new boolean[] { true, false }) {
			for (int edge = 0; edge < 4; edge++) {
				RainDrop drop = drop(100, -200);
				drop.loop = loop;
				drop.spawnEdge = edge;
				drop.initialVelocity.set(30, -30);
				drop.velocity.set(99, -99);
				drop.respawn();
				String at = "loop " + loop + ", edge " + edge;
				assertEquals(at, 30, drop.velocity.x, 0);
				float x = drop.position.x;
				// Without loop, edge 0 places the drop at x -158, twice its width left of the
				// screen; every other case sits at y 559, which is 480 plus 79.
				if (!loop && edge == 0) {
					assertEquals(at, -158, x, 1e-4);
					assertTrue(at, drop.position.y < 480);
				} else {
					assertEquals(at, 480 + 79, drop.position.y, 1e-4);
					float low = loop ? edge * 200 - (edge == 0 ? 8 : 0) : edge == 1 ? 0 : -558;
					float high = loop ? low + 200 : edge == 1 ? 800 : 242;
					assertTrue(at + ": " + x, x >= low && x <= high);
				}
			}
		}
		RainDrop offRight = drop(900, 200);
		offRight.respawn();
		assertEquals(-158, offRight.position.x, 1e-4);
		RainDrop looping = drop(900, 200);
		looping.loop = true;
		looping.respawn();
		assertEquals(900, looping.position.x, 0);
	}

	@Test
	public void isVisibleInsideTheScreenLessItsSize() {
		assertTrue(drop(1, 1).isVisible());
		assertTrue(drop(800 - 79, 480 - 16).isVisible());
		assertFalse(drop(0, 100).isVisible());
		assertFalse(drop(100, 0).isVisible());
		assertFalse(drop(800 - 78, 100).isVisible());
		// The bounds are strict: x 0 and y 0 fail, and the last visible cells are x 721 and y 464.
		assertFalse(drop(100, 480 - 15).isVisible());
	}
}
