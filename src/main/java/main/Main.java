/*
 * Drops a player's head at the spot where they die, but only if the dimension rule, the global
 * switch, the optional per-player cap and a random roll all allow it. On enable, config values are
 * copied into fields and the effect helpers are built from them. Per-player drop counts are then
 * loaded from stats.json into a JSON tree held in memory. Each drop increments that tree and
 * rewrites the file, starts glow and particle effects on the new item, and schedules the item's
 * removal. Picking up the most recent head stops its effects.
 */
package main;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Random;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
    private boolean particlesEnabled;
    private int particlesDuration;
    private boolean glowingEnabled;
    private boolean soundEnabled;

    private DimensionConfig dimensionConfig;
    private ParticleEffects particleEffects;
    private GlowingEffect glowingEffect;
    /**
     * Holds only the latest dropped head: each drop overwrites it, and the pickup handler compares
     * against it and then clears it to null.
     */
    private Item droppedHeadItem;
    private File statsFile;
    /**
     * Keys are player UUID strings; each value is an object holding the name at the first drop and
     * a heads_dropped count.
     */
    private JsonObject statsJson;
    private boolean limitHeadDropsEnabled;
    private int maxHeadsPerPlayer;
    private boolean dropHeadsEnabled;
    private double headDropChance;
    private boolean broadcastHeadDrop;
    private String broadcastMessage;
    private int headDespawnTime;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        loadConfig();
        // Registration comes after loadConfig, so the handlers never read fields that are still
        // unset.
        getServer().getPluginManager().registerEvents(this, this);
        loadStatsFile();
        getLogger().info("HeadDrop plugin has been enabled");
    }

    @Override
    public void onDisable() {
        saveStatsFile();
        getLogger().info("HeadDrop plugin has been disabled");
    }

    private void loadConfig() {
        FileConfiguration config = getConfig();
        // Every read supplies a default, which applies when the key is absent from config.yml.
        dropHeadsEnabled = config.getBoolean("drop_heads", true);
        dimensionConfig = new DimensionConfig(config);
        headDropChance = config.getDouble("head_drop_chance", 1.0);
        limitHeadDropsEnabled = config.getBoolean("limit_head_drops_enabled", false);
        maxHeadsPerPlayer = config.getInt("max_heads_per_player", 5);
        // The value is in seconds, so the default 600 removes an unclaimed head after ten minutes.
        headDespawnTime = config.getInt("head_despawn_time", 600);
        broadcastHeadDrop = config.getBoolean("broadcast_head_drop", false);
        broadcastMessage = config.getString("broadcast_message", "§6[HeadDrop]§r §c%player%'s§r§6 head has been dropped !§r");
        particlesEnabled = config.getBoolean("particles_enabled", true);
        particlesDuration = config.getInt("particles_duration", 5);
        soundEnabled = config.getBoolean("play_sound_on_drop", false);
        glowingEnabled = config.getBoolean("glowing_enabled", true);
        String glowingColor = config.getString("glowing_color", "white");

        // The helpers are built only after all their settings have been read into fields.
        particleEffects = new ParticleEffects(this, particlesEnabled, particlesDuration);
        glowingEffect = new GlowingEffect(this, glowingEnabled, glowingColor);
    }

    private void loadStatsFile() {
        statsFile = new File(getDataFolder(), "stats.json");
        // On first run the folder and an empty file are created, then an empty JSON object is
        // written so later loads parse valid content.
        if (!statsFile.exists()) {
            try {
                statsFile.getParentFile().mkdirs();
                statsFile.createNewFile();
                statsJson = new JsonObject();
                saveStatsFile();
            } catch (IOException ignored) {
            }
        } else {
            try (FileReader reader = new FileReader(statsFile)) {
                statsJson = new JsonParser().parse(reader).getAsJsonObject();
            } catch (IOException ignored) {
            }
        }
    }

    private void saveStatsFile() {
        // Each call overwrites the whole file with the current in-memory tree.
        try (FileWriter writer = new FileWriter(statsFile)) {
            new Gson().toJson(statsJson, writer);
        } catch (IOException ignored) {
        }
    }

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {
        Player player = event.getEntity();
        World.Environment environment = player.getWorld().getEnvironment();
        // Checks run in order: dimension, global switch, cap, then the random roll; the cap uses
        // the count from before this death.
        if (!dimensionConfig.isDropAllowed(environment)) {
            return;
        }
        if (!dropHeadsEnabled) {
            return;
        }
        if (limitHeadDropsEnabled && hasReachedHeadLimit(player)) {
            return;
        }
        if (shouldDropHead()) {
            dropPlayerHead(player);
            if (broadcastHeadDrop) {
                // The placeholder is filled first, then '&' colour codes are converted; the
                // default message already uses section-sign codes.
                String message = broadcastMessage.replace("%player%", player.getName());
                getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', message));
            }
        }
    }

    private boolean shouldDropHead() {
        // nextDouble returns values in [0, 1), so a chance of 0.25 drops on roughly one death in
        // four and a chance of 1.0 or more always drops.
        return new Random().nextDouble() <= headDropChance;
    }

    private void dropPlayerHead(Player player) {
        Location dropLocation = player.getLocation();
        ItemStack playerHead = new ItemStack(Material.PLAYER_HEAD, 1);
        SkullMeta meta = (SkullMeta) playerHead.getItemMeta();
        if (meta != null) {
            meta.setOwningPlayer(player);
            meta.setDisplayName(ChatColor.RESET + player.getName() + "'s Head");
            playerHead.setItemMeta(meta);
        }
        // The lambda captures the local, so the removal targets this exact item even after the
        // field is replaced by a later drop or cleared by a pickup.
        Item headItem = droppedHeadItem = player.getWorld().dropItemNaturally(dropLocation, playerHead);
        // The drop is counted as soon as the item spawns, whether or not anyone picks it up.
        updatePlayerStats(player);
        glowingEffect.startGlowing(droppedHeadItem);
        particleEffects.startEffect(droppedHeadItem);
        if (soundEnabled) {
            World world = dropLocation.getWorld();
            if (world != null) {
                world.playSound(dropLocation, Sound.BLOCK_BEACON_ACTIVATE, 10.0f, 1.0f);
            }
        }
        // Despawn time is configured in seconds; the scheduler counts ticks (20 per second)
        getServer().getScheduler().runTaskLater(this, () -> {
            headItem.remove();
        }, headDespawnTime * 20L);
    }

    private boolean hasReachedHeadLimit(Player player) {
        UUID playerUUID = player.getUniqueId();
        if (statsJson.has(playerUUID.toString())) {
            JsonObject playerStats = statsJson.getAsJsonObject(playerUUID.toString());
            int headsDropped = playerStats.get("heads_dropped").getAsInt();
            // With a maximum of 5, the first five drops pass this check and later deaths are blocked.
            if (headsDropped >= maxHeadsPerPlayer) {
                return true;
            } else {
                return false;
            }
        }
        // A player without an entry has dropped zero heads, so they are blocked only when the cap
        // is zero or negative.
        return 0 >= maxHeadsPerPlayer;
    }

    private void updatePlayerStats(Player player) {
        String playerName = player.getName();
        UUID playerUUID = player.getUniqueId();
        if (statsJson.has(playerUUID.toString())) {
            JsonObject playerStats = statsJson.getAsJsonObject(playerUUID.toString());
            int currentCount = playerStats.get("heads_dropped").getAsInt();
            // Existing entries only have their count raised; the stored name stays the one
            // recorded at the first drop.
            playerStats.addProperty("heads_dropped", currentCount + 1);
        } else {
            JsonObject playerStats = new JsonObject();
            playerStats.addProperty("name", playerName);
            playerStats.addProperty("heads_dropped", 1);
            statsJson.add(playerUUID.toString(), playerStats);
        }
        // Saving after every drop means a count is already on disk before onDisable runs.
        saveStatsFile();
    }

    @EventHandler
    public void onPlayerPickupItem(PlayerPickupItemEvent event) {
        // The equals check matches only the head held in droppedHeadItem; any other picked-up item
        // leaves the effects and the field alone.
        if (event.getItem().equals(droppedHeadItem)) {
            glowingEffect.stopGlowing(droppedHeadItem);
            particleEffects.stopEffect();
            droppedHeadItem = null;
        }
    }
}
