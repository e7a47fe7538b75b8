// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Item;

/**
 * Holds only the item, without the player that Bukkit's event gives.
 */
public record PlayerPickupItemEvent(Item getItem) {}
