/*
 * Sends the joined arguments to the online players whose world has the same name as the sender's.
 * The text is put into the Messages.broadCastWorld template at %broadcast%. Only players can use
 * it, and each broadcast is logged with the world name through DebugManager.
 */
package jalnolio.core.commands.broadcast;

import java.util.List;

import jalnolio.core.helper.CustomCommand;
import jalnolio.core.helper.Messages;
import jalnolio.core.manager.DebugManager;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class BroadCastWorldCommand extends CustomCommand {

    // Sends a message to every player in the world of the sender

    public BroadCastWorldCommand(JavaPlugin plugin) {
        super(plugin, "broadcastworld", true, "ultimatecore.broadcastworld");
    }

    @Override
    public void onPlayerCommand(Player player, String label, String[] args) {
        if (args.length == 0) {
            Messages.sendMessage(player, Messages.broadCastWorld_syntax);
            return;
        }

        String message = String.join(" ", args);
        String broadcast = Messages.broadCastWorld.replace("%broadcast%", message);
        // Worlds are compared by name. The sender is in that world, so they get the message too.
        String worldName = player.getWorld().getName();

        // Every online player is checked on each call. The console gets no copy, unlike the
        // server-wide broadcast.
        for (Player all : Bukkit.getOnlinePlayers()) {
            if (all.getWorld().getName().equals(worldName)) {
                Messages.sendMessage(all, broadcast);
            }
        }

        DebugManager.getManager().debug(player.getName() + " broadcasted in the world " + worldName + ": " + message);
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
