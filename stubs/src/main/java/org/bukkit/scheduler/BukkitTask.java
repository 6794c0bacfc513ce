// Stand-in for the Bukkit server (stubs/): a scheduled task.
package org.bukkit.scheduler;

public interface BukkitTask {
}
