/*
 * Teleports a player to a named warp after a delay. The pending request is recorded in the
 * plugin-wide notMoveWarp map, from player UUID to scheduler task id. The warp must exist and the
 * player must have no pending entry. Tab completion lists all warp names, and console use does
 * nothing.
 */
package jalnolio.core.commands.warp;

import java.util.ArrayList;
import java.util.List;

import jalnolio.core.UltimateCore;
import jalnolio.core.helper.CustomCommand;
import jalnolio.core.helper.Messages;
import jalnolio.core.helper.UltimateWarp;
import jalnolio.core.manager.DebugManager;
import jalnolio.core.manager.LocationManager;
import jalnolio.pluginutils.string.ColorTranslator;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class WarpCommand extends CustomCommand {

    public WarpCommand(JavaPlugin plugin) {
        super(plugin, "warp", true, "ultimatecore.warp");
    }

    @Override
    public void onPlayerCommand(Player player, String label, String[] args) {
        if (args.length == 0) {
            player.sendMessage(ColorTranslator.translateBasic(Messages.warp_syntax));
            return;
        }

        String warpName = args[0];

        if (!LocationManager.getManager().warpExists(warpName)) {
            player.sendMessage(ColorTranslator.translateBasic(Messages.warp_not_exist.replace("%warp%", warpName)));
            return;
        }

        // A pending entry from an earlier /warp blocks a new one, so through this command a player
        // has at most one delayed warp at a time.
        if (UltimateCore.instance.notMoveWarp.containsKey(player.getUniqueId())) {
            player.sendMessage(ColorTranslator.translateBasic(Messages.wait_seconds));
            return;
        }

        player.sendMessage(ColorTranslator.translateBasic(Messages.wait_seconds));

        // Runs 100 ticks later (20 * 5, about five seconds). Unlike the spawn task, it does not
        // check the map first. It looks the warp up by name at that moment, then clears the
        // player's entry.
        int taskID = Bukkit.getScheduler().scheduleSyncDelayedTask(UltimateCore.instance, () -> {
            player.teleport(LocationManager.getManager().getWarp(warpName).getLocation());
            player.sendMessage(ColorTranslator.translateBasic(Messages.warp_teleported.replace("%warp%", warpName)));
            UltimateCore.instance.notMoveWarp.remove(player.getUniqueId());
            DebugManager.getManager().debug(player.getName() + " teleported to the warp " + warpName);
        }, 20 * 5);

        // The entry is stored after scheduling. The sync task cannot run before this command
        // handler returns, so when the task fires the entry is already in the map.
        UltimateCore.instance.notMoveWarp.put(player.getUniqueId(), taskID);
        DebugManager.getManager().debug(player.getName() + " tries to teleport to the warp " + warpName);
    }

    @Override
    public void onConsoleCommand(CommandSender sender, String label, String[] args) {

    }

    @Override
    public List<String> onTabComplete(CommandSender sender, String[] args) {
        List<String> list = new ArrayList<>();

        List<UltimateWarp> warps = LocationManager.getManager().getWarps();

        if (warps.isEmpty()) {
            return list;
        }

        for (UltimateWarp w : warps) {
            list.add(w.getName());
        }

        return list;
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
