/*
 * Converts a chat colour code, written with or without the section sign, into a dye data value, a
 * readable colour name, or a Bukkit Color, and converts a dye data value back into a chat code.
 * Each method checks the input against all sixteen codes in turn and keeps the value from the one
 * that matches. For the sixteen codes, ChatColorToDyeColor and DyeColorToChatColor undo each
 * other; for example "§2" gives 13, and 13 gives "§2". An unrecognised input falls through to the
 * starting value of each method.
 */
package com.Talvinix.bande.Utils;

import org.bukkit.Color;

public class ChatToDye {

	
	// chat color code to dye data value
	public static int ChatColorToDyeColor(String color) {
        // The starting value 0 is also the result for "f", so an unknown code cannot be told apart
        // from white by the result alone.
        int dyecolor = 0;
        // Every section sign is removed, so "§a" and "a" both become "a", while a combined code
        // such as "§l§a" becomes "la" and matches none of the checks.
        color = color.replaceAll("§", "");
		if(color.equalsIgnoreCase("0")){ dyecolor = 15; }
		if(color.equalsIgnoreCase("1")){ dyecolor = 11; }
		if(color.equalsIgnoreCase("2")){ dyecolor = 13; }
		if(color.equalsIgnoreCase("3")){ dyecolor = 9; }
		if(color.equalsIgnoreCase("4")){ dyecolor = 14; }
		if(color.equalsIgnoreCase("5")){ dyecolor = 10; }
		if(color.equalsIgnoreCase("6")){ dyecolor = 1; }
		if(color.equalsIgnoreCase("7")){ dyecolor = 8; }
		if(color.equalsIgnoreCase("8")){ dyecolor = 7; }
		if(color.equalsIgnoreCase("9")){ dyecolor = 12; }
		if(color.equalsIgnoreCase("a")){ dyecolor = 5; }
		if(color.equalsIgnoreCase("b")){ dyecolor = 3; }
		if(color.equalsIgnoreCase("c")){ dyecolor = 6; }
		if(color.equalsIgnoreCase("d")){ dyecolor = 2; }
		if(color.equalsIgnoreCase("e")){ dyecolor = 4; }
		if(color.equalsIgnoreCase("f")){ dyecolor = 0; }    
		return dyecolor;
            
	}
    
	// dye data value to chat color code
	public static String DyeColorToChatColor(int data) {
		// Any value outside 0 to 15 leaves the result as the empty string.
		String cs = "";
        if(data == 0){ cs = "§f"; }
		if(data == 1){ cs = "§6"; }
        if(data == 2){ cs = "§d"; }
        if(data == 3){ cs = "§b"; }
        if(data == 4){ cs = "§e"; }
        if(data == 5){ cs = "§a"; }
        if(data == 6){ cs = "§c"; }
        if(data == 7){ cs = "§8"; }
        if(data == 8){ cs = "§7"; }
        if(data == 9){ cs = "§3"; }
        if(data == 10){ cs = "§5"; }
        if(data == 11){ cs = "§1"; }
        if(data == 12){ cs = "§9"; }
        if(data == 13){ cs = "§2"; }
        if(data == 14){ cs = "§4"; }
        if(data == 15){ cs = "§0"; }
		return cs;
	}
    	
	// display name of a chat color code
	public static String getColorName(String color) {
		// An unknown code returns the empty string.
		String col = "";
		color = color.replaceAll("§", "");
		if(color.equalsIgnoreCase("0")){ col = "Sort"; }
		if(color.equalsIgnoreCase("1")){ col = "Mørke Blå"; }
		if(color.equalsIgnoreCase("2")){ col = "Mørke Grøn"; }
		if(color.equalsIgnoreCase("3")){ col = "Mørk Aqua"; }
		if(color.equalsIgnoreCase("4")){ col = "Mørke rød"; }
		if(color.equalsIgnoreCase("5")){ col = "Mørk Lilla"; }
		if(color.equalsIgnoreCase("6")){ col = "Orange"; }
		if(color.equalsIgnoreCase("7")){ col = "Grå"; }
		if(color.equalsIgnoreCase("8")){ col = "Mørke Grå"; }
		if(color.equalsIgnoreCase("9")){ col = "Blå"; }
		if(color.equalsIgnoreCase("a")){ col = "Grøn"; }
		if(color.equalsIgnoreCase("b")){ col = "Aqua"; }
		if(color.equalsIgnoreCase("c")){ col = "Rød"; }
		if(color.equalsIgnoreCase("d")){ col = "Lilla"; }
		if(color.equalsIgnoreCase("e")){ col = "Gul"; }
		if(color.equalsIgnoreCase("f")){ col = "Hvid"; }
		return col;
	}
	
	// chat color code to Bukkit color
	public static org.bukkit.Color getColor(String color) {
		// Unknown codes return null, and both "1" and "9" give BLUE, so this mapping cannot be
		// reversed uniquely.
		org.bukkit.Color c = null;
		color = color.replaceAll("§", "");
		if(color.equalsIgnoreCase("0")){ c = org.bukkit.Color.BLACK; }
		if(color.equalsIgnoreCase("1")){ c = org.bukkit.Color.BLUE; }
		if(color.equalsIgnoreCase("2")){ c = org.bukkit.Color.GREEN; }
		if(color.equalsIgnoreCase("3")){ c = org.bukkit.Color.TEAL; }
		if(color.equalsIgnoreCase("4")){ c = org.bukkit.Color.MAROON; }
		if(color.equalsIgnoreCase("5")){ c = org.bukkit.Color.PURPLE; }
		if(color.equalsIgnoreCase("6")){ c = org.bukkit.Color.ORANGE; }
		if(color.equalsIgnoreCase("7")){ c = org.bukkit.Color.SILVER; }
		if(color.equalsIgnoreCase("8")){ c = org.bukkit.Color.GRAY; }
		if(color.equalsIgnoreCase("9")){ c = org.bukkit.Color.BLUE; }
		if(color.equalsIgnoreCase("a")){ c = org.bukkit.Color.LIME; }
		if(color.equalsIgnoreCase("b")){ c = org.bukkit.Color.AQUA; }
		if(color.equalsIgnoreCase("c")){ c = org.bukkit.Color.RED; }
		if(color.equalsIgnoreCase("d")){ c = org.bukkit.Color.FUCHSIA; }
		if(color.equalsIgnoreCase("e")){ c = org.bukkit.Color.YELLOW; }
		if(color.equalsIgnoreCase("f")){ c = org.bukkit.Color.WHITE; }
		return c;
	}
	
}
