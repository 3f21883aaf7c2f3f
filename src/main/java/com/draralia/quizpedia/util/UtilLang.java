package com.draralia.quizpedia.util;

import com.draralia.quizpedia.activities.ActivityGameBasic;
import com.draralia.quizpedia.constants.ConstantsGeneric;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

//Clase con funcion tipo Diccionario para los idiomas
public class UtilLang
{
	//Contiene el par Idioma/Traduccion
	private Map<String, String> hashLang;
	
	//Mi propio idioma
	private String lang;
	
	//Cargo los idiomas
	public UtilLang(final ActivityGameBasic activity, final String lang_text, final int theme) {
		lang = lang_text;
		
		// Spanish is the source language. No file is loaded, and get returns its key unchanged.
		if(!lang.equals("es")) {
			hashLang = new HashMap<String, String>();
			
			InputStream fichero;
			try {
				// Path is "lang" + route + "lang_" + code + "_" + theme, for example "lang" +
				// route + "lang_en_3". Each line is key=value.
				fichero = activity.getAssets().open("lang" + ConstantsGeneric.getRuta(activity.getPaquete()) + "lang_" + lang_text + "_" + theme);
						
					BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fichero));
					String linea;
					while((linea = bufferedReader.readLine()) != null) {
						final String[] tmp = linea.trim().split("=");
						// A repeated key keeps the later value. Any error stops loading silently
						// and keeps the entries read so far.
						hashLang.put(tmp[0], tmp[1]);
					}
					bufferedReader.close();
			}
			catch(Exception ex) {
			}
		}
	}
	
	//Por defecto el valor en español para que pueda buscar en el fichero concreto de cada idioma
	public String get(final String valor) {
		String cad = valor;
		
		if(!lang.equals("es")) {
			// A key absent from the file gives its Spanish value.
			cad = hashLang.getOrDefault(valor, valor);
		}
		
		return cad;
	}
}
