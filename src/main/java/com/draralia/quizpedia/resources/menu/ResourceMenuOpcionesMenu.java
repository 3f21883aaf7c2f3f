/*
 * Builds one menu button per label returned by ConstantsVarios, leaving out the premium label when
 * the package is premium. It attaches and animates only the buttons that were built, in array
 * order.
 */
package com.draralia.quizpedia.resources.menu;

import com.draralia.quizpedia.R;
import com.draralia.quizpedia.activities.ActivityGameMenuMain;
import com.draralia.quizpedia.constants.ConstantsVarios;

public class ResourceMenuOpcionesMenu {

	private ActivityGameMenuMain activity;
	private GraphicMenuOpcionesMenu[] opciones;
	private String[] textos;
	
	public ResourceMenuOpcionesMenu(ActivityGameMenuMain act) {
		activity = act;
		textos = ConstantsVarios.getValoresBotones(act);
		opciones = new GraphicMenuOpcionesMenu[textos.length];
		
		int j = 0;
		for(int i = 0; i < textos.length; i++) {
			// In a premium build the premium label is skipped. j counts only the kept buttons, so
			// rows stay contiguous, and the skipped label's array slot stays null.
			if(!act.getPaquete().isPremium() || (act.getPaquete().isPremium() && !textos[i].equals(activity.getString(R.string.premium)))) {
				opciones[i] = new GraphicMenuOpcionesMenu(act, j, textos[i]);
				j++;
			}
		}
	}

	/**
	 * Repeats the constructor's test, so it is true exactly for the indices that received a
	 * button; this keeps the loops below off the null slot.
	 */
	private boolean opcionValida(int i) {
		boolean contento = false;
		
		if(!activity.getPaquete().isPremium() || (activity.getPaquete().isPremium() && !textos[i].equals(activity.getString(R.string.premium)))) {
			contento = true;
		}
		
		return contento;
	}
	
	public void doAttachs() {
		for(int i = 0; i < opciones.length; i++) {
			if(opcionValida(i)) {
				opciones[i].doAttachs();
			}
		}
	}
	
	/**
	 * Replays every built button's entry animation; each button re-enables its touch area when its
	 * slide finishes.
	 */
	public void startAnimations() {
		for(int i = 0; i < opciones.length; i++) {
			if(opcionValida(i)) {
				opciones[i].startAnimation();
			}
		}
	}
}
