package com.lanravo.livewallpaper.nexusrain;

import com.badlogic.gdx.graphics.p;
import com.badlogic.gdx.graphics.r;
import com.badlogic.gdx.graphics.g2d.b;
import com.lanravo.utils.AssetTextureData;

/**
 * Cuts twelve regions from one atlas. There are four rows, each with small (79x16), medium
 * (119x16) and large (141x42) sprites.
 */
public class ItemTextures {
	public p atlasTexture;
	public b row0Small;
	public b row0Medium;
	public b row0Large;
	public b row1Small;
	public b row1Medium;
	public b row1Large;
	public b row2Small;
	public b row2Medium;
	public b row2Large;
	public b row3Small;
	public b row3Medium;
	public b row3Large;

	public void loadTextures() {
		atlasTexture = new p(
				new AssetTextureData(com.badlogic.gdx.g.e.a("textures/item.png"),

						null, null, false, 10159));
		// Small and medium rows are 32 pixels apart (y 0, 32, 64, 96). Large ones sit at y 138
		// (256-118) and 203 (256-53), in columns x 7 and 167.
		row0Small = new b(atlasTexture, 0, 0, 79, 16);
		row0Medium = new b(atlasTexture, 130, 0, 119, 16);
		row0Large = new b(atlasTexture, 7, (256 - 118), 141, 42);
		row1Small = new b(atlasTexture, 0, 32, 79, 16);
		row1Medium = new b(atlasTexture, 130, 32, 119, 16);
		row1Large = new b(atlasTexture, 167, (256 - 118), 141, 42);
		row2Small = new b(atlasTexture, 0, 64, 79, 16);
		row2Medium = new b(atlasTexture, 130, 64, 119, 16);
		row2Large = new b(atlasTexture, 7, (256 - 53), 141, 42);
		row3Small = new b(atlasTexture, 0, 96, 79, 16);
		row3Medium = new b(atlasTexture, 130, 96, 119, 16);
		row3Large = new b(atlasTexture, 167, (256 - 53), 141, 42);
	}

	/**
	 * Sets min and mag filters together. Call only after loadTextures, since atlasTexture is null
	 * before that.
	 */
	public void setLinearFiltering(boolean value) {
		if (value)
			atlasTexture.a(r.Linear, r.Linear);
		else
			atlasTexture.a(r.Nearest, r.Nearest);
	}

}
