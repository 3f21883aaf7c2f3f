// Stand-in for AndEngine (org.andengine): pixel formats of a bitmap texture.
package org.andengine.opengl.texture.bitmap;

public enum BitmapTextureFormat {
	RGBA_8888
}
