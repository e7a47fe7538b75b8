// Bukkit stand-in.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.*;
import org.bukkit.inventory.ItemStack;

public class Item {
    private final UUID uniqueId = UUID.randomUUID();
    private final World world;
    private final ItemStack stack;

    public Item(World world, ItemStack stack) { this.world = world; this.stack = stack; }
    public UUID getUniqueId() { return uniqueId; }
    public Location getLocation() { return new Location(world); }

    /**
     * This throws unless the item is already on a team, because it prints the team color; Bukkit
     * has no such need.
     */
    public void setGlowing(boolean glowing) {
        world.out().println("glowing " + glowing + " in " + world.scoreboard().getEntryTeam(uniqueId.toString()).getColor().name() + ": " + this);
    }

    public void remove() { if (world.getEntities().remove(this)) world.out().println("removed " + this); }

    public String toString() { return stack + " in " + world.getEnvironment(); }
}
