/*
 * Lists every warp's name in one message. The player and console callbacks build the list the same
 * way but with different separators. An empty warp list gets its own message instead.
 */
package jalnolio.core.commands;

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

    public WarpsCommand(JavaPlugin javaPlugin) {
        super(javaPlugin, "warps", false, "ultimatecore.warps");
    }

    @Override
    public void onPlayerCommand(Player player, String s, String[] strings) {
        if (LocationManager.getManager().getWarps().isEmpty()) {
            player.sendMessage(ColorTranslator.translateBasic(Messages.warps_noWarps));
            return;
        }

        // Each name is prefixed with ', ' and the first prefix is stripped afterwards: warps a and
        // b give ', a, b', then 'a, b'.
        String s1 = "";
        for (UltimateWarp warp : LocationManager.getManager().getWarps()) {
            s1 += ", " + warp.getName();
        }
        // replaceFirst takes a regular expression, but ', ' has no special characters, so it
        // matches literally.
        s1 = s1.replaceFirst(", ", "");

        player.sendMessage(ColorTranslator.translateBasic(Messages.warps.replace("%warps%", s1)));
    }

    @Override
    public void onConsoleCommand(CommandSender commandSender, String s, String[] strings) {
        if (LocationManager.getManager().getWarps().isEmpty()) {
            commandSender.sendMessage(ColorTranslator.translateBasic(Messages.warps_noWarps));
            return;
        }

        String s1 = "";
        for (UltimateWarp warp : LocationManager.getManager().getWarps()) {
            // Console names are separated by single spaces: ' a b' becomes 'a b' once the leading
            // space is removed.
            s1 += " " + warp.getName();
        }
        s1 = s1.replaceFirst(" ", "");

        commandSender.sendMessage(ColorTranslator.translateBasic(Messages.warps.replace("%warps%", s1)));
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
