/*
 * Loads Ogg sound assets from one folder into a cache keyed by name and plays or stops them by
 * that name. A name must have loaded successfully before play or stop, which look it up directly.
 */
package com.alralio.gameutilsanengine;

import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.ui.activity.BaseGameActivity;

public class GUtilsSounds {
	private Map<String,Sound> hashSonidos;
	private final BaseGameActivity activity;
	private String path;

	public GUtilsSounds(BaseGameActivity activity, String path) {
		this.activity = activity;
		this.path = path;
		this.hashSonidos = new HashMap<String, Sound>();
	}
	
	public void load(String s) {
		//Si no esta ya cargado
		if(!hashSonidos.containsKey(s)) {
			Sound sonido;
			
			try {
				// The asset path is folder + "/" + name + ".ogg". On IOException the error is
				// logged and the name stays out of the cache, so a later load tries it again.
				sonido = SoundFactory.createSoundFromAsset(activity.getEngine().getSoundManager(), activity, path + "/" + s + ".ogg");		
				hashSonidos.put(s, sonido);
			} catch (final IOException e) {
				Log.e("ERROR", "Cargo mal el sonido " + path + "/" + s);
				e.printStackTrace();
			}			
		}
	}
	
	public void load(String[] sonidos) {
		for(int i = 0; i < sonidos.length; i++) {
			load(sonidos[i]);
		}
	}
	
	public void play(String s) {
		// A name missing from the cache gives null here, and calling play on it throws
		// NullPointerException.
		hashSonidos.get(s).play();
	}
	
	public void play(String s, boolean pLooping) {
		// Looping and loop count are set on the cached Sound object itself, not just for this
		// call.
		hashSonidos.get(s).setLooping(pLooping);
		play(s);
	}
	
	public void play(String s, int loops) {
		hashSonidos.get(s).setLoopCount(loops);
		play(s);
	}
	
	public void stop(String s) {
		hashSonidos.get(s).stop();
	}
	
	public void stopAll() {
		for (Map.Entry<String, Sound> entry : hashSonidos.entrySet()) {
			entry.getValue().stop();
		}
	}
}
