/*
 * Keeps the right and wrong answer counters shown on the game HUD for one level, plus the best net
 * score saved under "puntos_fase_"+level. The constructor builds and lays out the sprites and
 * counter texts, and doAttachs must then be called once to put them on the HUD. Each addOK or
 * addKo call flies an icon from the screen centre to its counter. Only when that flight ends is
 * the counter bumped, its text refreshed and the saved best checked.
 */
package com.draralia.quizpedia.resources;

import com.draralia.quizpedia.activities.ActivityGamePlaying;
import com.draralia.quizpedia.constants.ConstantsGeneric;
import com.alralio.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import java.text.DecimalFormat;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.ease.EaseCircularOut;

public class ResourceOKKO {
	
	private int puntosOK=0;
	private int puntosKO=0;
	private int level;
	/**
	 * Set once the saved best is beaten and never cleared, so it tells whether any record was
	 * written during this object's life.
	 */
	private boolean hayQueGrabarHiscores=false;
	
	private ActivityGamePlaying activity;
	private DecimalFormat formateador;
	
	private GUtilsGraphicsSpriteAndEngine fondo_ok,ok_animado,ok;
	private GUtilsGraphicsSpriteAndEngine fondo_ko,ko_animado,ko;
	private Text txtOk,txtKo;
	
	public ResourceOKKO(ActivityGamePlaying activity,int level){
		this.activity = activity;
		this.level = level;
		// Pads the first counter texts to three digits, so 0 shows as "000".
		this.formateador = new DecimalFormat("000");
		
		float y=10;
		float x=20;
		
		fondo_ok = new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("fondo_puntos"));
		ok_animado = new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("ok"));
		ok_animado.setVisible(false);
		
		ok = new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("ok")){
			public boolean onAreaTouched(TouchEvent e, float pX, float pY) {
				e.getAction();
				return true;
			};
		};
		fondo_ko = new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("fondo_puntos"));
		
		ko_animado = new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("ko"));
		ko_animado.setVisible(false);
		ko = new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("ko")){
			public boolean onAreaTouched(TouchEvent e, float pX, float pY) {
				e.getAction();
				return true;
			};
		};

		
		// The last argument reserves room for up to 100 characters, so later setText calls fit
		// without rebuilding the text.
		txtOk = new Text(0, 0, activity.getFuentePuntos().getFont(), ""+this.formateador.format(puntosOK), 100, activity.getVertexBufferObjectManager());
		txtKo = new Text(0, 0, activity.getFuentePuntos().getFont(), ""+this.formateador.format(puntosKO), 100, activity.getVertexBufferObjectManager());
		
		fondo_ok.setPosition(x,y);
		fondo_ko.setPosition(ConstantsGeneric.getWidth(this.activity.getPaquete())-ko.getWidth()-x-txtKo.getWidth()-45,y);
		// This second call decides where the wrong-answer panel sits: right-aligned, with its
		// right edge x (20) pixels from the screen edge.
		fondo_ko.setPosition(ConstantsGeneric.getWidth(this.activity.getPaquete())-fondo_ko.getWidth()-x,y);

		// These icons become children of their panels in doAttachs, so these coordinates are
		// relative to the panel: 6 pixels in, and centred vertically using getMediumHeight.
		ok.setPosition(6, fondo_ok.getMediumHeight()-ok.getMediumHeight());
		ko.setPosition(6, fondo_ko.getMediumHeight()-ko.getMediumHeight());
		
		// The texts go straight onto the HUD rather than into the panels, so they are placed in
		// screen coordinates, 60 pixels right of the panel's left edge.
		txtOk.setPosition(fondo_ok.getX()+60,fondo_ok.getY()+fondo_ok.getMediumHeight()-txtOk.getHeight()/2+2);
		txtKo.setPosition(fondo_ko.getX()+60,fondo_ko.getY()+fondo_ko.getMediumHeight()-txtKo.getHeight()/2+2);
		
	}
	
	/**
	 * Attach order sets draw order, so the flying icons, attached last, pass over the panels and
	 * texts.
	 */
	public void doAttachs(){
		fondo_ok.attachChild(ok);
		fondo_ko.attachChild(ko);
				
		activity.getHud().attachChild(fondo_ok);
		activity.getHud().attachChild(fondo_ko);
		
		activity.getHud().attachChild(txtOk);
		activity.getHud().attachChild(txtKo);

		activity.getHud().attachChild(ko_animado);
		activity.getHud().attachChild(ok_animado);
		
		activity.getHud().registerTouchArea(ok);
		activity.getHud().registerTouchArea(ko);
	}
	
	private void setSharedPoints(){
		// Compares the net score, hits minus misses, with the stored best. For example, a stored 3
		// with 5 OK and 1 KO gives 4, so 4 is stored and the flag is set, while a net of 3 or less
		// changes nothing.
		int maxPoints = activity.getShared().getVariableInt("puntos_fase_"+level);
		if( maxPoints < (puntosOK-puntosKO) ){
			hayQueGrabarHiscores=true;
			activity.getShared().setVariableInt("puntos_fase_"+level, puntosOK-puntosKO);
		}
	}
	
	/**
	 * Runs two steps in sequence. The icon grows from a tenth to full size in 0.4 s and only
	 * becomes visible when that starts. It then flies in 0.6 s from the screen centre to (27,16),
	 * next to the OK counter.
	 */
	public void addOK(float x, float y){
      ok_animado.setScale(0.1F);
      // modifier size
      ScaleModifier amp = new ScaleModifier(0.4F,0.1F,1F){
    	  protected void onModifierStarted(IEntity pItem) {
    		  super.onModifierStarted(pItem);
    		  ok_animado.setVisible(true);
    	  };
      };
      
      
      
      float iniX = (ConstantsGeneric.getWidth(this.activity.getPaquete())/2)-ok_animado.getMediumWidth();
      float iniY = (ConstantsGeneric.getHeight(this.activity.getPaquete())/2)-ok_animado.getMediumHeight();
      
      float finX = 27;
      float finY = 16;

      ok_animado.setPosition(iniX,iniY);
      
      // move modifier
      MoveModifier mov = new MoveModifier(0.6F,iniX,finX,iniY,finY,EaseCircularOut.getInstance()){
    	  @Override
    	  protected void onModifierFinished(IEntity pItem) {
    		  super.onModifierFinished(pItem);
    		  ok_animado.setVisible(false);
    		  // The point is counted only after the flight, so the counter and the saved best
    		  // change when the icon arrives.
    		  puntosOK++;
    		  setSharedPoints();
    		  txtOk.setText(""+puntosOK);
    	  }
      };
      
      SequenceEntityModifier seq = new SequenceEntityModifier(amp,mov);
      ok_animado.registerEntityModifier(seq);
	}
	/**
	 * Same sequence as addOK but for misses, ending at (312,16) toward the KO counter.
	 */
	public void addKo(float x, float y){
	      ko_animado.setScale(0.1F);
	      // modifier size
	      ScaleModifier amp = new ScaleModifier(0.4F,0.1F,1F){
	    	  protected void onModifierStarted(IEntity pItem) {
	    		  super.onModifierStarted(pItem);
	    		  ko_animado.setVisible(true);
	    	  };
	      };
	      
	      
	      
	      float iniX = (ConstantsGeneric.getWidth(this.activity.getPaquete())/2)-ko_animado.getMediumWidth();
	      float iniY = (ConstantsGeneric.getHeight(this.activity.getPaquete())/2)-ko_animado.getMediumHeight();
	      
	      float finX = 312;
	      float finY = 16;

	      ko_animado.setPosition(iniX,iniY);
	      
	      // move modifier
	      MoveModifier mov = new MoveModifier(0.6F,iniX,finX,iniY,finY,EaseCircularOut.getInstance()){
	    	  @Override
	    	  protected void onModifierFinished(IEntity pItem) {
	    		  super.onModifierFinished(pItem);
	    		  ko_animado.setVisible(false);
	    		  puntosKO++;
	    		  setSharedPoints();
	    		  txtKo.setText(""+puntosKO);
	    	  }
	      };
	      
	      SequenceEntityModifier seq = new SequenceEntityModifier(amp,mov);
	      ko_animado.registerEntityModifier(seq);
		}
	
	public boolean hayQueGrabarHiscores(){
		return hayQueGrabarHiscores;
	}
	
	public int getSharedPoints(){
		return activity.getShared().getVariableInt("puntos_fase_"+level);
	}

}
