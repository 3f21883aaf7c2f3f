/*
 * Wraps one private SharedPreferences file, named by the given name, with typed getters and
 * setters for strings, ints and booleans.
 */
package com.alralio.gameutilsanengine;

import android.content.Context;
import android.content.SharedPreferences;

//Variables guardadas de la aplicacion: un fichero de preferencias por nombre de aplicacion
public class GUtilsSharedVariables {
	private final SharedPreferences preferences;
	
	public GUtilsSharedVariables(Context context, String name) {
		preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}
	
	public String getVariable(String name) {
		return preferences.getString(name, "");
	}
	
	public void setVariable(String name, String value) {
		// commit() writes synchronously before returning, so a read right after a set sees the new
		// value.
		preferences.edit().putString(name, value).commit();
	}
	
	public int getVariableInt(String name) {
		// A missing key reads as 0; a key stored under another type makes getInt throw
		// ClassCastException.
		return preferences.getInt(name, 0);
	}
	
	public void setVariableInt(String name, int value) {
		preferences.edit().putInt(name, value).commit();
	}
	
	public boolean getVariableBoolean(String name) {
		return preferences.getBoolean(name, false);
	}
	
	public void setVariableBoolean(String name, boolean value) {
		preferences.edit().putBoolean(name, value).commit();
	}
}
