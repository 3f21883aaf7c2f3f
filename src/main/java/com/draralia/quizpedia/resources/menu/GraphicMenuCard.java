/*
 * A card image sprite chosen by number, for example card 3 uses the texture "card_3", drawn with
 * alpha blending.
 */
package com.draralia.quizpedia.resources.menu;

import javax.microedition.khronos.opengles.GL10;

import com.draralia.quizpedia.activities.ActivityGameCardSelection;
import com.alralio.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

public class GraphicMenuCard extends GUtilsGraphicsSpriteAndEngine {

	public GraphicMenuCard(ActivityGameCardSelection activity,int card) {
		super(activity, activity.getTexture("card_"+card));
		this.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	}

}
