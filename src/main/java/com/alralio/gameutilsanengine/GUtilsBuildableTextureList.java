/*
 * Keeps a list of buildable textures, each built from a set of asset paths and loaded when added,
 * and resolves a named region by asking them in the order they were added.
 */
package com.alralio.gameutilsanengine;

import java.util.ArrayList;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

//Lista de texturas construibles; las regiones se buscan por nombre en todas ellas
public class GUtilsBuildableTextureList {
	private final ArrayList<GUtilsBuildableTexture> texturas = new ArrayList<GUtilsBuildableTexture>();
	
	public void addTexture(BaseGameActivity activity, String[] paths, int width, int height) {
		GUtilsBuildableTexture textura = new GUtilsBuildableTexture(activity, width, height, paths.length);
		textura.addTextures(paths);
		// The texture is loaded before it is stored, so any region found through the lookups
		// belongs to a loaded texture.
		textura.load();
		texturas.add(textura);
	}
	
	public TextureRegion getTexture(String name) {
		TextureRegion texture = null;
		
		// The search stops at the first non-null result, so for a duplicate name the earlier
		// texture wins; with no match or an empty list the result is null.
		for(int i = 0; i < texturas.size() && texture == null; i++) {
			texture = texturas.get(i).getTexture(name);
		}
		
		return texture;
	}
	
	public TiledTextureRegion getTiledTexture(String name) {
		TiledTextureRegion texture = null;
		
		for(int i = 0; i < texturas.size() && texture == null; i++) {
			texture = texturas.get(i).getTiledTexture(name);
		}
		
		return texture;
	}
}
