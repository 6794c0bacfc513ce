/*
 * Moves players to other online players by name. With one argument the caller goes to that player.
 * With two or more, the first named player is sent to the second, and later arguments are ignored.
 * Each named player is looked up online first, and the first one not found ends the command with
 * an offline message.
 */
package jalnolio.core.commands;

import java.util.Arrays;
import java.util.List;

import jalnolio.core.helper.CustomCommand;
import jalnolio.core.helper.Messages;
import jalnolio.pluginutils.string.ColorTranslator;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class TeleportCommand extends CustomCommand {

    public TeleportCommand(JavaPlugin javaPlugin) {
        super(javaPlugin, "teleport", true, "ultimatecore.teleport", Arrays.asList("tp"));
    }

    @Override
    public void onPlayerCommand(Player player, String s, String[] strings) {
        if (strings.length == 0) {
            player.sendMessage(ColorTranslator.translateBasic(Messages.teleport_syntax));
            return;
        } else if (strings.length == 1) {
            // Player teleports to another player.

            final String playerName = strings[0];
            // Bukkit.getPlayer can match a partial name, so the reply uses target.getName() to
            // show the full name that was found.
            final Player target = Bukkit.getPlayer(playerName);
            if (target == null) {
                player.sendMessage(ColorTranslator.translateBasic(Messages.offline.replace("%player%", playerName)));
                return;
            }
            player.teleport(target.getLocation());
            player.sendMessage(ColorTranslator.translateBasic(Messages.teleport_teleported_self.replace("%player%", target.getName())));
        } else {
            // Player teleports a player to another player.
            final String playerName = strings[0];
            final Player target = Bukkit.getPlayer(playerName);
            if (target == null) {
                player.sendMessage(ColorTranslator.translateBasic(Messages.offline.replace("%player%", playerName)));
                return;
            }

            // Example: '/tp Alex Sam' moves Alex to Sam. The reply fills %player% with the
            // destination, Sam, and %target% with the moved player, Alex.
            final String targetName = strings[1];
            final Player destination = Bukkit.getPlayer(targetName);
            if (destination == null) {
                player.sendMessage(ColorTranslator.translateBasic(Messages.offline.replace("%player%", targetName)));
                return;
            }

            // Uses the destination's location at this moment; only the caller gets a message, not
            // the moved player.
            target.teleport(destination.getLocation());
            player.sendMessage(ColorTranslator.translateBasic(Messages.teleport_teleported_other.replace("%player%", destination.getName()).replace("%target%", target.getName())));
        }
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
