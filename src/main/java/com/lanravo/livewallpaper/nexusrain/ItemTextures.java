/*
 * Loads one atlas image and cuts it into twelve regions, a small, medium and large sprite for each
 * of four rows. loadTextures must run before any region or setLinearFiltering is used, since both
 * depend on atlasTexture.
 */
package com.lanravo.livewallpaper.nexusrain;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.lanravo.utils.AssetTextureData;

public class ItemTextures {
	public Texture atlasTexture;
	public TextureRegion row0Small;
	public TextureRegion row0Medium;
	public TextureRegion row0Large;
	public TextureRegion row1Small;
	public TextureRegion row1Medium;
	public TextureRegion row1Large;
	public TextureRegion row2Small;
	public TextureRegion row2Medium;
	public TextureRegion row2Large;
	public TextureRegion row3Small;
	public TextureRegion row3Medium;
	public TextureRegion row3Large;

	public void loadTextures() {
		atlasTexture = new Texture(
				new AssetTextureData(Gdx.files.internal("textures/item.png"),

						null, null, false, 10159));
		// Small regions are 79x16 at x 0 and medium ones 119x16 at x 130, with each row 32 pixels
		// below the last: y 0, 32, 64, 96.
		row0Small = new TextureRegion(atlasTexture, 0, 0, 79, 16);
		row0Medium = new TextureRegion(atlasTexture, 130, 0, 119, 16);
		// Large regions are 141x42, placed at x 7 or 167 and at y 256 - 118 = 138 or 256 - 53 =
		// 203.
		row0Large = new TextureRegion(atlasTexture, 7, (256 - 118), 141, 42);
		row1Small = new TextureRegion(atlasTexture, 0, 32, 79, 16);
		row1Medium = new TextureRegion(atlasTexture, 130, 32, 119, 16);
		row1Large = new TextureRegion(atlasTexture, 167, (256 - 118), 141, 42);
		row2Small = new TextureRegion(atlasTexture, 0, 64, 79, 16);
		row2Medium = new TextureRegion(atlasTexture, 130, 64, 119, 16);
		row2Large = new TextureRegion(atlasTexture, 7, (256 - 53), 141, 42);
		row3Small = new TextureRegion(atlasTexture, 0, 96, 79, 16);
		row3Medium = new TextureRegion(atlasTexture, 130, 96, 119, 16);
		row3Large = new TextureRegion(atlasTexture, 167, (256 - 53), 141, 42);
	}

	/**
	 * All twelve regions share atlasTexture, so one call sets the filtering for every sprite:
	 * Linear smooths scaled drops, Nearest keeps hard pixel edges.
	 */
	public void setLinearFiltering(boolean value) {
		if (value)
			atlasTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		else
			atlasTexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
	}

}
