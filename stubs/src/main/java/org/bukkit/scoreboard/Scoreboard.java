// Bukkit stand-in.
package org.bukkit.scoreboard;

import java.util.*;

public class Scoreboard {
    private final Map<String, Team> teams = new HashMap<>();

    public Team getTeam(String name) { return teams.get(name); }
    /**
     * Returns any existing team, while Bukkit throws IllegalArgumentException instead.
     */
    public Team registerNewTeam(String name) { return teams.computeIfAbsent(name, key -> new Team()); }
    public Team getEntryTeam(String entry) { return teams.values().stream().filter(team -> team.entries.contains(entry)).findFirst().get(); }
}
