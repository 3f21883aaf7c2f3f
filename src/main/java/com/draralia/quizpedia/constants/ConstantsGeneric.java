/*
 * Holds shared layout, font, level and zoom values, with static methods that pick per-app values
 * by comparing paquete.getAppName() against the three APPNAME constants. englishcards is the
 * landscape variant: it gets an 800x480 screen, LANDSCAPE_FIXED and zoom 1. Any other name falls
 * back to 480x800 portrait and zoom 0.7.
 */
package com.draralia.quizpedia.constants;

import com.draralia.quizpedia.util.UtilsPackage;

import org.andengine.engine.options.ScreenOrientation;

public  class ConstantsGeneric 
{

	
	public static final float ALPHA_CARDS = 0.2f;
	public static final float SCALE_CARDS = 0.5f;

	public static final int MAX_FREE_CARDS = 10;

	public static final int FPS = 60;
	
	
	/**
	 * These names are compared against getAppName() here and in ConstantsVarios to choose per-app
	 * values.
	 */
	public static final String APPNAME_BODY = "bodyparts";
	public static final String APPNAME_ENGLISH = "englishcards";
	public static final String APPNAME_SOCIAL = "socialpedia";
	
	//IDS de la aplicacion
	public static final int ID_APP_SCORES = 4;

	public static final boolean DEBUG = false;
	
	/**
	 * Width in pixels is 800 for englishcards and 480 otherwise, so getWidth and getHeight swap
	 * between the portrait and landscape layouts.
	 */
	public static int getWidth(UtilsPackage paquete) {
		int ancho = 480;
		if (paquete.getAppName()==APPNAME_ENGLISH)
			ancho = 800;
		return ancho;
	}

	public static int getHeight(UtilsPackage paquete) {
		int alto = 800;
		if (paquete.getAppName()==APPNAME_ENGLISH)
			alto = 480;
		return alto;

	}

	/**
	 * Returns a folder fragment that always starts and ends with a slash.
	 * "grf/menu"+getRuta(...)+"boton.png" therefore gives "grf/menu/boton.png" for an unlisted app
	 * and "grf/menu/body/boton.png" for bodyparts.
	 */
	public static String getRuta(UtilsPackage paquete) {
		String salida = "/";
		if (paquete.getAppName()==APPNAME_BODY)
			salida =  "/body/";
		else if (paquete.getAppName()==APPNAME_ENGLISH)
			salida =  "/english/";
		else if (paquete.getAppName()==APPNAME_SOCIAL)
			salida =  "/social/";
		return salida;
	}
	
	public static float getZoomFactor(UtilsPackage paquete)
	{
		float salida = 0.7f;
		if (paquete.getAppName()==APPNAME_ENGLISH)
			salida =  1;
		return salida;
		
	}
	
	//tamaños de fuentes
	final public static float SIZE_FONT_TITLE = 48;
	final public static float SIZE_FONT_BOTONES = 34; 
	final public static float SIZE_FONT_BOTON_START = 25;
	final public static float SIZE_FONT_MESSAGES = 30;
	final public static float SIZE_FONT_MESSAGES_GAME = 26;
	final public static float SIZE_FONT_LIFES = 50;
	final public static float SIZE_FONT_HI = 20;
	final public static float SIZE_FONT_DEBUG = 40;
	/**
	 * GraphicsScreenTexts uses this font file for its on-screen messages.
	 */
	final public static String FONT_MENU = "grf/fonts/armwrestler.ttf";
	
	public static ScreenOrientation getScreenOrientation(UtilsPackage paquete)
	{
		ScreenOrientation salida = ScreenOrientation.PORTRAIT_FIXED;
		if(paquete.getAppName()==APPNAME_ENGLISH)
			salida  = ScreenOrientation.LANDSCAPE_FIXED;
		return salida;
	}
	
	/**
	 * Both branches give 7, so the maximum zoom is 7 for every app name.
	 */
	public static float getMaxZoomFactor(UtilsPackage paquete)
	{
		float salida = 7;
		if(paquete.getAppName()==APPNAME_ENGLISH)
			salida  = 7;
		return salida;
	}
	
	
	/**
	 * Both branches give 0.4, so the minimum zoom is 0.4 for every app name.
	 */
	public static float getMinZoomFactor(UtilsPackage paquete)
	{
		float salida = 0.4f;
		if(paquete.getAppName()==APPNAME_ENGLISH)
			salida  = 0.4f;
		return salida;
	}
	/**
	 * Levels are numbered from 1, so LEVEL_HARD equals TOTAL_LEVELS.
	 */
	public static final int TOTAL_LEVELS = 3;
	public final static int LEVEL_EASY = 1;
	public final static int LEVEL_MEDIUM = 2;
	public final static int LEVEL_HARD = 3;

	public static final String MY_AD_UNIT_ID_QUIZPEDIA = "YOUR_AD_UNIT_ID";
	public static final String MY_AD_UNIT_ID_QUIZPEDIA_INITERSTITIAL = "YOUR_AD_UNIT_ID";
	public static final String MY_AD_UNIT_ID_ENGLISHCARDS = "YOUR_AD_UNIT_ID";
	public static final String MY_AD_UNIT_ID_ENGLISHCARDS_INTERSTITIAL = "YOUR_AD_UNIT_ID";
	public static final String MY_AD_UNIT_ID_ANATOMY4KIDS = "YOUR_AD_UNIT_ID";
	public static final String MY_AD_UNIT_ID_ANATOMY4KIDS_INTERSTITIAL = "YOUR_AD_UNIT_ID";


}
