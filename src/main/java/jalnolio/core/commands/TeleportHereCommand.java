/*
 * Pulls players to the calling player's current location: either a single named online player, or
 * every online player when the argument is @a. Registered as tphere, with that same word as its
 * alias and the permission node ultimatecore.teleporthere.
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

public final class TeleportHereCommand extends CustomCommand {

    public TeleportHereCommand(JavaPlugin javaPlugin) {
        super(javaPlugin, "tphere", true, "ultimatecore.teleporthere", Arrays.asList("tphere"));
    }

    @Override
    public void onPlayerCommand(Player player, String s, String[] strings) {
        if (strings.length == 0) {
            player.sendMessage(ColorTranslator.translateBasic(Messages.teleportHere_syntax));
            return;
        }

        final String playerName = strings[0];
        // The @a match ignores case, so @A works too; it is checked before any name lookup.
        if (playerName.equalsIgnoreCase("@a")) {
            // The caller is in the online list too, so they are moved to their own spot and also
            // receive the teleported-by message. The caller's location is read again for each
            // player.
            for (Player target : Bukkit.getOnlinePlayers()) {
                target.teleport(player.getLocation());
                target.sendMessage(ColorTranslator.translateBasic(Messages.teleportHere_teleported_other.replace("%player%", player.getName())));
            }
            player.sendMessage(ColorTranslator.translateBasic(Messages.teleportHere_all));
            return;
        }

        final Player target = Bukkit.getPlayer(playerName);
        if (target == null) {
            player.sendMessage(ColorTranslator.translateBasic(Messages.offline.replace("%player%", playerName)));
            return;
        }

        // The moved player is told who pulled them, and the caller gets the full name of the
        // player who was moved.
        target.teleport(player.getLocation());
        player.sendMessage(ColorTranslator.translateBasic(Messages.teleportHere_teleported.replace("%player%", target.getName())));
        target.sendMessage(ColorTranslator.translateBasic(Messages.teleportHere_teleported_other.replace("%player%", player.getName())));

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
