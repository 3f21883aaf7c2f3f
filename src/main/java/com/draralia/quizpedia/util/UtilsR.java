/*
 * Static integer constants, one for each text key such as learn, quiz or hiscores. Their values
 * are literals written here, not looked up at run time, so any code that compares them with
 * resource ids depends on both sides agreeing.
 */
package com.draralia.quizpedia.util;

public class UtilsR {
	//Textos
	public static final int app_name = 0x7f050023;
    public static final int clicked = 0x7f05002c;
    public static final int clickscreen = 0x7f050031;
    public static final int completed = 0x7f05002a;
    public static final int facebook = 0x7f05002d;
    public static final int find = 0x7f05002b;
    public static final int hiscores = 0x7f050035;
    public static final int idioma = 0x7f050036;
    public static final int learn = 0x7f050029;
    public static final int leveleasy = 0x7f050032;
    public static final int levelhard = 0x7f050034;
    public static final int levelmedium = 0x7f050033;
    public static final int naturales = 0x7f050038;
    public static final int premium = 0x7f05002e;
    public static final int quiz = 0x7f050028;
    public static final int sociales = 0x7f050037;
    public static final int soon = 0x7f050030;
    public static final int start = 0x7f05002f;
}
