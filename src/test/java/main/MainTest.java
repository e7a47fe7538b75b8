/*
 * Runs the plugin end to end on the console server. run writes an optional config.yml into a
 * temporary folder, enables the plugin, feeds console commands, disables the plugin and returns
 * the console output followed by stats.json. dropWithEffects expects a named, glowing head with
 * sound, broadcast and particles, and later unglow and removal. rules expects each blocking
 * setting to leave no output.
 */
package main;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
    @TempDir
    Path folder;

    // Output, then stats.json; null keeps config.yml.
    String run(String config, String... lines) throws Exception {
        if (config != null) {
            Files.writeString(folder.resolve("config.yml"), config);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Server server = new Server(new PrintStream(out, true, "UTF-8"));
        Main plugin = new Main();
        plugin.init(server, folder.toFile());
        plugin.onEnable();
        for (String line : lines) {
            server.command(line);
        }
        plugin.onDisable();
        return out.toString("UTF-8") + Files.readString(folder.resolve("stats.json"));
    }

    @Test
    void dropWithEffects() throws Exception {
        String out = run("broadcast_head_drop: true\nbroadcast_message: '&c%player%'\nplay_sound_on_drop: true\nglowing_color: red\nparticles_duration: 1\nhead_despawn_time: 3",
                "kill Steve", "wait 2", "kill Alex nether", "pickup Alex", "wait 2");
        // With particles_duration 1, the timer fires at ticks 1 and 11 before its 20-tick cancel,
        // so exactly two particle lines are expected; split then gives three pieces.
        assertTrue(out.contains("Steve's Head' of Steve in NORMAL\nglowing true in RED") && out.contains("ACTIVATE\nbroadcast: §cSteve")
                && out.contains("glowing false") && out.contains("removed") && out.split("particles").length == 3);
    }

    @Test
    void rules() throws Exception {
        // A spaced { } that comes back as {} shows that stats.json is read and rewritten, and that
        // enabling and disabling alone prints nothing.
        Files.writeString(folder.resolve("stats.json"), "{ }");
        assertEquals("{}", run(null));
        String limit = "limit_head_drops_enabled: true\nmax_heads_per_player: ";
        for (String config : new String[] {"drop_in_nether: false", "drop_heads: false", "head_drop_chance: 0", limit + 0}) {
            assertEquals("{}", run(config, "kill Steve nether"));
        }
        // With a limit of 1, the first kill still drops a head. The next run keeps this config.yml
        // and the stats, so a second kill of Steve is expected to drop nothing.
        assertTrue(run(limit + 1, "kill Steve").contains("Head"));
        assertFalse(run(null, "kill Steve").contains("Head"));
    }
}
