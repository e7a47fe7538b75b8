/*
 * Shows an END_ROD particle trail on one dropped item for a fixed number of seconds by running a
 * repeating scheduler task. Only one task is tracked: starting an effect first cancels the
 * previous one, and stopEffect ends the current one early.
 */
package main;

import org.bukkit.Particle;
import org.bukkit.entity.Item;
import org.bukkit.scheduler.BukkitTask;

public class ParticleEffects {
    private final Main plugin;
    private final boolean enabled;
    private final int durationSeconds;
    private BukkitTask effectTask;

    public ParticleEffects(Main plugin, boolean enabled, int durationSeconds) {
        this.plugin = plugin;
        this.enabled = enabled;
        this.durationSeconds = durationSeconds;
    }

    public void startEffect(Item item) {
        if (enabled) {
            stopEffect();
            // Runs every 10 ticks, which is half a second at 20 ticks per second, and spawns 10
            // particles at the item each time.
            effectTask = plugin.getServer().getScheduler().runTaskTimer(plugin,
                    () -> item.getLocation().getWorld().spawnParticle(Particle.END_ROD, item.getLocation(), 10), 0L, 10L);
            // Cancels after durationSeconds * 20 ticks, so 1 second gives 20 ticks. The method
            // reference binds this task now, so a later start that replaces effectTask does not
            // redirect this cancel.
            plugin.getServer().getScheduler().runTaskLater(plugin, effectTask::cancel, durationSeconds * 20L);
        }
    }

    public void stopEffect() {
        if (effectTask != null) {
            effectTask.cancel();
            effectTask = null;
        }
    }
}
