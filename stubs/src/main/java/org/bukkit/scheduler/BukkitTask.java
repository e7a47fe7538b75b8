// Bukkit stand-in.
package org.bukkit.scheduler;

/**
 * There is no getTaskId or isCancelled, which Bukkit's task provides.
 */
public class BukkitTask {
    private final Runnable task;
    private final long period;
    long ticksLeft;

    BukkitTask(Runnable task, long ticksLeft, long period) { this.task = task; this.ticksLeft = ticksLeft; this.period = period; }
    public void cancel() { ticksLeft = 0; }
    void tick() { if (ticksLeft > 0 && --ticksLeft == 0) { task.run(); ticksLeft = period; } }
}
