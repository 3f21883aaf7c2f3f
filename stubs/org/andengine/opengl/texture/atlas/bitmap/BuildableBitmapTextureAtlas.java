// Stand-in for AndEngine (org.andengine): an atlas whose images are placed when it is built; the
// build fails when one of them is larger than the atlas or all of them together cover more than it.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;

public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {
	private final ArrayList<int[]> mImageSizes = new ArrayList<int[]>();

	public BuildableBitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final BitmapTextureFormat pBitmapTextureFormat) {
		super(pTextureManager, pWidth, pHeight);
	}

	@Override
	void addImage(final int pImageWidth, final int pImageHeight, final String pAssetPath) {
		this.mImageSizes.add(new int[] { pImageWidth, pImageHeight });
	}

	/**
	 * Only the summed area is checked, so a set that AndEngine cannot pack may pass here.
	 */
	public void build(final ITextureAtlasBuilder<?> pTextureAtlasBuilder) throws ITextureAtlasBuilder.TextureAtlasBuilderException {
		int area = 0;
		for (final int[] size : this.mImageSizes) {
			area += size[0] * size[1];
			if (!this.fits(size[0], size[1]) || area > this.mWidth * this.mHeight) {
				throw new ITextureAtlasBuilder.TextureAtlasBuilderException("The images do not fit a texture of " + this.mWidth + "x" + this.mHeight);
			}
		}
	}
}
