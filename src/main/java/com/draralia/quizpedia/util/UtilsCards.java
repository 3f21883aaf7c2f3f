/*
 * Loads one card's clickable regions from an assets text file. Each non-comment line is
 * name=XxY,XxY,...: the name is translated through UtilLang and the points become a polygon. The
 * polygons are kept in file order and in a shuffled copy. getObjectInside hit-tests the file-order
 * list, and getNumCards counts the entries in a theme folder.
 */
package com.draralia.quizpedia.util;

import android.util.Log;

import com.draralia.quizpedia.activities.ActivityGameBasic;
import com.draralia.quizpedia.constants.ConstantsGeneric;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;

public class UtilsCards {
    //La lista de organos
    private ArrayList<UtilPoints> objectList, objectListRandom;

    public void loadScreen(final ActivityGameBasic activity, final String lang, final String theme, final int level, final int modo) {
        //Fichero de cargar idiomas
        final UtilLang utilLang = new UtilLang(activity, lang, level);

        objectList = new ArrayList<UtilPoints>();
        objectListRandom = new ArrayList<UtilPoints>();

        try {
            final InputStream fichero = activity.getAssets().open("screens" + ConstantsGeneric.getRuta(activity.getPaquete()) + theme + "/card_" + level);

            final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fichero, Charset.forName("ISO-8859-1")));
            String linea, nombre, coords;
            boolean noFin = false;
            int numLinea = 0, finFacil = 0, finMedio = 0;
            // noFin is tested only after another line has been read, so the line that sets it is
            // still added and the next one is dropped. Example: easy mode with LEVELS=5,... keeps
            // numLinea 0 to 6, which is 7 polygons.
            while (((linea = bufferedReader.readLine()) != null) && !noFin) {
                linea = linea.trim();

                Log.d("NIVELES", "Linea Completa: " + linea);

                //Para permitir comentarios y lineas vacias en el fichero, que no se leerán
                if (!linea.isEmpty() && !linea.substring(0, 1).equals("#")) {
                    final String[] tmp = linea.split("=");

                    // The LEVELS=easy,medium line sets the cutoffs and adds no polygon. It must
                    // come before the polygon lines, because both cutoffs start at 0 and easy mode
                    // would otherwise stop after 2 polygons.
                    if (tmp[0].equals("LEVELS")) {
                        final String[] tmp2 = tmp[1].split(",");
                        finFacil = Integer.parseInt(tmp2[0]);
                        finMedio = Integer.parseInt(tmp2[1]);
                        Log.d("NIVELES", "El nivel es este " + modo + " " + finFacil + " " + finMedio);
                        continue;
                    }

                    nombre = utilLang.get(tmp[0]);
                    Log.d("NIVELES", "Nombre: " + nombre);
                    coords = tmp[1];

                    final String[] tmp2 = coords.split(",");

                    Log.d("NIVELES", "Coords" + coords);

                    // Any modo other than easy or medium reads the file to the end.
                    if ((modo == ConstantsGeneric.LEVEL_EASY && numLinea > finFacil) || (modo == ConstantsGeneric.LEVEL_MEDIUM && numLinea > finMedio)) {
                        noFin = true;
                        Log.d("NIVELES", "Corto en " + numLinea);
                    }

                    final UtilPoints utilPoints = new UtilPoints(nombre);
                    for (int i = 0; i < tmp2.length; i++) {
                        // Each point is written as "XxY", e.g. "120x45" gives (120, 45).
                        final String[] coords2 = tmp2[i].split("x");
                        utilPoints.addCoords(Float.parseFloat(coords2[0]), Float.parseFloat(coords2[1]));
                    }
                    // The same object goes into both lists; the shuffle below only changes the
                    // order of the second list.
                    objectList.add(utilPoints);
                    objectListRandom.add(utilPoints);
                    numLinea++;
                }
            }

            fichero.close();
            bufferedReader.close();

            Collections.shuffle(objectListRandom);
        } catch (final Exception e) {
            Log.d("", "Error al cargar la fase " + level);
        }
    }

    public ArrayList<UtilPoints> getObjectListRandom() {
        return objectListRandom;
    }

    public ArrayList<UtilPoints> getObjectList() {
        return objectList;
    }

    //Mira que x e y se encuentran dentro de uno de los poligonos que barajo
    public UtilPoints getObjectInside(final int x, final int y) {
        UtilPoints cad = null;

        // The first polygon in file order wins where polygons overlap; null is returned when none
        // contains the point.
        for (int i = 0; i < objectList.size(); i++) {
            if (Utils.isPointInPolygon(objectList.get(i).getPointsList(), x, y)) {
                //Aqui ya lo tengo
                cad = objectList.get(i);
                break;
            }
        }

        return cad;
    }

    public int getNumWords() {
        return objectList.size();
    }

    //Busco el numero de cards de ese tema
    public int getNumCards(final ActivityGameBasic activity, final String theme) {
        String[] cardsSize = null;
        try {
            final String ruta = ConstantsGeneric.getRuta(activity.getPaquete()) + theme + "/";
            // Drops the trailing slash to name the theme folder itself; every entry in it is
            // counted as a card.
            cardsSize = activity.getAssets().list("screens" + ruta.substring(0, ruta.length() - 1));
            Log.e("ERROR",
                    "Total cards cargadas en screens" + ruta.substring(0, ruta.length() - 1) + " :" + cardsSize.length);
        } catch (final IOException e) {
            Log.e("ERROR", "Hay error al cargar cards:" + e.getMessage());
        }

        return cardsSize.length;
    }
}
