// Stand-in for the Bukkit API, not the real one (stubs/, see README.md): only what the plugins call.
package org.bukkit;

public enum DyeColor {
	ORANGE(1), YELLOW(4), LIME(5), RED(14);

	private final byte woolData;

	DyeColor(int woolData) {
		this.woolData = (byte) woolData;
	}

	/** The damage value of wool of this colour. */
	public byte getWoolData() {
		return woolData;
	}
}
