// Stand-in for AndEngine (org.andengine): a typeface at a size and colour; texts measure with it.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font {
	private final Paint mPaint = new Paint();

	public Font(final FontManager pFontManager, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		this.mPaint.setTypeface(pTypeface);
		this.mPaint.setTextSize(pSize);
		this.mPaint.setAntiAlias(pAntiAlias);
		this.mPaint.setColor(pColor);
	}

	public void load() {
		// There is no GL texture to fill: the typeface is used as it is.
	}

	public float getLineHeight() {
		return this.mPaint.getTextSize();
	}

	public float measureText(final String pText) {
		return this.mPaint.measureText(pText);
	}
}
