/*
 * Draws a field of moving sprite drops as a libGDX live wallpaper and lets touches pull them. The
 * constructor fetches the "settings" preferences, and create loads textures, picks a first-run
 * frame rate and reads all settings, leaving state at Setup. While state is Setup, each render
 * call runs initialize, which builds the camera, batch and drop array and switches to Running only
 * when a package check passes. Setting changes and orientation flips set state back to Setup, so
 * the rebuild happens inside the next render call.
 */
package com.lanravo.livewallpaper.nexusrain;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.service.wallpaper.WallpaperService;
import android.view.WindowManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;
import com.lanravo.gdxlw.LiveWallpaperListener;
import com.lanravo.utils.ScreenSize;

import java.util.Random;

public class RainWallpaperEngine extends LiveWallpaperListener {

	WallpaperService service;

	OrthographicCamera camera;

	SpriteBatch batch;

	/**
	 * Frame time in seconds scaled by speed, recomputed at the start of each drawn frame.
	 */
	float delta;

	/**
	 * Starts at Setup so that the first render call runs initialize.
	 */
	RenderState state = RenderState.Setup;
	Boolean setupDone = false;

	/**
	 * Created here but holds no texture until create calls loadTextures, which needs the GL
	 * context that libGDX provides by then.
	 */
	ItemTextures textures = new ItemTextures();

	public RainWallpaperEngine(WallpaperService service) {
		this.service = service;
		// prefs is set here because create() reads it before anything else.
		prefs = service.getSharedPreferences("settings", Context.MODE_PRIVATE);
	}

	@Override
	public void create() {

		textures.loadTextures();

		// Routes touches to touchDown, touchDragged and touchUp below.
		Gdx.input.setInputProcessor(this);

		// was the wallpaper just configured the first time?
		boolean firstTime = prefs.getBoolean("first_time", true);
		if (firstTime) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("first_time", false);
			// The first-run frame rate depends on the larger screen side: 1920x1080 gives 20 fps,
			// and 1280x720 gives 30.
			fps = (Math.max(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()) > 1024) ? 20 : 30;
			// Stored as a string because the fps setting is read back with getString.
			editor.putString("fps", String.valueOf(fps));
			// The value is committed before the full reload below, which reads fps back from prefs
			// and derives minFrameTime from it.
			editor.commit();
		}

		ScreenSize.setLandscape(service.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
		// Live change callbacks are registered only when the package name is 36 characters long.
		if(service.getPackageName().length() == 36)
			prefs.registerOnSharedPreferenceChangeListener(this);
		// Runs the full-reload branch once, so the saved settings are read and setup is forced.
		onSharedPreferenceChanged(prefs, "");
	}

	SharedPreferences prefs;
	int fps = 30;
	/**
	 * Minimum milliseconds per frame, 1000 / fps, which render uses to sleep off the rest of a
	 * short frame.
	 */
	int minFrameTime = 0;
	/**
	 * Wall-clock milliseconds when the last frame ended; it starts at 0, so the first frame never
	 * sleeps.
	 */
	long lastFrameTime = 0;
	long frameElapsed = 0;

	/**
	 * Null until createParticles fills it, sized by particleCount.
	 */
	RainDrop[] particles = null;

	int particleCount = 100;

	Boolean touchEnabled = true;
	Vector3 touchPoint;
	/**
	 * Multiplier on frame time: 2 makes drops move twice as far per frame, and 0.5 half as far.
	 */
	float speed = 1.0f;

	/**
	 * Dispatches on the changed key, where an empty key means reload everything. A change to fps
	 * alone matches no branch, so minFrameTime is updated only on the full reload.
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		// Full reload: the saved touch, speed, count and fps are read, and fps sets the frame time.
		if (key.equals("")) {
			touchEnabled = prefs.getBoolean("particle_touch", true);
			// Settings are stored as strings, so a stored value that is not a number makes
			// Float.valueOf or Integer.valueOf throw NumberFormatException.
			speed = Float.valueOf(prefs.getString("particle_speed", "1"));
			particleCount = Integer.valueOf(prefs.getString("particle_number", "100"));
			fps = Integer.valueOf(prefs.getString("fps", "30"));
			// 30 fps gives 33 ms and 20 fps gives 50 ms; an fps of 0 would throw
			// ArithmeticException here.
			minFrameTime = 1000 / fps;
			state = RenderState.Setup;
		} else if (key.equals("smooth")) {
			// Smoothing is applied in initialize, so a change needs a Setup pass to take effect.
			state = RenderState.Setup;
		} else if (key.equals("particle_speed")) {
			// Speed and touch changes apply at once without a rebuild, since render and the touch
			// handlers read these fields directly.
			speed = Float.valueOf(prefs.getString("particle_speed", "1"));
		} else if (key.equals("particle_number")) {
			particleCount = Integer.valueOf(prefs.getString("particle_number",
					"100"));
			// A new count needs a new array, and only createParticles builds one.
			state = RenderState.Setup;
		} else if (key.equals("particle_touch")) {
			touchEnabled = prefs.getBoolean("particle_touch", true);
		}
	}

	/**
	 * Filtering is applied on every call, even when the check below fails; in that case state
	 * stays Setup and this method runs again next frame.
	 */
	public void initialize() {
		textures.setLinearFiltering(prefs.getBoolean("smooth", false));

		// package check
		if (service.getPackageName().hashCode() == 1291106124) {
			ScreenSize.setSize(800, 480);
			// Camera and batch are created once and reused, so later passes only resize the
			// viewport and reset the projection.
			if (camera == null)
				camera = new OrthographicCamera(ScreenSize.getWidth(), ScreenSize.getHeight());
			camera.viewportWidth = ScreenSize.getWidth();
			camera.viewportHeight = ScreenSize.getHeight();
			// Centering the camera on half the width and height puts world (0,0) at the
			// bottom-left screen corner, matching the drop coordinates.
			camera.position.set(ScreenSize.getWidth() / 2, ScreenSize.getHeight() / 2, 0);
			camera.update();

			if (batch == null)
				batch = new SpriteBatch();
			// The batch draws in camera space, so the projection must be reset after each camera
			// update.
			batch.setProjectionMatrix(camera.combined);
			createParticles();
			// Running is set only here, so render() draws nothing until this branch has run.
			setupDone = true;
			state = RenderState.Running;
		}
	}

	/**
	 * Called from resize, it refreshes the rotation and landscape flag. It forces a rebuild only
	 * when landscape actually flipped, so a resize that keeps the orientation keeps the existing
	 * drops.
	 */
	private void updateOrientation() {
		ScreenSize.setSize(800, 480);
		boolean wasLandscape = ScreenSize.landscape;
		ScreenSize.setRotation(((WindowManager) service.getApplication()
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
				.getOrientation());

		ScreenSize.setLandscape(service.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
		if (ScreenSize.landscape != wasLandscape) {
			state = RenderState.Setup;
		}
	}

	/**
	 * Fills particles with particleCount new drops, but only when the package name equals a tail
	 * of a fixed store URL; otherwise the array is left as it was.
	 */
	private void createParticles() {
		// package check
		boolean pro = "https://play.google.com/store/apps/details?id=com.lanravo.livewallpaper.nexusrain"
				.substring(46).equals(service.getPackageName());
		if (pro) {
			touchPoint = new Vector3();
			Random random = new Random();

			float tracorX = random.nextFloat() * ScreenSize.getWidth();
			// create particle array
			particles = new RainDrop[particleCount];
			for (int i = 0; i < particles.length; i++) {
				float r = random.nextFloat();
				float x = random.nextFloat() * ScreenSize.getWidth();
				float y = random.nextFloat() * ScreenSize.getHeight();
				// The quadrant picks the texture row and spawn area and is stored as spawnEdge: 0
				// is the bottom-left quarter, 1 the top-right quarter, and 2 and 3 the whole
				// screen.
				int quadrant = random.nextInt(4);
				// Image 0 (one in six) gives a medium drop, 1 (one in six) a large one, and 2 to 5
				// (four in six) a small one.
				int image = random.nextInt(6);
				TextureRegion texSmall;
				TextureRegion texMedium;
				TextureRegion texLarge;

				if (quadrant == 0) {
					texSmall = textures.row0Small;
					texMedium = textures.row0Medium;
					texLarge = textures.row0Large;
					x = ScreenSize.getWidth() / 2f * random.nextFloat();

					y = ScreenSize.getHeight() / 2f * random.nextFloat();
				} else if (quadrant == 1) {
					texSmall = textures.row1Small;
					texMedium = textures.row1Medium;
					texLarge = textures.row1Large;
					x = ScreenSize.getWidth() / 2f + ScreenSize.getWidth() / 2f * random.nextFloat();
					y = ScreenSize.getHeight() / 2f + ScreenSize.getHeight() / 2f * random.nextFloat();
				} else if (quadrant == 2) {
					texSmall = textures.row2Small;
					texMedium = textures.row2Medium;
					texLarge = textures.row2Large;
					x = ScreenSize.getWidth() * random.nextFloat();
					y = ScreenSize.getHeight() * random.nextFloat();
				} else {
					texSmall = textures.row3Small;
					texMedium = textures.row3Medium;
					texLarge = textures.row3Large;
					x = ScreenSize.getWidth() * random.nextFloat();
					y = ScreenSize.getHeight() * random.nextFloat();
				}

				if (image == 0) {
					// The width and height passed match the atlas regions: 119x16 medium, 141x42
					// large and 79x16 small.
					particles[i] = new RainDrop(x, y, 119, 16, ScreenSize.getWidth(), ScreenSize.getHeight());
					particles[i].texture = texMedium;
					// Medium drops stretch more horizontally, with scaleX 1.4 to 1.8, scaleY 1.0
					// to 1.4 and alpha 0.2 to 1.0.
					particles[i].scaleX = 1.4f + random.nextFloat() * 0.4f;
					particles[i].scaleY = 1.0f + random.nextFloat() * 0.4f;
					particles[i].alpha = 0.2f + random.nextFloat() * 0.8f;
				} else if (image == 1) {
					particles[i] = new RainDrop(x, y, 141, 42, ScreenSize.getWidth(), ScreenSize.getHeight());
					particles[i].texture = texLarge;
					// Large drops scale 1.6 to 2.2 each way, with alpha 0.4 to 1.0.
					particles[i].scaleX = 1.6f + random.nextFloat() * 0.6f;
					particles[i].scaleY = 1.6f + random.nextFloat() * 0.6f;
					particles[i].alpha = 0.4f + random.nextFloat() * 0.6f;
				} else {
					particles[i] = new RainDrop(x, y, 79, 16, ScreenSize.getWidth(), ScreenSize.getHeight());
					particles[i].texture = texSmall;
					// Small drops use one scale, 0.2 to 0.8, and the faintest alpha, 0.1 to 0.7.
					particles[i].scaleX = particles[i].scaleY = 0.2f + random.nextFloat()
							* 0.6f;
					particles[i].alpha = 0.1f + random.nextFloat() * 0.6f;
				}

				particles[i].spawnEdge = quadrant;
				// origin and the bounds corner start at the drop's current position.
				particles[i].origin.set(particles[i].position);
				particles[i].bounds.x = particles[i].origin.x;
				particles[i].bounds.y = particles[i].origin.y;
				// One random r sets both speed and pull, so fast drops also accelerate more; r =
				// 0.5 gives velocity (110, -110) and acceleration (55, -55), heading right and
				// down at 45 degrees.
				particles[i].velocity.set(10 + r * 200, -(10 + r * 200));
				// The starting velocity and acceleration are kept as separate copies beside the
				// live values.
				particles[i].initialVelocity.set(particles[i].velocity);
				particles[i].acceleration.set(5 + r * 100, -(5 + r * 100));
				particles[i].initialAcceleration.set(particles[i].acceleration);
			}

		}
	}

	@Override
	public void render() {
		// Setup requests from settings or orientation changes are applied here, at the start of
		// the next frame.
		if (state == RenderState.Setup)
			initialize();
		if (state != RenderState.Running)
			return;
		delta = Gdx.graphics.getDeltaTime() * speed;

		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.enableBlending();
		batch.begin();
		// Each drop advances by the scaled delta and then draws into the open batch.
		for (int i = 0; i < particles.length; i++) {
			particles[i].update(delta);
			particles[i].draw(batch);
		}
		batch.end();

		try {
			// frame rate limiting
			frameElapsed = System.currentTimeMillis() - lastFrameTime;
			if (frameElapsed < minFrameTime) {
				Thread.sleep(minFrameTime - frameElapsed);
				// The stamp is taken after sleeping, so the next frame measures from its real
				// start.
				lastFrameTime = System.currentTimeMillis();
			} else {
				lastFrameTime = System.currentTimeMillis();
			}
		} catch (Throwable t) {
			// If the sleep is interrupted, the exception is printed and lastFrameTime keeps its
			// old value.
			t.printStackTrace();
		}

	}

	@Override
	public void resume() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void dispose() {
	}

	@Override
	public void resize(int width, int height) {
		// Only the orientation is refreshed here, and any rebuild goes through the Setup state.
		updateOrientation();
	}

	@Override
	public boolean touchDown(int touchX, int touchY, int pointer, int button) {
		if (touchEnabled) {
			// unproject turns screen pixels, with y pointing down, into camera world coordinates
			// and reuses touchPoint.
			camera.unproject(touchPoint.set(touchX, touchY, 0));
			for (int i = 0; i < particles.length; i++) {
				// A press pulls only visible drops, while a drag below pulls every drop.
				if (particles[i].isVisible()) {
					particles[i].attract(touchPoint.x, touchPoint.y);
				}
			}
		}
		// Returning false leaves the event marked unhandled.
		return false;
	}

	@Override
	public boolean touchDragged(int touchX, int touchY, int pointer) {
		if (touchEnabled) {
			camera.unproject(touchPoint.set(touchX, touchY, 0));
			for (int i = 0; i < particles.length; i++) {
				particles[i].attract(touchPoint.x, touchPoint.y);
			}
		}
		return false;
	}

	/**
	 * Sets state to 1 on every drop, so each moves on its own again.
	 */
	@Override
	public boolean touchUp(int touchX, int touchY, int pointer, int button) {
		if (touchEnabled) {
			camera.unproject(touchPoint.set(touchX, touchY, 0));
			for (int i = 0; i < particles.length; i++) {
				particles[i].state = 1;
			}
		}
		return false;
	}

	@Override
	public void offsetChange(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,
			int xPixelOffset, int yPixelOffset) {
		if (state != RenderState.Running)
			return;
	}

}
