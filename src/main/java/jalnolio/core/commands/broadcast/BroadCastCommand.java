/*
 * Broadcasts the joined arguments to every online player and to the console. The player and
 * console handlers both pass to execute. The text is put into the Messages.broadCast template at
 * %broadcast%, and the sender's name and raw message are logged through DebugManager.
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

public final class BroadCastCommand extends CustomCommand {

    // Sends a message to every player and to the console

    public BroadCastCommand(JavaPlugin plugin) {
        super(plugin, "broadcast", false, "ultimatecore.broadcast");
    }

    @Override
    public void onPlayerCommand(Player player, String label, String[] args) {
        execute(player, args);
    }

    /**
     * Takes a CommandSender so players and the console share one path. With no arguments only the
     * syntax message goes back, and nothing is broadcast or logged.
     */
    private void execute(CommandSender sender, String[] args) {
        if (args.length == 0) {
            Messages.sendMessage(sender, Messages.broadCast_syntax);
            return;
        }

        // For example, args [Server, restarts, soon] become "Server restarts soon", which replaces
        // every %broadcast% in the template.
        String message = String.join(" ", args);
        String broadcast = Messages.broadCast.replace("%broadcast%", message);

        for (Player all : Bukkit.getOnlinePlayers()) {
            Messages.sendMessage(all, broadcast);
        }
        // The console is sent its copy separately, because getOnlinePlayers yields players only.
        Messages.sendMessage(Bukkit.getConsoleSender(), broadcast);

        DebugManager.getManager().debug(sender.getName() + " broadcasted: " + message);
    }

    @Override
    public void onConsoleCommand(CommandSender sender, String label, String[] args) {
        execute(sender, args);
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
