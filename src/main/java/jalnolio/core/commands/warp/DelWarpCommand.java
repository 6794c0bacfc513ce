/*
 * Deletes a named warp through LocationManager and offers existing warp names as tab completions.
 * Player and console calls both go to one shared execute method, so the same checks and messages
 * apply to either kind of sender.
 */
package jalnolio.core.commands.warp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jalnolio.core.helper.CustomCommand;
import jalnolio.core.helper.Messages;
import jalnolio.core.helper.UltimateWarp;
import jalnolio.core.manager.DebugManager;
import jalnolio.core.manager.LocationManager;
import jalnolio.pluginutils.string.ColorTranslator;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class DelWarpCommand extends CustomCommand {

    public DelWarpCommand(JavaPlugin plugin) {
        super(plugin, "deletewarp", false, "ultimatecore.deletewarp", Arrays.asList("delwarp"));
    }

    @Override
    public void onPlayerCommand(Player player, String label, String[] args) {
        execute(player, args);
    }

    /**
     * Takes a CommandSender so it can serve both entry points. The warp name is the first argument
     * and any further ones are ignored. The existence check runs first, so an unknown name gets
     * the not-exist message and never reaches deleteWarp.
     */
    private void execute(CommandSender sender, String[] args) {
        if (args.length == 0) {
            sender.sendMessage(ColorTranslator.translateBasic(Messages.deleteWarp_syntax));
            return;
        }

        String warpName = args[0];

        if (!LocationManager.getManager().warpExists(warpName)) {
            sender.sendMessage(ColorTranslator.translateBasic(Messages.warp_not_exist.replace("%warp%", warpName)));
            return;
        }

        LocationManager.getManager().deleteWarp(warpName);
        sender.sendMessage(ColorTranslator.translateBasic(Messages.deleteWarp_deleted.replace("%warp%", warpName)));
        DebugManager.getManager().debug(sender.getName() + " deleted the warp " + warpName);
    }

    @Override
    public void onConsoleCommand(CommandSender sender, String label, String[] args) {
        execute(sender, args);
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, String[] args) {
        List<String> list = new ArrayList<>();

        List<UltimateWarp> warps = LocationManager.getManager().getWarps();

        // An empty warp list returns the new empty list rather than null; the loop below would
        // give the same result, so this is only an early exit.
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
