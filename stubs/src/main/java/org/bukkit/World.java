// Bukkit stand-in.
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.Scoreboard;

public record World(PrintStream out, Scoreboard scoreboard, Environment getEnvironment, List<Item> getEntities) {
    public enum Environment { NORMAL, NETHER, THE_END }

    public Item dropItemNaturally(Location location, ItemStack stack) {
        Item item = new Item(this, stack);
        getEntities.add(item);
        out.println("dropped " + item);
        return item;
    }

    /**
     * These only print and ignore location, volume, pitch and count.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) { out.println("sound " + sound); }
    public void spawnParticle(Particle particle, Location location, int count) { out.println("particles " + particle); }
}
