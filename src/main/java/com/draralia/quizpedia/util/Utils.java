/*
 * Even-odd ray test: counts how many polygon edges cross a horizontal ray to the left of the
 * point, and an odd count means the point is inside.
 */
package com.draralia.quizpedia.util;

import android.graphics.Point;

import java.util.ArrayList;

public class Utils
{
	public static boolean isPointInPolygon(final ArrayList<Point> puntos, final float px, final float py) {
		boolean oddNodes = false;
		// Fewer than three vertices cannot enclose an area, so the result is false.
		if(puntos.size() < 3) return oddNodes;
		
		// Starting from the last vertex makes the first edge the one that closes the polygon.
		float x2 = puntos.get(puntos.size()-1).x;
		float y2 = puntos.get(puntos.size()-1).y;
		
		for(int i = 0; i < puntos.size(); i++) {
			final float x1 = puntos.get(i).x;
			final float y1 = puntos.get(i).y;
			
			// The edge straddles the line y = py; the half-open test counts a vertex lying on that
			// line once, not twice.
			if(((y1 < py) && (y2 >= py)) || ((y1 >= py) && (y2 < py))) {
				// The crossing's x offset from x1 is compared with px - x1; each crossing left of
				// the point flips the parity. The straddle test guarantees y1 != y2, so the
				// division is defined.
				if((py - y1)/(y2 - y1)*(x2 - x1) < px - x1) {
					if(oddNodes) oddNodes = false;
					else oddNodes = true;
				}
			}
			
			x2 = x1;
			y2 = y1;
		}
		
		return oddNodes;
	}
}
