// Stand-in for AndEngine (org.andengine): what entity modifiers change on the entity they run on.
package org.andengine.entity;

public interface IEntity {
	float getX();

	float getY();

	void setPosition(float pX, float pY);

	float getAlpha();

	void setAlpha(float pAlpha);

	float getScaleX();

	void setScale(float pScale);

	float getRotation();

	void setRotation(float pRotation);
}
