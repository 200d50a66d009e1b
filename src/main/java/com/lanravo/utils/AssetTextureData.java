package com.lanravo.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.TextureData;

import java.io.IOException;
import java.io.InputStream;

/**
 * Texture data from an image among the app's assets: reports the image's width and height.
 */
public class AssetTextureData implements TextureData {
	final int width;
	final int height;

	public AssetTextureData(g.FileHandle file, Object pixmap, Object format, boolean useMipMaps, int key) {
		try (InputStream in = file.read()) {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			width = bitmap.getWidth();
			height = bitmap.getHeight();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}
}
