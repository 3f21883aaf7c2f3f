/*
 * Wraps an AndEngine sprite with an optional smaller collision sprite that takes the place of the
 * full bounds in collision tests. setCollisionSprite builds that box centred on the sprite.
 * doAttachs attaches it as a child and adds the sprite to a scene, optionally as a touch area, so
 * the box must be set before doAttachs. Helpers switch activity and alpha blending.
 */
package com.alralio.gameutilsanengine;

import android.opengl.GLES20;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.IShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

public class GUtilsGraphicsSpriteAndEngine extends Sprite {
	private GUtilsGraphicsBitmapTextures texture = null;
	/**
	 * When non-null, collidesWith delegates to this child instead of testing the sprite itself.
	 */
	private GUtilsGraphicsSpriteAndEngine collisionSprite = null;
	
	public GUtilsGraphicsSpriteAndEngine(BaseGameActivity activity, float pX, float pY, GUtilsGraphicsBitmapTextures texture) {
		super(pX, pY, texture.getTextureRegion(), activity.getVertexBufferObjectManager());
		this.texture = texture;
	}
	
	public GUtilsGraphicsSpriteAndEngine(BaseGameActivity activity, float pX, float pY, TextureRegion texture) {
		super(pX, pY, texture, activity.getVertexBufferObjectManager());
	}
	
	public GUtilsGraphicsSpriteAndEngine(BaseGameActivity activity, float pX, float pY, TextureRegion texture, int zIndex) {
		super(pX, pY, texture, activity.getVertexBufferObjectManager());
		setZIndex(zIndex);
	}
	
	public GUtilsGraphicsSpriteAndEngine(BaseGameActivity activity, TextureRegion texture) {
		this(activity, 0, 0, texture);
	}

	public GUtilsGraphicsSpriteAndEngine(BaseGameActivity activity, TextureRegion texture, int zIndex) {
		this(activity, 0, 0, texture, zIndex);
	}
	
	public GUtilsGraphicsSpriteAndEngine(BaseGameActivity activity, TextureRegion texture, int zIndex, boolean activo) {
		this(activity, 0, 0, texture, zIndex);
		setActivo(activo);
	}
	
	public void setCollisionSprite(BaseGameActivity activity, TextureRegion texture, int width, int height, boolean debug) {
		collisionSprite = new GUtilsGraphicsSpriteAndEngine(activity, texture);
		collisionSprite.setWidth(width);
		collisionSprite.setHeight(height);
		// Centres the box in the parent's local space using the parent's size at the time of the
		// call. For example, a 64x32 sprite with a 20x10 box gives (32-10, 16-5) = (22, 11).
		// width/2 is integer division, so odd sizes round down.
		collisionSprite.setPosition(getMediumWidth() - (width / 2), getMediumHeight() - (height / 2));

		// Only debug mode leaves the box visible; collidesWith delegates to it either way.
		if(!debug) {
			collisionSprite.setVisible(false);
		}
	}

	@Override
	public boolean collidesWith(IShape pOtherShape) {
		return (collisionSprite != null)?collisionSprite.collidesWith(pOtherShape):super.collidesWith(pOtherShape);
	}
	
	public void doAttachs(Scene scene, boolean tocable) {
		if(tocable) {
			// Only this sprite is registered as a touch area, not its collision child, and this
			// happens before it is attached.
			scene.registerTouchArea(this);
		}
		
		doAttachs(scene);
	}

	public void doAttachs(Scene scene) {
		if(collisionSprite != null) {
			attachChild(collisionSprite);
		}

		scene.attachChild(this);
	}
	
	public GUtilsGraphicsSpriteAndEngine getCollisionSprite() {
		return collisionSprite;
	}
	
	public void doGarbage() {
		if(texture != null) {
			texture = null;
		}
	}
	
	public float getMediumHeight() {
		return getHeight() / 2;
	}
	
	public float getMediumWidth() {
		return getWidth() / 2;
	}
	
	/**
	 * Visibility and updates are switched together, so an inactive sprite is hidden and skipped by
	 * updates.
	 */
	public void setActivo(boolean activo) {
		setVisible(activo);
		setIgnoreUpdate(!activo);
	}
	
	public void setUseAlpha() {
		setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
	}
}
