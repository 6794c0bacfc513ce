// Stand-in for the Bukkit server (stubs/): counts ticks and runs the tasks that fall due.
package standin;

import java.util.TreeMap;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

final class StandInScheduler implements BukkitScheduler {
    private record Task(long due, Runnable runnable) {
    }

    private final TreeMap<Integer, Task> tasks = new TreeMap<>();
    private long tick;
    private int nextId = 1;

    @Override
    public synchronized int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delayTicks) {
        int id = nextId++;
        tasks.put(id, new Task(tick + Math.max(delayTicks, 1), task));
        return id;
    }

    @Override
    public BukkitTask runTask(Plugin plugin, Runnable task) {
        scheduleSyncDelayedTask(plugin, task, 1);
        // The returned task is an empty object and the id is dropped, so unlike Bukkit's task it
        // offers no way to cancel what was scheduled.
        return new BukkitTask() {
        };
    }

    @Override
    public synchronized void cancelTask(int taskId) {
        tasks.remove(taskId);
    }

    void tick() {
        synchronized (this) {
            tick++;
        }
        for (Runnable task = nextDue(); task != null; task = nextDue()) {
            try {
                task.run();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private synchronized Runnable nextDue() {
        Integer id = tasks.keySet().stream().filter(key -> tasks.get(key).due() <= tick).findFirst().orElse(null);
        return id == null ? null : tasks.remove(id).runnable();
    }
}
