/*
 * Loads the player-facing texts from the plugin config into static fields, turning each & into §
 * so the config can write color codes with &. init reads through Core.ins, so it must run after
 * Core.onEnable sets that field. The reload branch of the command calls it again after
 * reloadConfig so the fields pick up edited text.
 */
package com.valsaza.namecolor;

public class Assets {
	public static String PREFIX, GUI_NAME, ITEM_BOLD_NAME, ITEM_ITALIC_NAME, ITEM_UNDERLINE_NAME,
	ITEM_RAINBOW_NAME, ENABLED, DISABLED, SELECTED, NOT_SELECTED, CONSOLE_MSG, NOPERM_MSG, PAINTED_NAME, NONE, COLOR;
	/**
	 * Holds one display name per color code, filled by init from config keys "0" to "9" and "a" to
	 * "f". The index is the key read as a hex digit, so key "c" lands at 12.
	 */
	public static String[] CUSTOM_CNAMES = new String[16];
	public static void init(){
		// Each line reads one key and swaps & for §, so a value of "&aDone" is stored as "§aDone".
		// A key with no value makes getString return null, and the replace call then throws,
		// stopping init partway.
		Assets.PREFIX = Core.ins.getConfig().getString("prefix").replace("&", "§");
		Assets.GUI_NAME = Core.ins.getConfig().getString("gui-name").replace("&", "§");
		Assets.ITEM_BOLD_NAME = Core.ins.getConfig().getString("item-bold-name").replace("&", "§");
		Assets.ITEM_ITALIC_NAME = Core.ins.getConfig().getString("item-italic-name").replace("&", "§");
		Assets.ITEM_UNDERLINE_NAME = Core.ins.getConfig().getString("item-underlined-name").replace("&", "§");
		Assets.ENABLED = Core.ins.getConfig().getString("enabled").replace("&", "§");
		Assets.DISABLED = Core.ins.getConfig().getString("disabled").replace("&", "§");
		Assets.SELECTED = Core.ins.getConfig().getString("selected").replace("&", "§");
		Assets.NOT_SELECTED = Core.ins.getConfig().getString("not-selected").replace("&", "§");
		Assets.CONSOLE_MSG = Core.ins.getConfig().getString("console-message").replace("&", "§");
		Assets.NOPERM_MSG = Core.ins.getConfig().getString("no-perm-message").replace("&", "§");
		Assets.PAINTED_NAME = Core.ins.getConfig().getString("succesful").replace("&", "§");
		Assets.NONE = Core.ins.getConfig().getString("none").replace("&", "§");
		Assets.COLOR = Core.ins.getConfig().getString("color").replace("&", "§");
		Assets.CUSTOM_CNAMES[0] = Core.ins.getConfig().getString("0").replace("&", "§");
		Assets.CUSTOM_CNAMES[1] = Core.ins.getConfig().getString("1").replace("&", "§");
		Assets.CUSTOM_CNAMES[2] = Core.ins.getConfig().getString("2").replace("&", "§");
		Assets.CUSTOM_CNAMES[3] = Core.ins.getConfig().getString("3").replace("&", "§");
		Assets.CUSTOM_CNAMES[4] = Core.ins.getConfig().getString("4").replace("&", "§");
		Assets.CUSTOM_CNAMES[5] = Core.ins.getConfig().getString("5").replace("&", "§");
		Assets.CUSTOM_CNAMES[6] = Core.ins.getConfig().getString("6").replace("&", "§");
		Assets.CUSTOM_CNAMES[7] = Core.ins.getConfig().getString("7").replace("&", "§");
		Assets.CUSTOM_CNAMES[8] = Core.ins.getConfig().getString("8").replace("&", "§");
		Assets.CUSTOM_CNAMES[9] = Core.ins.getConfig().getString("9").replace("&", "§");
		Assets.CUSTOM_CNAMES[10] = Core.ins.getConfig().getString("a").replace("&", "§");
		Assets.CUSTOM_CNAMES[11] = Core.ins.getConfig().getString("b").replace("&", "§");
		Assets.CUSTOM_CNAMES[12] = Core.ins.getConfig().getString("c").replace("&", "§");
		Assets.CUSTOM_CNAMES[13] = Core.ins.getConfig().getString("d").replace("&", "§");
		Assets.CUSTOM_CNAMES[14] = Core.ins.getConfig().getString("e").replace("&", "§");
		Assets.CUSTOM_CNAMES[15] = Core.ins.getConfig().getString("f").replace("&", "§");
	}
}
