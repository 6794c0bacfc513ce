/*
 * Lists all warp names in one message for players and for the console, or sends the no-warps
 * message when the list is empty. The two paths differ only in their separator: players get names
 * joined by a comma and a space, the console by a single space.
 */
package jalnolio.core.commands.warp;

import java.util.List;

import jalnolio.core.helper.CustomCommand;
import jalnolio.core.helper.Messages;
import jalnolio.core.helper.UltimateWarp;
import jalnolio.core.manager.LocationManager;
import jalnolio.pluginutils.string.ColorTranslator;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class WarpsCommand extends CustomCommand {

    public WarpsCommand(JavaPlugin plugin) {
        super(plugin, "warps", false, "ultimatecore.warps");
    }

    @Override
    public void onPlayerCommand(Player player, String label, String[] args) {
        if (LocationManager.getManager().getWarps().isEmpty()) {
            player.sendMessage(ColorTranslator.translateBasic(Messages.warps_noWarps));
            return;
        }

        // Each name is prefixed with the separator, then replaceFirst strips the leading one; for
        // warps a and b the string goes from ", a, b" to "a, b".
        String s = "";
        for (UltimateWarp warp : LocationManager.getManager().getWarps()) {
            s += ", " + warp.getName();
        }

        s = s.replaceFirst(", ", "");
        player.sendMessage(ColorTranslator.translateBasic(Messages.warps.replace("%warps%", s)));
    }

    @Override
    public void onConsoleCommand(CommandSender sender, String label, String[] args) {
        if (LocationManager.getManager().getWarps().isEmpty()) {
            sender.sendMessage(ColorTranslator.translateBasic(Messages.warps_noWarps));
            return;
        }

        String s = "";
        for (UltimateWarp warp : LocationManager.getManager().getWarps()) {
            s += " " + warp.getName();
        }

        // Same trim for the console form: " a b" becomes "a b". replaceFirst takes a regex, and a
        // plain space matches literally.
        s = s.replaceFirst(" ", "");
        sender.sendMessage(ColorTranslator.translateBasic(Messages.warps.replace("%warps%", s)));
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
