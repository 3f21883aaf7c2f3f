/*
 * A card backdrop sprite for the card selection screen, drawn with alpha blending. Touching it
 * starts the currently selected card at the hard level.
 */
package com.draralia.quizpedia.resources.menu;

import javax.microedition.khronos.opengles.GL10;

import com.draralia.quizpedia.activities.ActivityGameCardSelection;
import com.draralia.quizpedia.constants.ConstantsGeneric;
import com.alralio.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import org.andengine.input.touch.TouchEvent;

public class GraphicMenuBackgroundCard extends GUtilsGraphicsSpriteAndEngine{

	private ActivityGameCardSelection activity;
	
	public GraphicMenuBackgroundCard(ActivityGameCardSelection activity,
			int card) {
		super(activity, activity.getTexture("cuadrado"));
		this.activity=activity;
		// Standard alpha blending, so the transparent pixels of the texture let what is behind
		// show through.
		this.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent e, float pX, float pY) {
		// Only touch-down acts, while moves and releases are still consumed by returning true.
		if(e.getAction()==TouchEvent.ACTION_DOWN){
			this.activity.loadCard(this.activity.getActual(),ConstantsGeneric.LEVEL_HARD);
		}
		return true;
	}

}
