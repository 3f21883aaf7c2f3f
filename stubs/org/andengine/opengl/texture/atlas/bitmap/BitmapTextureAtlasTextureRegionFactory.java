// Stand-in for AndEngine (org.andengine): puts an asset image on an atlas, as a region of the image's
// own size; a missing asset fails with its path.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final AssetManager pAssetManager, final String pAssetPath) {
		final BitmapFactory.Options bounds = BitmapTextureAtlasTextureRegionFactory.decodeBounds(pAssetManager, pAssetPath);
		final TextureRegion textureRegion = new TextureRegion(pBitmapTextureAtlas, bounds.outWidth, bounds.outHeight);
		pBitmapTextureAtlas.addImage(bounds.outWidth, bounds.outHeight, pAssetPath);
		return textureRegion;
	}

	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final AssetManager pAssetManager, final String pAssetPath, final int pTileColumns, final int pTileRows) {
		final BitmapFactory.Options bounds = BitmapTextureAtlasTextureRegionFactory.decodeBounds(pAssetManager, pAssetPath);
		final TiledTextureRegion tiledTextureRegion = new TiledTextureRegion(pBitmapTextureAtlas, bounds.outWidth, bounds.outHeight, pTileColumns, pTileRows);
		pBitmapTextureAtlas.addImage(bounds.outWidth, bounds.outHeight, pAssetPath);
		return tiledTextureRegion;
	}

	private static BitmapFactory.Options decodeBounds(final AssetManager pAssetManager, final String pAssetPath) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// Only the image's bounds are read and nothing reaches the atlas, whereas AndEngine draws
		// the image onto the texture when the atlas loads.
		options.inJustDecodeBounds = true;
		// The path is opened as given, without the asset base path that AndEngine's factory puts
		// in front of it.
		try (InputStream in = pAssetManager.open(pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading asset " + pAssetPath, e);
		}
		return options;
	}
}
