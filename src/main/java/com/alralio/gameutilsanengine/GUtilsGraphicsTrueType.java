/*
 * Creates a TrueType font from an asset with the engine's font and texture managers, and loads it
 * at construction so it is ready to draw.
 */
package com.alralio.gameutilsanengine;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.ui.activity.BaseGameActivity;

//Fuente TrueType de los assets, ya cargada
public class GUtilsGraphicsTrueType {
	private final Font font;
	
	public GUtilsGraphicsTrueType(BaseGameActivity activity, String path, float size, int color) {
		// The short form uses a 256 by 256 glyph texture.
		this(activity, path, size, color, 256, 256);
	}
	
	public GUtilsGraphicsTrueType(BaseGameActivity activity, String path, float size, int color, int textureWidth, int textureHeight) {
		// The boolean argument turns on antialiasing for the rendered glyphs.
		font = FontFactory.createFromAsset(activity.getEngine().getFontManager(), activity.getEngine().getTextureManager(), textureWidth, textureHeight, activity.getAssets(), path, size, true, color);
		font.load();
	}
	
	public Font getFont() {
		return font;
	}
}
