/*
 * Handles /teleport for players in three forms chosen by argument count: no arguments prints the
 * syntax, one name moves the sender to that player, and two or more names move the first named
 * player to the second. Names are resolved to online players through Bukkit, and each failed
 * lookup reports the name with the offline message and stops before anything moves. The move
 * itself goes through TeleportManager, and each success is reported to the sender and written to
 * the debug log.
 */
package jalnolio.core.commands.teleport;

import java.util.Arrays;
import java.util.List;

import jalnolio.core.helper.CustomCommand;
import jalnolio.core.helper.Messages;
import jalnolio.core.manager.DebugManager;
import jalnolio.core.manager.TeleportManager;
import jalnolio.pluginutils.string.ColorTranslator;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class TeleportCommand extends CustomCommand {

    public TeleportCommand(JavaPlugin plugin) {
        super(plugin, "teleport", true, "ultimatecore.teleport", Arrays.asList("tp"));
    }

    @Override
    public void onPlayerCommand(Player player, String label, String[] args) {
        if (args.length == 0) {
            player.sendMessage(ColorTranslator.translateBasic(Messages.teleport_syntax));
        }
        else if (args.length == 1) {
            String playerName = args[0];
            // Bukkit.getPlayer returns null when no online player matches the name, so a typo or
            // an offline player ends here.
            Player target = Bukkit.getPlayer(playerName);

            if (target == null) {
                player.sendMessage(ColorTranslator.translateBasic(Messages.offline.replace("%player%", playerName)));
                return;
            }

            TeleportManager.getManager().teleport(player, target);
            player.sendMessage(ColorTranslator.translateBasic(Messages.teleport_teleported_self.replace("%player%", target.getName())));
            DebugManager.getManager().debug(player.getName() + " teleported him to " + target.getName());
        } else {
            String playerName = args[0];
            Player target = Bukkit.getPlayer(playerName);

            if (target == null) {
                player.sendMessage(ColorTranslator.translateBasic(Messages.offline.replace("%player%", playerName)));
                return;
            }

            String targetName = args[1];
            Player destination = Bukkit.getPlayer(targetName);

            if (destination == null) {
                player.sendMessage(ColorTranslator.translateBasic(Messages.offline.replace("%player%", targetName)));
                return;
            }

            // The sender only issues the command here: target is moved to destination, and the
            // sender's own position is unchanged.
            TeleportManager.getManager().teleport(target, destination);
            player.sendMessage(ColorTranslator.translateBasic(Messages.teleport_teleported_other.replace("%player%", destination.getName())
                    .replace("%target%", target.getName())));
            DebugManager.getManager().debug(player.getName() + " teleported " + target.getName() + " to " + destination.getName() + ".");
        }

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
