/*
 * Teleports a player to the stored spawn after a delay. The pending request is kept in the
 * plugin-wide spawnCD map, keyed by player UUID with the scheduler task id as value. A request is
 * refused when no spawn is set or when one is already pending.
 */
package jalnolio.core.commands.spawn;

import java.util.Arrays;
import java.util.List;

import jalnolio.core.UltimateCore;
import jalnolio.core.helper.CustomCommand;
import jalnolio.core.helper.Messages;
import jalnolio.core.manager.DebugManager;
import jalnolio.core.manager.LocationManager;
import jalnolio.pluginutils.string.ColorTranslator;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class SpawnCommand extends CustomCommand {

    public SpawnCommand(JavaPlugin plugin) {
        super(plugin, "spawn", true, "ultimatecore.spawn", Arrays.asList("s"));
    }

    @Override
    public void onPlayerCommand(Player player, String label, String[] args) {
        // A null spawn means /setspawn has not stored one, so there is nowhere to send the player.
        if (LocationManager.getManager().spawnLocation == null) {
            player.sendMessage(ColorTranslator.translateBasic(Messages.spawn_notSet));
            return;
        }

        if (UltimateCore.instance.spawnCD.containsKey(player.getUniqueId())) {
            player.sendMessage(ColorTranslator.translateBasic(Messages.wait_seconds));
            return;
        }

        player.sendMessage(ColorTranslator.translateBasic(Messages.wait_seconds));

        // The delay is 20 * 5 = 100 ticks, about five seconds at the server's normal 20 ticks per
        // second; the returned id is stored below under the player's UUID.
        int task = Bukkit.getScheduler().scheduleSyncDelayedTask(UltimateCore.instance, () -> {
            // The entry is checked again when the task runs, so anything that removes the player's
            // key before then cancels the move; the spawn is read at this moment, not when the
            // command was typed.
            if (UltimateCore.instance.spawnCD.containsKey(player.getUniqueId())) {
                UltimateCore.instance.spawnCD.remove(player.getUniqueId());
                player.sendMessage(ColorTranslator.translateBasic(Messages.spawn_teleported));
                player.teleport(LocationManager.getManager().spawnLocation);
                DebugManager.getManager().debug(player.getName() + " teleported to the spawn");
            }
        }, 20 * 5);

        UltimateCore.instance.spawnCD.put(player.getUniqueId(), task);
        DebugManager.getManager().debug(player.getName() + " tries to teleport to the spawn");
    }

    @Override
    public void onConsoleCommand(CommandSender sender, String label, String[] args) {

    }

    @Override
    public List<String> onTabComplete(CommandSender sender, String[] args) {
        return null;
    }

    @Override
    public String noConsole() {
        return null;
    }

    @Override
    public String noPermission(String permission) {
        return null;
    }

}
