/*
 * Lists all of the caller's homes in one message by joining their names with commas into the
 * %homes% placeholder. When the player has no homes, a separate no-homes message is sent instead.
 */
package jalnolio.core.commands.homes;

import java.util.List;

import jalnolio.core.helper.CustomCommand;
import jalnolio.core.helper.Messages;
import jalnolio.core.helper.UltimateWarp;
import jalnolio.core.manager.LocationManager;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class HomesCommand extends CustomCommand {

    // Shows all homes of the player

    public HomesCommand(JavaPlugin plugin) {
        super(plugin, "homes", true, "ultimatecore.homes");
    }

    @Override
    public void onPlayerCommand(Player p, String name, String[] args) {
        List<UltimateWarp> homes = LocationManager.getManager().getHomesOfPlayer(p.getUniqueId());
        if (homes.isEmpty()) {
            Messages.sendMessage(p, Messages.homes_noHomes);
            return;
        }

        // Each name is added with a leading ", ", so homes a, b and c build ", a, b, c".
        // replaceFirst then drops the first separator to give "a, b, c".
        String strings = "";
        for (UltimateWarp warp : homes) {
            strings = strings + ", " + warp.getName();
        }

        strings = strings.replaceFirst(", ", "");

        Messages.sendMessage(p, Messages.homes.replace("%homes%", strings));
    }

    @Override
    public void onConsoleCommand(CommandSender sender, String s, String[] args) {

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
    public String noPermission(String s) {
        return null;
    }
}
