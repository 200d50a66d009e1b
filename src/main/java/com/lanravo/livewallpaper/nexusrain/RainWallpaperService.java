package com.lanravo.livewallpaper.nexusrain;

import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.g;

/**
 * The wallpaper service. Its engine drives RainWallpaperEngine as a libGDX live-wallpaper backend
 * would: size, frames while visible, touches, offsets.
 */
public class RainWallpaperService extends WallpaperService {

	@Override
	public Engine onCreateEngine() {
		return new RainEngine();
	}

	class RainEngine extends Engine implements g.Graphics, Runnable {
		final RainWallpaperEngine listener = new RainWallpaperEngine(RainWallpaperService.this);
		final Handler handler = new Handler(Looper.getMainLooper());
		boolean created = false;
		boolean visible = false;
		int width;
		int height;
		long lastFrameTime = 0;
		float delta = 0;

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			g.b = this;
			g.d = new g.Input();
			g.e = new g.Files(getAssets());
			g.g = new g.GL();
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int w, int h) {
			super.onSurfaceChanged(holder, format, w, h);
			width = w;
			height = h;
			if (!created) {
				created = true;
				listener.a();
			}
			listener.a(w, h);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			this.visible = visible;
			handler.removeCallbacks(this);
			if (visible) {
				listener.d();
				lastFrameTime = System.nanoTime();
				handler.post(this);
			} else {
				listener.c();
			}
		}

		/** One frame, then the next while visible. */
		@Override
		public void run() {
			long now = System.nanoTime();
			delta = (now - lastFrameTime) / 1e9f;
			lastFrameTime = now;
			listener.b();
			if (visible)
				handler.postDelayed(this, 16);
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			InputProcessor processor = g.d.processor;
			int x = (int) event.getX();
			int y = (int) event.getY();
			int pointer = event.getPointerId(event.getActionIndex());
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				processor.a(x, y, pointer, 0);
				break;
			case MotionEvent.ACTION_MOVE:
				processor.a(x, y, pointer);
				break;
			case MotionEvent.ACTION_UP:
				processor.b(x, y, pointer, 0);
				break;
			}
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,
				int xPixelOffset, int yPixelOffset) {
			listener.a(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
		}

		@Override
		public void onDestroy() {
			handler.removeCallbacks(this);
			listener.e();
			super.onDestroy();
		}

		@Override
		public int e() {
			return width;
		}

		@Override
		public int f() {
			return height;
		}

		@Override
		public float g() {
			return delta;
		}
	}
}
