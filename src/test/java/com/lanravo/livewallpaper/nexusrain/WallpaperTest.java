package com.lanravo.livewallpaper.nexusrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.lanravo.utils.ScreenSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The wallpaper service running RainWallpaperEngine, and the engine's rules. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0);
	}

	/** The service's engine on a width x height surface, visible for a few frames, then hidden. */
	static RainWallpaperEngine run(int width, int height) {
		RainWallpaperService service = Robolectric.setupService(RainWallpaperService.class);
		// onCreateEngine is typed Engine; the cast is needed to reach listener.
		RainWallpaperService.RainEngine engine = (RainWallpaperService.RainEngine) service.onCreateEngine();
		// The engine's own code ignores the holder, so null is passed.
		engine.onCreate(null);
		engine.onSurfaceChanged(null, 0, width, height);
		engine.onVisibilityChanged(true);
		// Advances the main looper by 100 ms, running the frames posted at 16 ms steps.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// Hiding stops the loop and pauses the listener before the test inspects it.
		engine.onVisibilityChanged(false);
		return engine.listener;
	}

	@Test
	public void firstRunStoresFpsAndFramesStayBehindThePackageCheck() {
		RainWallpaperEngine wallpaper = run(1280, 720);
		assertFalse(prefs().getBoolean("first_time", true));
		// A first run on 1280x720 stores fps 20, and minFrameTime is 1000 / 20 = 50 ms.
		assertEquals("20", prefs().getString("fps", null));
		assertEquals(50, wallpaper.minFrameTime);
		assertSame(wallpaper, Gdx.input.getInputProcessor());
		assertEquals(TextureFilter.Nearest, wallpaper.textures.atlasTexture.getMinFilter());
		assertEquals(RenderState.Setup, wallpaper.state);
		// state stays Setup and no drops exist while the package check holds the frames back.
		assertNull(wallpaper.particles);
	}

	@Test
	public void aRestartReadsTheSavedSpeedCountAndFps() {
		prefs().edit().putBoolean("first_time", false).putString("fps", "30")
				.putString("particle_speed", "2").putString("particle_number", "50").commit();
		RainWallpaperEngine wallpaper = run(1280, 720);
		assertEquals(2f, wallpaper.speed, 0);
		assertEquals(50, wallpaper.particleCount);
		// A saved fps of 30 gives 33, the whole part of 1000 / 30.
		assertEquals(33, wallpaper.minFrameTime);
	}

	@Test
	public void smallSurfaceStoresFps30AndSmoothFiltersLinear() {
		prefs().edit().putBoolean("smooth", true).commit();
		RainWallpaperEngine wallpaper = run(800, 480);
		// A first run on 800x480 stores 30 instead of 20.
		assertEquals("30", prefs().getString("fps", null));
		assertEquals(TextureFilter.Linear, wallpaper.textures.atlasTexture.getMagFilter());
	}

	@Test
	public void orientationFlipSendsTheEngineBackToSetup() {
		RuntimeEnvironment.setQualifiers("land");
		RainWallpaperEngine wallpaper = run(1280, 720);
		// In landscape the layout width is 800, not the surface's 1280.
		assertEquals(800, ScreenSize.getWidth());
		wallpaper.state = RenderState.Running;
		wallpaper.resize(1280, 720);
		// A resize that keeps the orientation leaves a running engine running.
		assertEquals(RenderState.Running, wallpaper.state);
		RuntimeEnvironment.setQualifiers("port");
		wallpaper.resize(720, 1280);
		// Turning to portrait sends the engine back to Setup and swaps the layout sides to
		// 480x800.
		assertEquals(RenderState.Setup, wallpaper.state);
		assertEquals(480, ScreenSize.getWidth());
		assertEquals(800, ScreenSize.getHeight());
	}

	@Test
	public void preferenceBranchesApplyOrRebuild() {
		RainWallpaperEngine wallpaper = run(800, 480);
		// The length check leaves the listener unregistered: a saved change alone reaches nothing.
		prefs().edit().putString("particle_speed", "2").putString("particle_number", "50")
				.putBoolean("particle_touch", false).commit();
		assertEquals(1f, wallpaper.speed, 0);

		// Running marks the engine as past Setup, so the calls below show which keys rebuild it.
		wallpaper.state = RenderState.Running;
		wallpaper.onSharedPreferenceChanged(prefs(), "particle_speed");
		wallpaper.onSharedPreferenceChanged(prefs(), "particle_touch");
		// Speed and touch apply in place and keep the engine running.
		assertEquals(2f, wallpaper.speed, 0);
		assertFalse(wallpaper.touchEnabled);
		assertEquals(RenderState.Running, wallpaper.state);
		wallpaper.onSharedPreferenceChanged(prefs(), "particle_number");
		assertEquals(50, wallpaper.particleCount);
		// The drop count needs a rebuild, so state returns to Setup; smooth does the same.
		assertEquals(RenderState.Setup, wallpaper.state);
		wallpaper.state = RenderState.Running;
		wallpaper.onSharedPreferenceChanged(prefs(), "smooth");
		assertEquals(RenderState.Setup, wallpaper.state);

		prefs().edit().putString("particle_speed", "fast").commit();
		// A non-numeric speed escapes as NumberFormatException; nothing catches it.
		assertThrows(NumberFormatException.class,
				() -> wallpaper.onSharedPreferenceChanged(prefs(), "particle_speed"));
	}

	@Test
	public void itemTexturesCutTwelveRegionsInsideTheAtlas() {
		ItemTextures textures = run(800, 480).textures;
		TextureRegion[] regions = { textures.row0Small, textures.row0Medium, textures.row0Large, textures.row1Small,
				textures.row1Medium, textures.row1Large, textures.row2Small, textures.row2Medium,
				textures.row2Large, textures.row3Small, textures.row3Medium, textures.row3Large };
		for (TextureRegion region : regions) {
			assertSame(textures.atlasTexture, region.getTexture());
			// Every region stays inside the 512x256 atlas.
			assertTrue(region.getRegionX() + region.getRegionWidth() <= 512
					&& region.getRegionY() + region.getRegionHeight() <= 256);
		}
		// Spot checks on row 3's medium and large regions.
		assertEquals(96, textures.row3Medium.getRegionY());
		assertEquals(167, textures.row3Large.getRegionX());
		assertEquals(203, textures.row3Large.getRegionY());
	}
}
