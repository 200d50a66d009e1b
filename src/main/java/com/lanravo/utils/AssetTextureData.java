/*
 * Decodes the whole image in the constructor, so isPrepared is always true and prepare has nothing
 * to do. As Custom data the image is uploaded by consumeCustomData, which copies the bitmap into a
 * direct buffer and passes it to glTexImage2D. It never offers a pixmap.
 */
package com.lanravo.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Texture data from an image among the app's assets, decoded by Android and uploaded as RGBA
 * pixels.
 */
public class AssetTextureData implements TextureData {
	final Bitmap bitmap;

	public AssetTextureData(FileHandle file, Pixmap pixmap, Format format, boolean useMipMaps, int key) {
		try (InputStream in = file.read()) {
			bitmap = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			throw new GdxRuntimeException(e);
		}
	}

	@Override
	public TextureDataType getType() {
		// Custom makes libGDX call consumeCustomData rather than consumePixmap.
		return TextureDataType.Custom;
	}

	@Override
	public boolean isPrepared() {
		return true;
	}

	@Override
	public void prepare() {
	}

	@Override
	public Pixmap consumePixmap() {
		throw new GdxRuntimeException("Custom texture data has no pixmap");
	}

	@Override
	public boolean disposePixmap() {
		return false;
	}

	/** An ARGB_8888 bitmap holds its pixels as RGBA bytes. */
	@Override
	public void consumeCustomData(int target) {
		// Sized by the bitmap: a 512x256 ARGB_8888 image needs 512*256*4 = 524288 bytes.
		ByteBuffer pixels = ByteBuffer.allocateDirect(bitmap.getByteCount());
		bitmap.copyPixelsToBuffer(pixels);
		// copyPixelsToBuffer leaves the position at the end, and glTexImage2D reads from the
		// position, so the buffer is rewound.
		pixels.position(0);
		Gdx.gl.glTexImage2D(target, 0, GL20.GL_RGBA, getWidth(), getHeight(), 0, GL20.GL_RGBA,
				GL20.GL_UNSIGNED_BYTE, pixels);
	}

	@Override
	public int getWidth() {
		return bitmap.getWidth();
	}

	@Override
	public int getHeight() {
		return bitmap.getHeight();
	}

	@Override
	public Format getFormat() {
		return Format.RGBA8888;
	}

	@Override
	public boolean useMipMaps() {
		return false;
	}

	@Override
	public boolean isManaged() {
		// Not managed, so libGDX does not reload it after the GL context is lost.
		return false;
	}
}
