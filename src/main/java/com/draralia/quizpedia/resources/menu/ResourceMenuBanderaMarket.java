/*
 * A flag sprite on the main menu that links to a store listing chosen by its texture name. The
 * constructor scales it to 0.7, places it with initialize, and starts an endless sway. Each
 * ACTION_DOWN slides it off to the right and opens the matching listing when the slide ends.
 */
package com.draralia.quizpedia.resources.menu;

import android.content.Intent;
import android.net.Uri;

import com.draralia.quizpedia.activities.ActivityGameMenuMain;
import com.draralia.quizpedia.constants.ConstantsGeneric;
import com.alralio.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.ease.EaseBackInOut;

public class ResourceMenuBanderaMarket extends GUtilsGraphicsSpriteAndEngine {

	private ActivityGameMenuMain activity;
	private String textura;
	
	public ResourceMenuBanderaMarket(ActivityGameMenuMain act, final String textura_text) {
		super(act, act.getTexture(textura_text));
		activity = act;
		textura = textura_text;
		setScale(0.7f);
		initialize();
		// Each swing takes 1 s between -10 and 10 degrees, so one full sway lasts 2 s and loops
		// forever.
		RotationModifier right = new RotationModifier(1f, -10f, 10f);
		RotationModifier left = new RotationModifier(1f, 10f, -10f);
		SequenceEntityModifier seq = new SequenceEntityModifier(right, left);
		LoopEntityModifier loop = new LoopEntityModifier(seq);
		registerEntityModifier(loop);
	}
	
	public void initialize() {
		final float py = 260f;
		// Only "france" (left edge) and "italy" (right edge) are positioned, both 260 px down; any
		// other name keeps the default position.
		if(textura.equals("france")) {
			setPosition(10f, py);
		}
		else if(textura.equals("italy")) {
			setPosition(ConstantsGeneric.getWidth(activity.getPaquete()) - getWidth() - 10f, py);
		}
	}
	
	public boolean onAreaTouched(TouchEvent touchEvent,	float pTouchAreaLocalX,	float pTouchAreaLocalY) {
		// Every ACTION_DOWN registers a new slide-out modifier; the touch area is not unregistered
		// here.
		if(touchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			Intent myIntent = null;
			if(textura.equals("france")) {
				myIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=com.alralio.french4kids"));
				myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			else if(textura.equals("italy")) {
				myIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=com.alralio.italian4kids"));
				myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			
			final Intent intentLaunch = myIntent;
			
			// The store listing opens only after the one-second slide to the right edge finishes.
			MoveModifier sacar = new MoveModifier(1f, getX(), ConstantsGeneric.getWidth(activity.getPaquete()), getY(), getY(), EaseBackInOut.getInstance()) {
				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);
					activity.getApplicationContext().startActivity(intentLaunch);
				}
			};
			registerEntityModifier(sacar);
		}
		return true;
	}
}
