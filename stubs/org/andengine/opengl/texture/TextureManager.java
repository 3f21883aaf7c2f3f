// Stand-in for AndEngine (org.andengine): there is no GL context, so there are no textures to manage.
package org.andengine.opengl.texture;

public class TextureManager {
}
