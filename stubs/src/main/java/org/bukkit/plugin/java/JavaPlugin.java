// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
    private Server server;
    private File dataFolder;

    public void init(Server server, File dataFolder) { this.server = server; this.dataFolder = dataFolder; }
    public void onEnable() {}
    public void onDisable() {}
    public Server getServer() { return server; }
    public File getDataFolder() { return dataFolder; }
    /**
     * Returns the global logger, not a logger for each plugin.
     */
    public Logger getLogger() { return Logger.getGlobal(); }

    public void saveDefaultConfig() {
        dataFolder.mkdirs();
        try { Files.copy(getClass().getResourceAsStream("/config.yml"), new File(dataFolder, "config.yml").toPath()); } catch (IOException alreadyThere) {}
    }

    public FileConfiguration getConfig() {
        // Rereads the file on every call, while Bukkit caches the config until reloadConfig.
        try (Reader reader = new FileReader(new File(dataFolder, "config.yml"))) { return new FileConfiguration(new Yaml().load(reader)); }
        catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
