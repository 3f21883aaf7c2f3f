package com.alralio.gameutilsanengine;

import org.andengine.opengl.texture.region.TextureRegion;

//Textura de una sola imagen; GUtilsAdvancedBitmapTextures la implementa
public interface GUtilsGraphicsBitmapTextures {
	/**
	 * For GUtilsAdvancedBitmapTextures this is region 0.
	 */
	TextureRegion getTextureRegion();
}
