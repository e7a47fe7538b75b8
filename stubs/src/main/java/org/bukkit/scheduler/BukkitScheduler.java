// Bukkit stand-in.
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final List<BukkitTask> tasks = new ArrayList<>();

    public BukkitTask runTaskLater(JavaPlugin plugin, Runnable task, long delay) { return runTaskTimer(plugin, task, delay, 0); }

    public BukkitTask runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
        BukkitTask scheduled = new BukkitTask(task, Math.max(delay, 1), period);
        tasks.add(scheduled);
        return scheduled;
    }

    /**
     * Bukkit has no tick; time here moves only when tick is called.
     */
    public void tick(long ticks) {
        for (long i = 0; i < ticks; i++) {
            List.copyOf(tasks).forEach(BukkitTask::tick);
            tasks.removeIf(task -> task.ticksLeft <= 0);
        }
    }
}
