package com.badlogic.gdx;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the obfuscated libGDX's Gdx statics, which the wallpaper service sets before its
 * first call: b graphics, d input, e files over the app's assets, g GL (draws nothing).
 */
public class g {
	public static Graphics b;
	public static Input d;
	public static Files e;
	public static GL g;

	/** e() width, f() height, g() seconds since the last frame. */
	public interface Graphics {
		int e();

		int f();

		float g();
	}

	/** Keeps the input processor that touch events go to. */
	public static class Input {
		public InputProcessor processor;

		public void a(InputProcessor processor) {
			this.processor = processor;
		}
	}

	/** a(path) is a handle on the app's asset at that path. */
	public static class Files {
		final AssetManager assets;

		public Files(AssetManager assets) {
			this.assets = assets;
		}

		public FileHandle a(String path) {
			return new FileHandle(assets, path);
		}
	}

	public static class FileHandle {
		final AssetManager assets;
		final String path;

		FileHandle(AssetManager assets, String path) {
			this.assets = assets;
			this.path = path;
		}

		public InputStream read() throws IOException {
			return assets.open(path);
		}
	}

	/** A renderer stand-in: clears nothing. */
	public static class GL {
		public void glClearColor(float red, float green, float blue, float alpha) {
		}

		public void glClear(int mask) {
		}
	}
}
