/*
 * Creates a new warp at the calling player's current location, named by the first argument. Names
 * that already exist are refused, so this command never replaces an existing warp. The console
 * callback does nothing.
 */
package jalnolio.core.commands.warp;

import java.util.List;

import jalnolio.core.helper.CustomCommand;
import jalnolio.core.helper.Messages;
import jalnolio.core.manager.LocationManager;
import jalnolio.pluginutils.string.ColorTranslator;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class SetWarpCommand extends CustomCommand {

    public SetWarpCommand(JavaPlugin plugin) {
        super(plugin, "setwarp", true, "ultimatecore.setwarp");
    }

    @Override
    public void onPlayerCommand(Player player, String label, String[] args) {
        if (args.length == 0) {
            player.sendMessage(ColorTranslator.translateBasic(Messages.setWarp_syntax));
            return;
        }

        // Only the first word is used as the name.
        final String warpName = args[0];
        // The existence check comes before creation, so running '/setwarp shop' twice keeps the
        // first location; the second call only reports that shop already exists.
        if (LocationManager.getManager().warpExists(warpName)) {
            player.sendMessage(ColorTranslator.translateBasic(Messages.setWarp_alreadyExists.replace("%warp%", warpName)));
            return;
        }
        LocationManager.getManager().createWarp(warpName, player.getLocation());
        player.sendMessage(ColorTranslator.translateBasic(Messages.setWarp_successful.replace("%warp%", warpName)));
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
