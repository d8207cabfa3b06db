/*
 * The sixteen chat colours, ids 0 to 15. Each prints as the '§' code that colours the text after
 * it, and can be found by any of its names, ignoring case and spaces.
 */
package net.minecraft.core.net.command;

public enum TextFormatting {
	BLACK("Black"),
	BLUE("Blue", "Dark Blue"),
	GREEN("Green", "Dark Green"),
	CYAN("Cyan", "Dark Aqua"),
	DARK_RED("Dark Red", "Maroon"),
	PURPLE("Purple"),
	ORANGE("Orange", "Gold"),
	LIGHT_GRAY("Light Gray", "Light Grey", "Silver"),
	GRAY("Gray", "Grey", "Dark Gray"),
	LIGHT_BLUE("Light Blue"),
	LIME("Lime", "Light Green"),
	AQUA("Aqua", "Light Cyan"),
	RED("Red"),
	MAGENTA("Magenta", "Pink"),
	YELLOW("Yellow"),
	WHITE("White");

	public final int id = ordinal();
	private final String[] names;

	TextFormatting(String... names) {
		this.names = names;
	}

	public static TextFormatting get(int id) {
		return values()[id];
	}

	public String[] getNames() {
		return names;
	}

	public static TextFormatting getColorFormatting(String name) {
		String wanted = name.replace(" ", "");
		for (TextFormatting color : values()) {
			for (String n : color.names) {
				if (n.replace(" ", "").equalsIgnoreCase(wanted)) {
					return color;
				}
			}
		}
		return null;
	}

	@Override
	public String toString() {
		return "\u00A7" + Integer.toHexString(id);
	}
}
