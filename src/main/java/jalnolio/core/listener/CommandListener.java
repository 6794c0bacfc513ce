/*
 * Blocks a player's command if their previous allowed command was too recent, and logs every
 * attempt through the debug manager. Each player's time of last allowed command is kept in memory
 * by UUID. The delay is read from the plugin config on every check, so config edits apply at once.
 */
package jalnolio.core.listener;

import java.util.HashMap;
import java.util.UUID;

import jalnolio.core.UltimateCore;
import jalnolio.core.helper.Messages;
import jalnolio.core.manager.DebugManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public final class CommandListener implements Listener {

    /**
     * Holds, per player UUID, the time in milliseconds of their last command that went through;
     * blocked attempts do not refresh it.
     */
    private final HashMap<UUID, Long> cooldownMap = new HashMap<>();

    @EventHandler
    public void onCommand(PlayerCommandPreprocessEvent event) {
        Player player = event.getPlayer();

        if(cooldownMap.containsKey(player.getUniqueId())) {
            long startedAt = cooldownMap.get(player.getUniqueId());
            // Example: a delay of 3 seconds gives 3000 ms, and a command 2500 ms after the last
            // one is blocked.
            int delay_seconds = UltimateCore.instance.configYaml.get("command-delay.delay-in-seconds").asInt();
            long delay_millis = delay_seconds * 1000L;

            long elapsed = System.currentTimeMillis() - startedAt;
            // The comparison is >=, so a command at exactly the delay boundary is still blocked.
            if(delay_millis >= elapsed) {
                // is on cooldown
                Messages.sendMessage(player, Messages.cmdDelay_wait);
                DebugManager.getManager().debug(player.getName() + " tried to execute a command (" + event.getMessage() + ") while having cooldown.");
                event.setCancelled(true);
                return;
            } else {
                // cooldown over.
                cooldownMap.remove(player.getUniqueId());
            }
        }

        // The timestamp is written only after the cooldown check passes, so spamming during a
        // cooldown does not extend it.
        cooldownMap.put(player.getUniqueId(), System.currentTimeMillis());

        DebugManager.getManager().debug(player.getName() + " executes the command " + event.getMessage());
    }

}
