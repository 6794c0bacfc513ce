/*
 * Cancels a player's pending delayed teleports when they move to another block. The task ids wait
 * in three UUID-keyed maps on UltimateCore.instance. Each one found is removed and cancelled with
 * the scheduler, and the player then gets a single message and a debug line.
 */
package jalnolio.core.listener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.UUID;

import jalnolio.core.UltimateCore;
import jalnolio.core.helper.Messages;
import jalnolio.core.manager.DebugManager;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public final class NotMoveListener implements Listener {

    // Cancels the delayed teleports (/spawn, /warp, /home) of a player who moves while waiting

    @EventHandler
    public void onMove(PlayerMoveEvent event) {
        Location from = event.getFrom();
        Location to = event.getTo();

        // A move inside the same block, such as turning the head, keeps pending teleports. Only a
        // change of block X, Y or Z counts.
        if (from.getBlockX() == to.getBlockX() && from.getBlockY() == to.getBlockY() && from.getBlockZ() == to.getBlockZ())
            return;

        Player player = event.getPlayer();
        UltimateCore core = UltimateCore.instance;
        boolean canceled = false;

        // remove both reads and deletes the entry, so a later move cannot cancel the same task
        // again. The flag keeps it to one message even when all three maps held a task.
        for (HashMap<UUID, Integer> waiting : Arrays.asList(core.spawnCD, core.notMoveWarp, core.notMoveHome)) {
            Integer taskID = waiting.remove(player.getUniqueId());
            if (taskID != null) {
                Bukkit.getScheduler().cancelTask(taskID);
                canceled = true;
            }
        }

        if (canceled) {
            Messages.sendMessage(player, Messages.you_moved);
            DebugManager.getManager().debug(player.getName() + " moved, so his teleportation was canceled");
        }
    }

}
