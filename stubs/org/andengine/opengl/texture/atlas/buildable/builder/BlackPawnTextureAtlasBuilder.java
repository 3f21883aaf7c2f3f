// Stand-in for AndEngine (org.andengine): the builder a buildable atlas is built with; the atlas
// itself checks that its images fit, since nothing is drawn onto it.
package org.andengine.opengl.texture.atlas.buildable.builder;

public class BlackPawnTextureAtlasBuilder<T> implements ITextureAtlasBuilder<T> {
	/**
	 * Spacing and padding are ignored here.
	 */
	public BlackPawnTextureAtlasBuilder(final int pTextureAtlasBorderSpacing, final int pTextureAtlasSourceSpacing, final int pTextureAtlasSourcePadding) {
	}
}
