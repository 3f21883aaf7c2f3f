/*
 * A difficulty button on the card selection screen, with a centred label and a rotating star
 * sprite. Each difficulty gets its own row, lower for larger dificult values, and a longer entry
 * animation, so the buttons arrive one after another. doAttach puts the button, its label and the
 * star on the scene and starts that animation. Touching the button loads the current card at its
 * difficulty.
 */
package com.draralia.quizpedia.resources.menu;

import com.draralia.quizpedia.R;
import com.draralia.quizpedia.activities.ActivityGameCardSelection;
import com.draralia.quizpedia.constants.ConstantsGeneric;
import com.draralia.quizpedia.constants.ConstantsVarios;
import com.alralio.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.ease.EaseBackInOut;

public class GraphicMenuBotonStart extends GUtilsGraphicsSpriteAndEngine {

	private ActivityGameCardSelection activity;
	private Text texto;
	private int dificult;
	private float posYFinal;	
	
	private GUtilsGraphicsSpriteAndEngine star;
	
	public GraphicMenuBotonStart(ActivityGameCardSelection activity,int dificult) {
		super(activity, activity.getTexture("boton"));
		this.activity=activity;

		// The row offset grows with dificult: for a button 60 pixels high, dificult 2 sits
		// 2*(60+15)=150 pixels below the base row.
		this.posYFinal=ConstantsVarios.getYBotones(activity.getPaquete()) + (dificult*(this.getHeight()+15));
		
		this.setPosition((ConstantsGeneric.getWidth(activity.getPaquete())/2)-(this.getWidth()/2), this.posYFinal);
		this.dificult=dificult;
		
		// A dificult that matches none of the three level constants leaves the label empty.
		String cadena = "";
		if(dificult==ConstantsGeneric.LEVEL_EASY){
			cadena=activity.getString(R.string.leveleasy);
		}else if(dificult == ConstantsGeneric.LEVEL_MEDIUM){
			cadena=activity.getString(R.string.levelmedium);
		}else if(dificult == ConstantsGeneric.LEVEL_HARD){
			cadena=activity.getString(R.string.levelhard);
		}
		
		
		// The label text has room for up to 10 characters.
		this.texto= new Text(0, 0, activity.getFont().getFont(), cadena, 10, activity.getVertexBufferObjectManager());
		this.texto.setPosition((this.getWidth()/2) - (this.texto.getWidth()/2), (this.getHeight()/2)-(this.texto.getHeight()/2));
		
		star = new GUtilsGraphicsSpriteAndEngine(this.activity, this.activity.getTexture("star_button"));
	}
	
	public void doAttach(){
		// This registration is dropped and restored by the entry animation below; a deactivated
		// button gets none.
		if (this.isVisible()) this.activity.getScene().registerTouchArea(this);
		this.activity.getScene().attachChild(this);
		this.activity.getScene().attachChild(this.star);
		
		this.attachChild(texto);
		this.startAnimation();
	}
	
	/**
	 * Ignoring updates also stops the modifiers on both the button and the star, so neither one
	 * animates.
	 */
	public void deActivate(){
		this.star.setIgnoreUpdate(true);
		this.star.setVisible(false);
		this.setIgnoreUpdate(true);
		this.setVisible(false);
	}
	
	public void setText(String text){
		this.texto.setText(text);
		// Recentres the label, since its width changes with the text.
		this.texto.setPosition((this.getWidth()/2) - (this.texto.getWidth()/2), (this.getHeight()/2)-(this.texto.getHeight()/2));
	}
	public void startAnimation(){
		
		final GraphicMenuBotonStart start = this;
		
		// El botón no se puede tocar mientras dura la animación de entrada
		MoveModifier entrar = new MoveModifier(0.6F+(this.dificult*0.4F),this.getX(),this.getX(),this.getY(),this.posYFinal,EaseBackInOut.getInstance()){

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				activity.getScene().registerTouchArea(start);
			}

			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
				activity.getScene().unregisterTouchArea(start);
			}

		};
		
		// The star starts below the bottom of the screen, further down for higher dificult, and
		// rises to the button's row.
		this.star.setPosition((ConstantsGeneric.getWidth(activity.getPaquete())/2)-this.getWidth()+this.star.getWidth(),(ConstantsGeneric.getHeight(activity.getPaquete()))+(this.dificult*this.getHeight())+10);
		this.registerEntityModifier(entrar);

		// The star's rise takes 0.3 s longer than the button's entry. Afterwards it spins a full
		// turn every 5 seconds, without end.
		MoveModifier entrarStar = new MoveModifier(0.9F+(this.dificult*0.4F),this.star.getX(),this.star.getX(),this.star.getY(),this.posYFinal,EaseBackInOut.getInstance());
		
		RotationModifier rotate = new RotationModifier(5, 0, 359);
		LoopEntityModifier loop = new LoopEntityModifier(rotate);
		SequenceEntityModifier seq = new SequenceEntityModifier(entrarStar,loop);
		this.star.registerEntityModifier(seq);
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent e, float pX, float pY) {
		// On touch-down only, loads the currently selected card at this button's difficulty.
		if(e.getAction()==TouchEvent.ACTION_DOWN){
			this.activity.loadCard(this.activity.getActual(),this.dificult);
		}
		return true;
	}
}
