/*
 * Sends a player to a named warp after a 100-tick delay. The plugin-wide notMoveWarp map, keyed by
 * player UUID, holds the scheduled task id while a warp is pending, so a second /warp in that
 * window is refused with the wait message. The delayed task teleports, confirms and removes the
 * entry, which clears the way for the next request.
 */
package jalnolio.core.commands;

import java.util.List;

import jalnolio.core.UltimateCore;
import jalnolio.core.helper.CustomCommand;
import jalnolio.core.helper.Messages;
import jalnolio.core.manager.LocationManager;
import jalnolio.pluginutils.string.ColorTranslator;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class WarpCommand extends CustomCommand {

    public WarpCommand(JavaPlugin javaPlugin) {
        super(javaPlugin, "warp", true, "ultimatecore.warp");
    }

    @Override
    public void onPlayerCommand(Player player, String s, String[] strings) {
        if (strings.length == 0) {
            player.sendMessage(ColorTranslator.translateBasic(Messages.warp_syntax));
            return;
        }

        final String warpName = strings[0];
        // Existence is checked only now, at request time.
        if (!LocationManager.getManager().warpExists(warpName)) {
            player.sendMessage(ColorTranslator.translateBasic(Messages.warp_not_exist.replace("%warp%", warpName)));
            return;
        }

        if (UltimateCore.instance.notMoveWarp.containsKey(player.getUniqueId())) {
            // Player is already in process of teleporting to its warp, therefor we cancel this request.
            player.sendMessage(ColorTranslator.translateBasic(Messages.wait_seconds));
            return;
        }

        player.sendMessage(ColorTranslator.translateBasic(Messages.wait_seconds));
        final int taskID = Bukkit.getScheduler().scheduleSyncDelayedTask(UltimateCore.instance, () -> {
            // The warp is looked up by name when the task runs, about five seconds later at 20
            // ticks per second, not when the command was typed.
            player.teleport(LocationManager.getManager().getWarp(warpName).getLocation());
            player.sendMessage(ColorTranslator.translateBasic(Messages.warp_teleported.replace("%warp%", warpName)));
            UltimateCore.instance.notMoveWarp.remove(player.getUniqueId());
        }, 100L);

        // The id is recorded after scheduling. The task cannot run before this line, since it is
        // delayed and runs on the main thread.
        UltimateCore.instance.notMoveWarp.put(player.getUniqueId(), taskID);
    }

    @Override
    public void onConsoleCommand(CommandSender commandSender, String s, String[] strings) {

    }

    @Override
    public List<String> onTabComplete(CommandSender commandSender, String[] args) {
        return null;
    }

    @Override
    public String noConsole() {
        return null;
    }

    @Override
    public String noPermission(String s) {
        return null;
    }
}
