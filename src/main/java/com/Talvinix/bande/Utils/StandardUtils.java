package com.Talvinix.bande.Utils;

public class StandardUtils {

	// check if the text is a whole number
	public static boolean isInteger(String s) {
		try {
			Integer.parseInt(s);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

}
