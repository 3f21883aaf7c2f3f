// Stand-in for AndEngine (org.andengine): a texture of a fixed size that images from assets are put
// on; an image larger than the texture does not fit. There is no GL context to load it into.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;

public class BitmapTextureAtlas {
	protected final int mWidth, mHeight;

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	protected boolean fits(final int pImageWidth, final int pImageHeight) {
		return pImageWidth <= this.mWidth && pImageHeight <= this.mHeight;
	}

	void addImage(final int pImageWidth, final int pImageHeight, final String pAssetPath) {
		if (!this.fits(pImageWidth, pImageHeight)) {
			throw new IllegalArgumentException(pAssetPath + " does not fit a texture of " + this.mWidth + "x" + this.mHeight);
		}
	}

	public void load() {
		// No GL context: nothing to upload.
	}
}
