// Bukkit stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {
    private final Material type;
    private SkullMeta meta = new SkullMeta();

    /**
     * The amount is ignored here, unlike Bukkit.
     */
    public ItemStack(Material type, int amount) { this.type = type; }
    public SkullMeta getItemMeta() { return meta; }
    public void setItemMeta(SkullMeta meta) { this.meta = meta; }

    public String toString() { return type + " " + meta; }
}
