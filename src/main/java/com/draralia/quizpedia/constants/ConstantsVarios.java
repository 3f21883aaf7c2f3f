/*
 * Gives per-app vertical positions, menu button labels and menu background choices. Each value
 * starts from a default, often derived from ConstantsGeneric sizes, and is overridden when
 * getAppName() matches englishcards, or socialpedia for the labels and the square flag. Positions
 * are pixels within the layout that getWidth and getHeight describe.
 */
package com.draralia.quizpedia.constants;

import com.draralia.quizpedia.R;
import com.draralia.quizpedia.activities.ActivityGameMenuMain;
import com.draralia.quizpedia.util.UtilsPackage;

public class ConstantsVarios
{
	public static int getYBanderas(UtilsPackage paquete) {
		// For the portrait apps the height is 800, so the flags sit at 800/2 - 50 = 350;
		// englishcards uses 480 - 190 = 290.
		int salida = ConstantsGeneric.getHeight(paquete)/2 - 50;
		if (paquete.getAppName()==ConstantsGeneric.APPNAME_ENGLISH)
		{
			
			salida =ConstantsGeneric.getHeight(paquete) - 190;
		}
		return salida;
	}

	public static String[] getValoresBotones(ActivityGameMenuMain activity)
	{
		// The default menu has five entries. englishcards keeps the first three and socialpedia
		// the first two, so index 0 is always quiz and index 1 is always learn.
		String[] textos = {activity.getString(R.string.quiz),
				activity.getString(R.string.learn),
				activity.getString(R.string.facebook),
				activity.getString(R.string.hiscores),
				activity.getString(R.string.premium)};

		if (activity.getPaquete().getAppName()==ConstantsGeneric.APPNAME_ENGLISH)
		{
			textos = new String[]{activity.getString(R.string.quiz),
					activity.getString(R.string.learn),
					activity.getString(R.string.facebook)};
		}
		else if (activity.getPaquete().getAppName()==ConstantsGeneric.APPNAME_SOCIAL)
		{
			textos = new String[]{activity.getString(R.string.quiz),
					activity.getString(R.string.learn)};}
		return textos;
	}
	public static int getYBotones(UtilsPackage paquete)
	{
		int salida = 380;
		if (paquete.getAppName()==ConstantsGeneric.APPNAME_ENGLISH)
		{
			salida = 180;
		}
		return salida;
	}

	public static int getYCards(UtilsPackage paquete) {
		// For the portrait apps this is 800/2 - 230 = 170; englishcards uses a fixed 50.
		int salida = ConstantsGeneric.getHeight(paquete)/2 - 230;
		if (paquete.getAppName()==ConstantsGeneric.APPNAME_ENGLISH)
		{
			salida=50;
		}
		return salida;
	}	
	public static int getYBotonesMenu(UtilsPackage paquete)
	{
		int salida = 110;
		if (paquete.getAppName()==ConstantsGeneric.APPNAME_ENGLISH)
		{
			salida=80;
		}
		return salida;
	}	
	public static String getFondoMenu(UtilsPackage paquete)
	{
		// The background is fondo.jpg in the app's folder, or pizarra.png for englishcards.
		// getFondoMenuName returns the matching base name, so the two methods must change
		// together.
		String salida= "grf/menu"+ConstantsGeneric.getRuta(paquete)+"fondo.jpg";
		if (paquete.getAppName()==ConstantsGeneric.APPNAME_ENGLISH)
		{
			salida = "grf/menu"+ConstantsGeneric.getRuta(paquete)+"pizarra.png";
		}
		return salida;
	}
	public static String getFondoMenuName(UtilsPackage paquete)
	{
		String salida= "fondo";
		if (paquete.getAppName()==ConstantsGeneric.APPNAME_ENGLISH)
		{
			salida = "pizarra";
		}
		return salida;
	}
	/**
	 * Returns true for englishcards and socialpedia, and false for bodyparts and any other name.
	 */
	public static boolean isCuadradoVisible(UtilsPackage paquete)
	{
		boolean salida = false;
		if (paquete.getAppName()==ConstantsGeneric.APPNAME_ENGLISH)
			salida = true;
		else if (paquete.getAppName()==ConstantsGeneric.APPNAME_SOCIAL)
			salida = true;
		return salida;
	}
}
