// Stand-in for the Bukkit server (stubs/): runs plug-in tasks on later server ticks.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
    int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delayTicks);

    BukkitTask runTask(Plugin plugin, Runnable task);

    void cancelTask(int taskId);
}
