/*
 * Scales kill XP by the level's configured multiplier, so 10 XP at 1.5 gives 15.
 */
package com.Talvinix.bande.LevelSystem;

public class Multiplier {
	
	
	public static double XPMultiplier(double xpForKill, int level) {
		
		double xp = xpForKill;
		double multiplier = LevelInfo.getMultiplier(level);
		xp = xp *multiplier;
		return xp;
		
	}

}
