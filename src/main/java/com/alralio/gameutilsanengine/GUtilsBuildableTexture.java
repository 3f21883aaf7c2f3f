/*
 * Packs image assets into one RGBA_8888 buildable atlas and looks up the resulting regions by
 * name. Each add call creates a region from an asset and records it under a name in a list. The
 * name is either given or taken from the file name. load then lays out and loads the atlas, so
 * every add must come before load.
 */
package com.alralio.gameutilsanengine;

import java.util.ArrayList;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

public class GUtilsBuildableTexture {
	/**
	 * Name and region pairs in the order they were added; duplicate names are allowed, and lookups
	 * return the first one.
	 */
	private final ArrayList<GUtilsTexturas> texturas;
	private final BuildableBitmapTextureAtlas mBuildableBitmapTextureAtlas;
	private final BaseGameActivity activity;
	
	
	public GUtilsBuildableTexture(BaseGameActivity activity, int width, int height, int maxTexturas) {
		this.activity = activity;
		mBuildableBitmapTextureAtlas = new BuildableBitmapTextureAtlas(activity.getEngine().getTextureManager(), width, height, BitmapTextureFormat.RGBA_8888);
				
		// maxTexturas only sets the initial list capacity, so more textures than that can still be
		// added.
		texturas = new ArrayList<GUtilsTexturas>(maxTexturas);
	}
	
	public void addTexture(String path, String name) {
		TextureRegion textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBuildableBitmapTextureAtlas, activity.getAssets(), path);
		texturas.add(new GUtilsTexturas(name, textureRegion));
	}
	
	public void addTiledTexture(String path, String name, int rows, int cols) {
		TiledTextureRegion textureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBuildableBitmapTextureAtlas, activity.getAssets(), path, rows, cols);
		texturas.add(new GUtilsTexturas(name, textureRegion));
	}
	
	/**
	 * Null entries are skipped; every other path gets a name derived as in addTexture(String).
	 */
	public void addTextures(String[] textures) {
		String name;
		
		for(int i = 0; i < textures.length; i++) {
			if(textures[i] != null) {
				name = textures[i].substring(0, textures[i].lastIndexOf("."));
				name = name.substring(name.lastIndexOf("/") + 1);
				addTexture(textures[i], name);
			}
		}
	}
	
	public void addTexture(String path) {
		// The name is cut at the last dot and then after the last slash, so "gfx/player.png" gives
		// "gfx/player" and then "player". With no slash, lastIndexOf returns -1 and the whole stem
		// is kept. The path must contain a dot, or substring(0, -1) throws.
		String name = path.substring(0, path.lastIndexOf("."));
		name = name.substring(name.lastIndexOf("/") + 1);
		addTexture(path, name);
	}
	
	public void addTiledTexture(String path, int rows, int cols) {
		String name = path.substring(0, path.lastIndexOf("."));
		name = name.substring(name.lastIndexOf("/") + 1);		
		addTiledTexture(path, name, rows, cols);
	}
	
	public TextureRegion getTexture(String name) {
		TextureRegion texture = null;
		boolean encontrado = false;
		
		// Linear scan that stops at the first name match; returns null when nothing matches.
		for(int i = 0; i < texturas.size() && !encontrado; i++) {
			if(texturas.get(i).getName().equals(name)) {
				texture = texturas.get(i).getTextureRegion();
				encontrado = true;
			}
		}
		
		return texture;
	}
	
	public TiledTextureRegion getTiledTexture(String name) {
		TiledTextureRegion texture = null;
		boolean encontrado = false;
		
		for(int i = 0; i < texturas.size() && !encontrado; i++) {
			if(texturas.get(i).getName().equals(name)) {
				texture = texturas.get(i).getTiledTextureRegion();
				encontrado = true;
			}
		}
		
		return texture;
	}
	
	public void load() {
		try {
			// Packs every region added so far; if packing throws, the exception is caught and
			// printed and the load on the next line is skipped, so the atlas stays unloaded.
			this.mBuildableBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(
					0,1,0));
			this.mBuildableBitmapTextureAtlas.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
	}
}
