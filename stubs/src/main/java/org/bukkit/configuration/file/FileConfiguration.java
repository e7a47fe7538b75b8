// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.util.Map;

public record FileConfiguration(Map<String, Object> values) {
    /**
     * A value of the wrong type throws ClassCastException here, while Bukkit returns the default.
     */
    public boolean getBoolean(String path, boolean def) { return (Boolean) values.getOrDefault(path, def); }
    public int getInt(String path, int def) { return ((Number) values.getOrDefault(path, def)).intValue(); }
    public double getDouble(String path, double def) { return ((Number) values.getOrDefault(path, def)).doubleValue(); }
    public String getString(String path, String def) { return (String) values.getOrDefault(path, def); }
}
