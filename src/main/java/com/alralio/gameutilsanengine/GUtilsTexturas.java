/*
 * Pairs a name with a texture region so the region can be found by that name.
 */
package com.alralio.gameutilsanengine;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

//Una region de textura con su nombre
public class GUtilsTexturas {
	private final String name;
	private final TextureRegion textureRegion;
	
	public GUtilsTexturas(String name, TextureRegion textureRegion) {
		this.name = name;
		this.textureRegion = textureRegion;
	}
	
	public String getName() {
		return name;
	}
	
	public TextureRegion getTextureRegion() {
		return textureRegion;
	}
	
	public TiledTextureRegion getTiledTextureRegion() {
		// Throws ClassCastException unless the stored region is a TiledTextureRegion.
		return (TiledTextureRegion) textureRegion;
	}
}
