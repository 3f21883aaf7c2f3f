package com.draralia.quizpedia.util;

import android.graphics.Point;

import com.draralia.quizpedia.activities.ActivityGamePlaying;

import java.util.ArrayList;

import org.andengine.entity.primitive.Line;

/**
 * A named region of a card: its polygon, and the outline drawn over the card when it is shown.
 */
public class UtilPoints {
	private final String name;
	/**
	 * Vertices in insertion order. The outline joins them in that order and closes back on the
	 * first.
	 */
	private final ArrayList<Point> puntos;
	private ArrayList<Line> lineas;

	public UtilPoints(final String name) {
		this.name = name;
		this.puntos = new ArrayList<Point>();
	}

	public void addCoords(final float x, final float y) {
		// Coordinates are truncated to whole pixels, so 12.9 becomes 12.
		puntos.add(new Point((int) x, (int) y));
	}

	public ArrayList<Point> getPointsList() {
		return puntos;
	}

	public String getName() {
		return name;
	}

	// El contorno se crea la primera vez y despues solo se vuelve a mostrar
	public void drawPolygon(final ActivityGamePlaying activity) {
		// Lines are attached to the scene only once. Later calls just show them again, so repeated
		// calls add no duplicates.
		if (lineas == null) {
			lineas = new ArrayList<Line>();
			for (int i = 0; i < puntos.size(); i++) {
				final Point desde = puntos.get(i);
				// The modulo closes the shape: with 4 points the last line runs from point 3 to
				// point 0, so n points give n lines. A single point gives one zero-length line.
				final Point hasta = puntos.get((i + 1) % puntos.size());
				// The outline is 3 pixels wide and drawn in red.
				final Line linea = new Line(desde.x, desde.y, hasta.x, hasta.y, 3, activity.getVertexBufferObjectManager());
				linea.setColor(1, 0, 0);
				activity.getScene().attachChild(linea);
				lineas.add(linea);
			}
		}
		for (final Line linea : lineas) {
			linea.setVisible(true);
		}
	}

	public void hidePolygon() {
		// Before the first drawPolygon there are no lines, so there is nothing to hide.
		if (lineas != null) {
			for (final Line linea : lineas) {
				linea.setVisible(false);
			}
		}
	}
}
