/*
 * Static readers for the level configuration: kill XP, XP lost, the reset flag, and per-level
 * multiplier, XP threshold and member cap, each found under a "Levels.Level N" section.
 * XPToLevelUp first resolves the gang's current level through Info.getLvL, so it returns the
 * threshold for leaving that level.
 */
package com.Talvinix.bande.LevelSystem;

import com.Talvinix.bande.Configs.Config;
import com.Talvinix.bande.Utils.Info;

public class LevelInfo {
	
	public static double getMultiplier(int level) {
		return Config.level.getDouble("Levels.Level "+level+".XPMultiplier");
	}
	
	public static double GuardXP() {
		return Config.level.getDouble("GuardKillXP");
	}
	
	public static double PrisonerXP() {
		return Config.level.getDouble("PrisonerKillXP");
	}
	
	public static double XPLost() {
		return Config.level.getDouble("KillXPLost");
	}
	
	public static boolean XPReset() {
		return Config.level.getBoolean("ResetXPOnLevelUp");
	}

	public static double XPToLevelUp(String name) {
		int level = Info.getLvL(name);
		return Config.level.getDouble("Levels.Level "+level+".XPToLevelUp");
	}
	
	public static int getMaxMembersForLevel(int level) {
		return Config.level.getInt("Levels.Level "+level+".MaxMembersInThisLevel");
	}

	
	
}
