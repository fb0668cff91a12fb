/*
 * Integer codes 1 to 4, pairing first or second with inverse or clockwise.
 */
package com.cg.utils;

public class Constants {
	public final static int KEY_FIRST_INVERSE 	= 1;
	public final static int KEY_FIRST_CLOCKWISE		= 2;
	public final static int KEY_SECOND_INVERSE 	= 3;
	public final static int KEY_SECOND_CLOCKWISE		= 4;
}
