// Bukkit stand-in: the server and its console.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;
import org.bukkit.scheduler.*;
import org.bukkit.scoreboard.*;
import org.yaml.snakeyaml.Yaml;

public record Server(PrintStream out, PluginManager getPluginManager, BukkitScheduler getScheduler, ScoreboardManager getScoreboardManager, Map<String, World> worlds, Map<String, World> playerWorlds) {
    public Server(PrintStream out) { this(out, new PluginManager(), new BukkitScheduler(), new ScoreboardManager(new Scoreboard()), new HashMap<>(), new HashMap<>()); }
    /**
     * Bukkit returns the number of recipients; this only prints one console line.
     */
    public void broadcastMessage(String message) { out.println("broadcast: " + message); }

    public void command(String line) throws ReflectiveOperationException {
        // The appended normal makes the world word optional, so kill Steve uses NORMAL and kill
        // Alex nether uses NETHER.
        String[] words = (line + " normal").split(" +");
        if (words[0].equals("kill")) {
            World world = worlds.computeIfAbsent(words[2].toUpperCase(), kind -> new World(out, getScoreboardManager.getMainScoreboard(), World.Environment.valueOf(kind), new ArrayList<>()));
            playerWorlds.put(words[1], world);
            getPluginManager.callEvent(new PlayerDeathEvent(new Player(words[1], world)));
        } else if (words[0].equals("pickup")) {
            List<Item> items = playerWorlds.get(words[1]).getEntities();
            for (Item item : List.copyOf(items)) {
                getPluginManager.callEvent(new PlayerPickupItemEvent(item));
                items.remove(item);
            }
        } else if (words[0].equals("wait")) getScheduler.tick(20 * Long.parseLong(words[1]));
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(System.out);
        List<JavaPlugin> plugins = new ArrayList<>();
        for (File jar : new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"))) {
            ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
            Map<String, String> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
            JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.get("main")).getConstructor().newInstance();
            plugin.init(server, new File("plugins", description.get("name")));
            plugin.onEnable();
            plugins.add(plugin);
        }
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop"); ) server.command(line);
        plugins.forEach(JavaPlugin::onDisable);
    }
}
