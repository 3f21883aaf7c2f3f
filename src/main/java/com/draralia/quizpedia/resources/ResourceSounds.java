/*
 * Caches AndEngine sounds by name, loading each at most once from the asset "sonidos/<name>.ogg"
 * and playing it later by that name.
 */
package com.draralia.quizpedia.resources;

import android.util.Log;

import com.draralia.quizpedia.activities.ActivityGameBasic;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;

public class ResourceSounds {
	
	private final ActivityGameBasic activity;
	private Map<String, Sound> hashSonidos;
	
	public ResourceSounds(ActivityGameBasic activity){
		this.activity = activity;
		this.hashSonidos=new HashMap<String, Sound>();
	}
	
	public void load(String name,float volumen){
		// A name already cached is skipped, so a second load with another volume keeps the first
		// volume.
		if(!hashSonidos.containsKey(name)){
			try {
				Sound sonido=SoundFactory.createSoundFromAsset(activity.getEngine().getSoundManager(), activity, "sonidos/"+name+".ogg");
				sonido.setVolume(volumen);
				this.hashSonidos.put(name, sonido);
				Log.e("SONIDO", "Cargo en "+name);
			} catch (IOException e) {
				Log.e("ERROR", "Cargo mal el sonido");
				e.printStackTrace();
			}
		}
	}
	
	public void play(String name){
		try {
			// An unknown name, including one whose load failed, gives null here; the exception
			// that follows is caught and only logged.
			hashSonidos.get(name).play();
		} catch (Exception e) {
			Log.e("ERROR", "No he podido hacer play en el sonido "+name);			
		}
	}

}
