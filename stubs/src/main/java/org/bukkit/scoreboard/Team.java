// Bukkit stand-in.
package org.bukkit.scoreboard;

import java.util.*;
import org.bukkit.ChatColor;

public class Team {
    final Set<String> entries = new HashSet<>();
    private ChatColor color;

    public void setColor(ChatColor color) { this.color = color; }
    public ChatColor getColor() { return color; }
    /**
     * The entry is not removed from other teams, while Bukkit moves it out of its previous team.
     */
    public void addEntry(String entry) { entries.add(entry); }
    public void removeEntry(String entry) { entries.remove(entry); }
}
