/*
 * These game modes travel between activities as the "typeGame" intent extra.
 */
package com.draralia.quizpedia.constants;

public enum ConstantsModoJuego {

	QUIZ,
	LEARN;

}
