/*
 * Loads one image asset into a texture atlas of its own, of the given size, and uploads it,
 * keeping the resulting region for lookup. One constructor makes a plain region and the other a
 * tiled region cut into columns by rows; the accessors hand it back by index, cast as needed.
 */
package com.alralio.gameutilsanengine;

import java.util.ArrayList;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

//Una imagen en su propia textura, ya cargada; la region 0 es esa imagen
public class GUtilsAdvancedBitmapTextures implements GUtilsGraphicsBitmapTextures {
	/**
	 * Each constructor adds exactly one region and nothing else adds to the list, so index 0 is
	 * the only valid index.
	 */
	private final ArrayList<TextureRegion> regiones = new ArrayList<TextureRegion>();
	
	public GUtilsAdvancedBitmapTextures(BaseGameActivity activity, int width, int height, String path) {
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(activity.getEngine().getTextureManager(), width, height);
		regiones.add(BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, activity.getAssets(), path));
		// The atlas is loaded after the region is placed, so the uploaded texture already holds
		// the image.
		atlas.load();
	}
	
	public GUtilsAdvancedBitmapTextures(BaseGameActivity activity, int width, int height, int columns, int rows, String path) {
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(activity.getEngine().getTextureManager(), width, height);
		regiones.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlas, activity.getAssets(), path, columns, rows));
		atlas.load();
	}
	
	public TextureRegion getTextureRegion(int i) {
		return regiones.get(i);
	}
	
	public TiledTextureRegion getTiledTextureRegion(int i) {
		// The cast throws ClassCastException when region i came from the plain, untiled
		// constructor.
		return (TiledTextureRegion) regiones.get(i);
	}
	
	@Override
	public TextureRegion getTextureRegion() {
		return getTextureRegion(0);
	}
}
