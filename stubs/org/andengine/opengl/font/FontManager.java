// Stand-in for AndEngine (org.andengine): there is no GL context, so there are no font textures to manage.
package org.andengine.opengl.font;

public class FontManager {
}
