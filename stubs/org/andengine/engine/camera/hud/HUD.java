// Stand-in for AndEngine (org.andengine): the scene a camera shows on top of the game, in camera
// coordinates.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
