/*
 * Wraps an AndEngine animated sprite built from a tiled region. The region is either given
 * directly or taken as index 0 from a GUtilsAdvancedBitmapTextures wrapper. Extras are an optional
 * z-index and a helper for alpha blending.
 */
package com.alralio.gameutilsanengine;

import android.opengl.GLES20;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

public class GUtilsGraphicsSpriteAnimatedAndEngine extends AnimatedSprite {
	/**
	 * Kept only by the constructor taking a position and a wrapper without a z-index; the other
	 * constructors leave it null, and doGarbage drops it.
	 */
	private GUtilsAdvancedBitmapTextures texture = null;
	
	public GUtilsGraphicsSpriteAnimatedAndEngine(BaseGameActivity activity, float pX, float pY, GUtilsAdvancedBitmapTextures texture) {
		super(pX, pY, texture.getTiledTextureRegion(0), activity.getVertexBufferObjectManager());
		this.texture = texture;
	}

	public GUtilsGraphicsSpriteAnimatedAndEngine(BaseGameActivity activity, float pX, float pY, GUtilsAdvancedBitmapTextures texture, int zIndex) {
		super(pX, pY, texture.getTiledTextureRegion(0), activity.getVertexBufferObjectManager());
		setZIndex(zIndex);
	}
	
	public GUtilsGraphicsSpriteAnimatedAndEngine(BaseGameActivity activity, float pX, float pY, TiledTextureRegion texture) {
		super(pX, pY, texture, activity.getVertexBufferObjectManager());
	}
		
	public GUtilsGraphicsSpriteAnimatedAndEngine(BaseGameActivity activity, GUtilsAdvancedBitmapTextures texture) {
		super(0, 0, texture.getTiledTextureRegion(0), activity.getVertexBufferObjectManager());
	}
	
	public GUtilsGraphicsSpriteAnimatedAndEngine(BaseGameActivity activity, TiledTextureRegion texture) {
		super(0, 0, texture, activity.getVertexBufferObjectManager());
	}
	
	public GUtilsGraphicsSpriteAnimatedAndEngine(BaseGameActivity activity, GUtilsAdvancedBitmapTextures texture, int zIndex) {
		// Places the sprite at (0, 0) and applies the z-index through the positioned constructor.
		this(activity, 0, 0, texture, zIndex);
	}
	
	public void doGarbage() {
		if(texture != null) {
			texture = null;
		}
	}
	
	/**
	 * Alpha blending: the source is weighted by its alpha and the destination by one minus that
	 * alpha.
	 */
	public void setUseAlpha() {
		setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
	}
}
