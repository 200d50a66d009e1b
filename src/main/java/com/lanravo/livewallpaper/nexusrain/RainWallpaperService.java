/*
 * Android's wallpaper callbacks drive the listener. onCreate installs the Gdx globals, and the
 * first onSurfaceChanged calls create before every resize. Visibility starts and stops a frame
 * loop on the main looper, and touches and offsets pass straight through. The engine is the
 * handler behind all three proxies, so width, height, delta and processor are fields it shares
 * with them. The listener has to call Gdx.input.setInputProcessor before touches arrive.
 */
package com.lanravo.livewallpaper.nexusrain;

import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.android.DefaultAndroidFiles;
import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * The wallpaper service. Its engine drives RainWallpaperEngine as a libGDX live-wallpaper backend
 * would: size, frames while visible, touches, offsets. Files are the app's assets; the device's
 * graphics, input and GL are a plain stand-in that keeps the surface size, the frame time and
 * the input processor, draws nothing and answers every other call with its type's zero.
 */
public class RainWallpaperService extends WallpaperService {

	@Override
	public Engine onCreateEngine() {
		return new RainEngine();
	}

	class RainEngine extends Engine implements InvocationHandler, Runnable {
		/**
		 * Built with the engine, before onCreate installs the Gdx globals; its create runs only
		 * later, on the first surface change.
		 */
		final RainWallpaperEngine listener = new RainWallpaperEngine(RainWallpaperService.this);
		final Handler handler = new Handler(Looper.getMainLooper());
		boolean created = false;
		boolean visible = false;
		int width;
		int height;
		long lastFrameTime = 0;
		float delta = 0;
		InputProcessor processor;

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			Gdx.graphics = standIn(Graphics.class);
			Gdx.input = standIn(Input.class);
			Gdx.files = new DefaultAndroidFiles(getAssets(), RainWallpaperService.this, false);
			Gdx.gl = Gdx.gl20 = standIn(GL20.class);
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int w, int h) {
			super.onSurfaceChanged(holder, format, w, h);
			width = w;
			height = h;
			// created limits create to the first surface change; later size changes only resize.
			if (!created) {
				created = true;
				listener.create();
			}
			listener.resize(w, h);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			this.visible = visible;
			// Dropping any queued frame first keeps a repeated visible call from starting a second
			// loop.
			handler.removeCallbacks(this);
			if (visible) {
				listener.resume();
				// Resetting the clock keeps hidden time out of the first delta: without it, a
				// wallpaper hidden for 10 s would get a delta of 10 on its first frame.
				lastFrameTime = System.nanoTime();
				handler.post(this);
			} else {
				listener.pause();
			}
		}

		/** One frame, then the next while visible. */
		@Override
		public void run() {
			long now = System.nanoTime();
			// Nanoseconds to seconds: a frame 16,000,000 ns after the last gives 0.016.
			delta = (now - lastFrameTime) / 1e9f;
			lastFrameTime = now;
			listener.render();
			if (visible)
				handler.postDelayed(this, 16);
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			int x = (int) event.getX();
			int y = (int) event.getY();
			int pointer = event.getPointerId(event.getActionIndex());
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				processor.touchDown(x, y, pointer, 0);
				break;
			case MotionEvent.ACTION_MOVE:
				processor.touchDragged(x, y, pointer);
				break;
			case MotionEvent.ACTION_UP:
				processor.touchUp(x, y, pointer, 0);
				break;
			}
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,
				int xPixelOffset, int yPixelOffset) {
			listener.offsetChange(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
		}

		@Override
		public void onDestroy() {
			// Queued frames are dropped before dispose, so none renders a disposed listener.
			handler.removeCallbacks(this);
			listener.dispose();
			super.onDestroy();
		}

		<T> T standIn(Class<T> type) {
			return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, this));
		}

		@Override
		public Object invoke(Object proxy, Method method, Object[] args) {
			switch (method.getName()) {
			case "getWidth":
				return width;
			case "getHeight":
				return height;
			case "getDeltaTime":
				return delta;
			case "setInputProcessor":
				processor = (InputProcessor) args[0];
				return null;
			case "getInputProcessor":
				return processor;
			}
			// Every other call returns its type's zero: Input.isTouched gives false,
			// Graphics.getFramesPerSecond 0, a long 0L, and void or object types null.
			Class<?> type = method.getReturnType();
			if (type == boolean.class)
				return false;
			if (type == int.class)
				return 0;
			if (type == float.class)
				return 0f;
			return type == long.class ? (Object) 0L : null;
		}
	}
}
