// Stand-in for AndEngine (org.andengine): a line from (x1, y1) to (x2, y2). Its position is its
// first point, so setPosition moves the whole line, and its children are placed from that point.
package org.andengine.entity.primitive;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Line extends Shape {
	public Line(final float pX1, final float pY1, final float pX2, final float pY2, final float pLineWidth, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX1, pY1, pX2 - pX1, pY2 - pY1);
	}

	public float getX1() {
		return this.mX;
	}

	public float getY1() {
		return this.mY;
	}

	public float getX2() {
		return this.mX + this.mWidth;
	}

	@Override
	protected float getScaleCenterX() {
		return 0;
	}

	@Override
	protected float getScaleCenterY() {
		return 0;
	}
}
