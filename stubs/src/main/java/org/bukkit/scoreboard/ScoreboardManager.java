// Bukkit stand-in.
package org.bukkit.scoreboard;

/**
 * There is no getNewScoreboard, which Bukkit's manager offers.
 */
public record ScoreboardManager(Scoreboard getMainScoreboard) {}
