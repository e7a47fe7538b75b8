// Bukkit stand-in.
package org.bukkit;

public enum ChatColor {
    BLACK, DARK_BLUE, DARK_GREEN, DARK_AQUA, DARK_RED, DARK_PURPLE, GOLD, GRAY,
    DARK_GRAY, BLUE, GREEN, AQUA, RED, LIGHT_PURPLE, YELLOW, WHITE, RESET;

    private static final String CODES = "0123456789abcdefr";

    public String toString() { return "\u00a7" + CODES.charAt(ordinal()); }

    /**
     * Unlike Bukkit, uppercase codes and k to o format codes stay untranslated here.
     */
    public static String translateAlternateColorCodes(char altColorChar, String text) { return text.replaceAll("\\Q" + altColorChar + "\\E(?=[" + CODES + "])", "\u00a7"); }
}
