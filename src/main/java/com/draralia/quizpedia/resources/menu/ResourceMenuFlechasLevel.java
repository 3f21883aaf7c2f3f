/*
 * Creates the left and right level arrows for the card-selection screen and puts them at the same
 * height, 20 px in from each side. doAttachs registers their touch areas and adds them to the
 * scene.
 */
package com.draralia.quizpedia.resources.menu;

import com.draralia.quizpedia.activities.ActivityGameCardSelection;
import com.draralia.quizpedia.constants.ConstantsGeneric;

public class ResourceMenuFlechasLevel
{
	private ActivityGameCardSelection activity;
	private GraphicMenuFlechaLevel left, right;
	
	public ResourceMenuFlechasLevel(ActivityGameCardSelection act) {
		activity = act;
		
		left = new GraphicMenuFlechaLevel(act, false);
		right = new GraphicMenuFlechaLevel(act, true);
		
		// Centres the arrows vertically, then raises them 60 px, e.g. 480 screen height with 64 px
		// arrows gives 480/2 - 32 - 60 = 148.
		final float pY = ConstantsGeneric.getHeight(activity.getPaquete())/2 - left.getHeight()/2 - 60f;
		left.setPosition(20f, pY);
		right.setPosition(ConstantsGeneric.getWidth(activity.getPaquete()) - right.getWidth() - 20f, pY);
	}
	
	public void doAttachs() {
		activity.getScene().registerTouchArea(left);
		activity.getScene().registerTouchArea(right);
		activity.getScene().attachChild(left);
		activity.getScene().attachChild(right);
	}
}
