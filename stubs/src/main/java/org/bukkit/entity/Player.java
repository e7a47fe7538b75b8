// Bukkit stand-in.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.*;

public record Player(String getName, World getWorld) {
    /**
     * The UUID is derived from the name bytes here, while Bukkit returns the player's account
     * UUID.
     */
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(getName.getBytes()); }
    public Location getLocation() { return new Location(getWorld); }
}
