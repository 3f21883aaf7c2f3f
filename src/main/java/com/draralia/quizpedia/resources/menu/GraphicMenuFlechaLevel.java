/*
 * A left or right arrow for the card selection screen; the left one is the same texture mirrored.
 * A touch-down nudges the arrow 15 pixels the way it points and back. It then calls the activity's
 * mover with the arrow's direction and plays the "slide_1" sound.
 */
package com.draralia.quizpedia.resources.menu;

import com.draralia.quizpedia.activities.ActivityGameCardSelection;
import com.alralio.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.ease.EaseBackInOut;

public class GraphicMenuFlechaLevel extends GUtilsGraphicsSpriteAndEngine {

	private ActivityGameCardSelection activity;
	private boolean right;
	
	public GraphicMenuFlechaLevel(ActivityGameCardSelection activity,boolean right) {
		super(activity, activity.getTexture("flecha"));
		this.activity=activity;
		
        if(!right){
            this.setFlippedHorizontal(true);	
        }
		
		this.right=right;
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent e, float pX, float pY) {
		
		if(e.getAction()==TouchEvent.ACTION_DOWN){
			
			// The sign picks the nudge direction: +15 for the right arrow, -15 for the left.
			float multp=1.0F;
			if(!right){
				multp=-1.0F;
			}
			
			float iniX = getX();
			float finX = getX()+(multp*15);
			MoveModifier despl1 = new MoveModifier(0.2F,iniX,finX,getY(),getY(),EaseBackInOut.getInstance());
			MoveModifier despl2 = new MoveModifier(0.2F,finX,iniX,getY(),getY(),EaseBackInOut.getInstance());
			// Out and back take 0.2 s each, so the arrow ends where it started.
			SequenceEntityModifier seq = new SequenceEntityModifier(despl1, despl2);
			this.registerEntityModifier(seq);
			this.activity.mover(right);
			
			this.activity.getSounds().play("slide_1");
		}
		
		return true;
	}

}
