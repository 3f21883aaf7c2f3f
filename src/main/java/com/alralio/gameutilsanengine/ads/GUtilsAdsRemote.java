/*
 * Adds an AdMob banner over the given layout, pinned bottom-centre, and starts loading an ad into
 * it; with a null unit id nothing is added.
 */
package com.alralio.gameutilsanengine.ads;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

//Publicidad: un banner sobre la superficie del juego, abajo y centrado
public class GUtilsAdsRemote {
	private final Context context;
	
	public GUtilsAdsRemote(Context context, String packageName) {
		this.context = context;
	}
	
	public void checkPubli(Activity activity, FrameLayout layout, String idAd, String idAdInterstitial, AdSize adSize) {
		//Las versiones premium no tienen id de anuncio
		if(idAd == null) return;
		
		// The view is built from the context given at construction, not from the activity passed
		// to checkPubli.
		AdView adView = new AdView(context);
		adView.setAdSize(adSize);
		adView.setAdUnitId(idAd);
		// Wrap-content size with bottom and horizontal-centre gravity keeps the banner at its
		// natural size along the bottom edge of the frame.
		layout.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		adView.loadAd(new AdRequest.Builder().build());
	}
}
