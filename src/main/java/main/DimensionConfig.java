/*
 * Reads the key drop_in_ plus the lowercased environment name (NETHER gives drop_in_nether); a
 * missing key allows the drop.
 */
package main;

import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;

public class DimensionConfig {
    private final FileConfiguration config;

    public DimensionConfig(FileConfiguration config) {
        this.config = config;
    }

    public boolean isDropAllowed(World.Environment environment) {
        return config.getBoolean("drop_in_" + environment.name().toLowerCase(), true);
    }
}
