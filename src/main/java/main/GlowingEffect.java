/*
 * Makes dropped items glow in a configured color by putting their UUIDs on a scoreboard team named
 * HeadDrop on the main scoreboard. If glowing is disabled at construction, the team stays null and
 * both methods do nothing.
 */
package main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Item;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class GlowingEffect {
    private Team team;

    public GlowingEffect(Main plugin, boolean enabled, String color) {
        if (enabled) {
            Scoreboard scoreboard = plugin.getServer().getScoreboardManager().getMainScoreboard();
            team = scoreboard.getTeam("HeadDrop");
            // A new team is registered only when none exists, because Bukkit rejects a duplicate
            // team name.
            if (team == null) {
                team = scoreboard.registerNewTeam("HeadDrop");
            }
            // toUpperCase lets a config value such as red match RED; a name that is no ChatColor
            // constant makes valueOf throw IllegalArgumentException.
            team.setColor(ChatColor.valueOf(color.toUpperCase()));
        }
    }

    public void startGlowing(Item item) {
        if (team != null) {
            team.addEntry(item.getUniqueId().toString());
            item.setGlowing(true);
        }
    }

    public void stopGlowing(Item item) {
        if (team != null) {
            item.setGlowing(false);
            team.removeEntry(item.getUniqueId().toString());
        }
    }
}
