/*
 * Builds one animated main-menu button: an arrow sprite with a text label as a child, plus a
 * separate star sprite that sits beside it on the scene. doAttachs adds both sprites to the scene
 * and starts the entry animation. The entry animation slides both sprites up from below the screen
 * to this button's row. The button accepts touches only once it has arrived. On a tap, the label
 * text picks an Intent, the button slides off to the right, and the Intent is launched when that
 * slide finishes.
 */
package com.draralia.quizpedia.resources.menu;

import android.content.Intent;
import android.net.Uri;

import com.draralia.quizpedia.R;
import com.draralia.quizpedia.activities.ActivityGameMenuMain;
import com.draralia.quizpedia.constants.ConstantsGeneric;
import com.draralia.quizpedia.constants.ConstantsModoJuego;
import com.alralio.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.ease.EaseBackInOut;

public class GraphicMenuOpcionesMenu extends GUtilsGraphicsSpriteAndEngine {

	private ActivityGameMenuMain activity;
	private GUtilsGraphicsSpriteAndEngine star;
	private float pos, posYFinal;
	private String txt;
	private Text texto;
	
	public GraphicMenuOpcionesMenu(ActivityGameMenuMain act, int pos_actual, String txt_text) {
		super(act, act.getTexture("flecha_menu"));
		activity = act;
		pos = pos_actual;
		// Target row height: 200 px plus one sprite height and a 30 px gap per row, e.g. row 2
		// with an 80 px sprite ends at 200 + 2*110 = 420.
		posYFinal = 200f + (pos)*(getHeight() + 30f);
		txt = txt_text;
		texto = new Text(0, 0, activity.getFont().getFont(), txt, activity.getVertexBufferObjectManager());
		// Keeps the label 20 px in from the left edge and centred vertically on the arrow.
		texto.setPosition(20f, getHeight()/2 - texto.getHeight()/2);
		attachChild(texto);
		
		// The star is not a child of the button, so it moves and rotates on its own; doAttachs
		// must attach it to the scene.
		star = new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("star_button"));
	}
	
	public void doAttachs() {
		activity.getScene().attachChild(this);
		activity.getScene().attachChild(star);
		startAnimation();
	}
	
	public void startAnimation() {
		final GraphicMenuOpcionesMenu menu = this;
		
		// Starts below the bottom edge, and each row starts one sprite height lower, so lower rows
		// rise from further down.
		setPosition(ConstantsGeneric.getWidth(activity.getPaquete()) / 2 - getMediumWidth()  + star.getMediumWidth(), ConstantsGeneric.getHeight(activity.getPaquete()) + pos*getHeight() + 10);
		// Duration grows by 0.4 s per row (row 0 takes 0.6 s, row 2 takes 1.4 s), so buttons
		// arrive one after another; only Y changes.
		MoveModifier entrar = new MoveModifier(0.6f + pos*(0.4f), getX(), getX(), getY(), posYFinal, EaseBackInOut.getInstance()) {
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				// Touch is enabled only after the slide ends, and onModifierStarted disables it
				// again, so a replayed animation also blocks taps while moving.
				activity.getScene().registerTouchArea(menu);
			};
			
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
				activity.getScene().unregisterTouchArea(menu);
			}
		};
		
		star.setPosition(ConstantsGeneric.getWidth(activity.getPaquete()) / 2 - getWidth() + star.getWidth(), ConstantsGeneric.getHeight(activity.getPaquete()) + pos*getHeight() + 10);
		registerEntityModifier(entrar);
		// The star travels 0.3 s longer than its button, then the sequence switches to an endless
		// 5 s full turn.
		MoveModifier entrarStar = new MoveModifier(0.9f + pos*(0.4f), star.getX(), star.getX(), star.getY(), posYFinal, EaseBackInOut.getInstance());
		RotationModifier rotate = new RotationModifier(5f, 0f, 359f);
		LoopEntityModifier loop = new LoopEntityModifier(rotate);
		SequenceEntityModifier seq = new SequenceEntityModifier(entrarStar, loop);
		
		star.registerEntityModifier(seq);
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent touchEvent,	float pTouchAreaLocalX,	float pTouchAreaLocalY) {
		if(touchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			Intent myIntent = null;
			
			// The destination is chosen by comparing the label with localized string resources, so
			// labels must come from those same resources to match.
			if(txt.equals(activity.getString(R.string.learn))) {
				myIntent = new Intent();
				myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				String act = "ActivityGameScienceSelection";
				myIntent.putExtra("typeGame", ConstantsModoJuego.LEARN);
				// Target class name is the app package plus ".activities." plus the simple class
				// name.
				myIntent.setClassName(activity.getApplicationContext().getPackageName(), activity.getApplicationContext().getPackageName()+".activities."+act);
			}
			else if(txt.equals(activity.getString(R.string.quiz))) {
				myIntent = new Intent();
				myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				String act = "ActivityGameScienceSelection";
				myIntent.putExtra("typeGame", ConstantsModoJuego.QUIZ);
				myIntent.setClassName(activity.getApplicationContext().getPackageName(), activity.getApplicationContext().getPackageName()+".activities."+act);
			}
			else if(txt.equals(activity.getString(R.string.facebook))){
				myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/SampleStudio"));
				myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			else if(txt.equals(activity.getString(R.string.hiscores))){
				myIntent = new Intent();
				myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				String act = "ActivityGameHiscores";
				myIntent.setClassName(activity.getApplicationContext().getPackageName(), activity.getApplicationContext().getPackageName()+".activities."+act);
			}
			else if(txt.equals(activity.getString(R.string.premium))){
				myIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=com.draralia.anatomy4kidspremium"));
				myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			
			// Final copy so the anonymous modifier below can capture it.
			final Intent intentLaunch = myIntent;
			// One tap is enough: the button takes no more until its entry animation runs again.
			activity.getScene().unregisterTouchArea(this);
			
			// One-second horizontal slide to the screen's right edge; the Intent is started only
			// when it completes.
			MoveModifier sacar = new MoveModifier(1f, getX(), ConstantsGeneric.getWidth(activity.getPaquete()), getY(), getY(), EaseBackInOut.getInstance()) {
				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);
					activity.getApplicationContext().startActivity(intentLaunch);
				}
			};
			registerEntityModifier(sacar);
			
			// Clearing first stops the endless spin; the star then makes a single 0.5 s turn.
			star.clearEntityModifiers();
			RotationModifier rotate = new RotationModifier(0.5f, 0f, 359f);
			star.registerEntityModifier(rotate);
		}
		// Returns true for every action, so the touch is consumed even when it is not ACTION_DOWN.
		return true;
	}
}
