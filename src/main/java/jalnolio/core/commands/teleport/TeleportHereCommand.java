/*
 * Pulls other players to the sender's position. A single name moves that online player, while the
 * literal @a, in any letter case, moves every online player. All moves go through TeleportManager
 * with the sender as destination, and the moved players are told who summoned them.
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

public final class TeleportHereCommand extends CustomCommand {

    public TeleportHereCommand(JavaPlugin plugin) {
        super(plugin, "tphere", true, "ultimatecore.teleporthere", Arrays.asList("tphere"));
    }

    @Override
    public void onPlayerCommand(Player player, String label, String[] args) {
        if (args.length == 0) {
            player.sendMessage(ColorTranslator.translateBasic(Messages.teleportHere_syntax));
            return;
        }

        String playerName = args[0];

        // @a is checked before any name lookup. Bukkit.getOnlinePlayers() includes the sender, so
        // the sender is also teleported to their own position and receives the summoned message.
        if (playerName.equalsIgnoreCase("@a")) {
            for (Player target : Bukkit.getOnlinePlayers()) {
                TeleportManager.getManager().teleport(target, player);
                target.sendMessage(ColorTranslator.translateBasic(Messages.teleportHere_teleported_other.replace("%player%", player.getName())));
            }

            player.sendMessage(ColorTranslator.translateBasic(Messages.teleportHere_all));
            DebugManager.getManager().debug(player.getName() + " teleported EVERYONE to him");
            return;
        }

        // A null result means no online player matched the name, and nothing is moved.
        Player target = Bukkit.getPlayer(playerName);

        if (target == null) {
            player.sendMessage(ColorTranslator.translateBasic(Messages.offline.replace("%player%", playerName)));
            return;
        }

        // Both sides are notified: the sender gets the target's name and the target gets the
        // sender's name.
        TeleportManager.getManager().teleport(target, player);
        player.sendMessage(ColorTranslator.translateBasic(Messages.teleportHere_teleported.replace("%player%", target.getName())));
        target.sendMessage(ColorTranslator.translateBasic(Messages.teleportHere_teleported_other.replace("%player%", player.getName())));

        DebugManager.getManager().debug(player.getName() + " teleported " + target.getName() + " to him.");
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
