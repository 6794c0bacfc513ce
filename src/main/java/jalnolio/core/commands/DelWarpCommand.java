/*
 * Deletes a named warp for either a player or the console. Both command callbacks hand off to one
 * shared routine. That routine checks for an argument, asks the location manager whether the warp
 * exists, deletes it, and reports each outcome with color-translated message templates.
 */
package jalnolio.core.commands;

import java.util.Arrays;
import java.util.List;

import jalnolio.core.helper.CustomCommand;
import jalnolio.core.helper.Messages;
import jalnolio.core.manager.LocationManager;
import jalnolio.pluginutils.string.ColorTranslator;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class DelWarpCommand extends CustomCommand {

    /**
     * Registers under the name deletewarp with the permission node ultimatecore.deletewarp and the
     * single alias delwarp.
     */
    public DelWarpCommand(JavaPlugin javaPlugin) {
        super(javaPlugin, "deletewarp", false, "ultimatecore.deletewarp", Arrays.asList("delwarp"));
    }

    @Override
    public void onPlayerCommand(Player player, String s, String[] strings) {
        execute(player, strings);
    }

    /**
     * Takes CommandSender rather than Player so both callbacks can share it. Only args[0] is read,
     * so extra words are ignored: 'delwarp spawn old' deletes 'spawn'.
     */
    private void execute(CommandSender sender, String[] args) {
        if (args.length == 0) {
            sender.sendMessage(ColorTranslator.translateBasic(Messages.deleteWarp_syntax));
            return;
        }

        final String warpName = args[0];
        if (!LocationManager.getManager().warpExists(warpName)) {
            sender.sendMessage(ColorTranslator.translateBasic(Messages.warp_not_exist.replace("%warp%", warpName)));
            return;
        }
        LocationManager.getManager().deleteWarp(warpName);
        sender.sendMessage(ColorTranslator.translateBasic(Messages.deleteWarp_deleted.replace("%warp%", warpName)));
    }

    @Override
    public void onConsoleCommand(CommandSender commandSender, String s, String[] strings) {
        execute(commandSender, strings);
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
