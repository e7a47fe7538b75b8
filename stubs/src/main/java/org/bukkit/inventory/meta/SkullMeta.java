// Bukkit stand-in.
package org.bukkit.inventory.meta;

import org.bukkit.entity.Player;

public class SkullMeta {
    private String displayName, owner;

    /**
     * This stub returns void and keeps only the name, while Bukkit's version returns a boolean.
     */
    public void setOwningPlayer(Player player) { owner = player.getName(); }
    public void setDisplayName(String name) { displayName = name; }

    public String toString() { return "'" + displayName + "' of " + owner; }
}
