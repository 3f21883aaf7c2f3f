/*
 * Holds per-app settings chosen by matching the Android package name: ad unit IDs, app name and
 * the premium flag. Both constructors apply defaults, obtain a Context and call initialize. Ads
 * are then turned off when the package is premium. The BaseGameActivity constructor also needs the
 * activity's window for display metrics.
 */
package com.draralia.quizpedia.util;

import android.content.Context;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdSize;

import org.andengine.ui.activity.BaseGameActivity;

public class UtilsPackage
{
	private String paquete, flurry, idAd, appName, idAdInterstitial;
	private Boolean premium, showAd, isClassic, unlockedAllLevels;
	private int numLevels, naveY;
	private Context context;
	private BaseGameActivity activity;
	
	//Tipo de publicidad
	private AdSize banner_size;
	
	public UtilsPackage(final Context context_text) {
		idAdInterstitial = "";
		showAd = true;
		isClassic = false;
		unlockedAllLevels = false;
		banner_size = AdSize.BANNER;
		context = context_text;
		initialize();
		// This check must come after initialize, which is where premium gets set.
		if(isPremium()) showAd = false;
	}
	
	//Generic Constructor
	public UtilsPackage(BaseGameActivity act) {
		idAdInterstitial = "";
		showAd = true;
		isClassic = false;
		unlockedAllLevels = false;
		banner_size = AdSize.BANNER;
		activity = act;
		// The application context is used for the package-name lookup, and the activity is kept
		// for its window manager.
		context = act.getApplicationContext();
		initializeComplet();
	}
	
	private void initializeComplet() {
		initialize();
		
		final DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		// Non-premium packages keep the standard banner size; premium ones hide ads.
		if(!isPremium()) {
			banner_size = AdSize.BANNER;
		}
		else {
			showAd = false;
		}
	}
	
	//Inicializador Generico
	private void initialize() {
		// The package name alone picks the branch.
		paquete = context.getPackageName();
		
		if(paquete.equals("com.draralia.anatomy4kids") || paquete.equals("com.draralia.bodyparts")) {
			idAd = "YOUR_BANNER_AD_UNIT_ID_ANATOMY";
			idAdInterstitial = "YOUR_INTERSTITIAL_AD_UNIT_ID_ANATOMY";
			
			appName = "bodyparts";
			premium = false;
		} 
		else if(paquete.equals("com.draralia.quizpedia")) {
			idAd = "YOUR_BANNER_AD_UNIT_ID_QUIZPEDIA";
			idAdInterstitial = "YOUR_INTERSTITIAL_AD_UNIT_ID_QUIZPEDIA";
			
			appName = "socialpedia";
			premium = false;
		}
		else if(paquete.equals("com.draralia.anatomy4kidspremium")) {
			// The premium package sets no ad IDs, so idAd keeps its default and idAdInterstitial
			// stays as set in the constructor.
			appName = "bodyparts";
			premium = true;
		}
		//TARJETAS INGLES
		else if(paquete.equals("com.draralia.englishcards")) {
			idAd = "YOUR_BANNER_AD_UNIT_ID_ENGLISHCARDS";
			appName = "englishcards";
			premium = false;
			
			idAdInterstitial = "YOUR_INTERSTITIAL_AD_UNIT_ID_ENGLISHCARDS";
		}
	}

	public String getIdAd() {
		return idAd;
	}
	
	public String getIdAdInterstitial() {
		return idAdInterstitial;
	}
	
	public String getFlurry() {
		return flurry;
	}
	
	public String getAppName() {
		return appName;
	}
	
	public boolean isPremium() {
		return premium;
	}
	
	public int getNumLevels() {
		return numLevels;
	}
	
	public int getNaveY() {
		return naveY;
	}
	
	public AdSize getBannerSize() {
		return banner_size;
	}
	
	public boolean getShowAd() {
		return showAd;
	}
	
	public boolean isClassic() {
		return isClassic;
	}
	
	public boolean isUnlockedAllLevels() {
		return unlockedAllLevels;
	}
}
