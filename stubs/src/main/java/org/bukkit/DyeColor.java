package org.bukkit;

/**
 * Stand-in for the Bukkit API: the dyes the plug-in uses, with their ink sack data values.
 */
public enum DyeColor {
	BLACK(0), RED(1), GREEN(2), BLUE(4), PURPLE(5), CYAN(6), SILVER(7), GRAY(8), PINK(9), LIME(10), YELLOW(11),
	LIGHT_BLUE(12), ORANGE(14), WHITE(15);

	private final byte dyeData;

	DyeColor(int dyeData) {
		this.dyeData = (byte) dyeData;
	}

	public byte getDyeData() {
		return dyeData;
	}
}
