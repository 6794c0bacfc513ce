/*
 * Teleports a player to the spawn location of a world named by the first argument. WorldManager
 * checks the name first, then TeleportManager moves the player to the spawn that Bukkit.getWorld
 * reports. Afterwards the player gets a message with %world% filled in, and a debug line is
 * logged. Tab completion lists every loaded world's name.
 */
package jalnolio.core.commands.world;

import java.util.ArrayList;
import java.util.List;

import jalnolio.core.helper.CustomCommand;
import jalnolio.core.helper.Messages;
import jalnolio.core.manager.DebugManager;
import jalnolio.core.manager.TeleportManager;
import jalnolio.core.manager.WorldManager;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class TeleportWorldCommand extends CustomCommand {

    public TeleportWorldCommand(JavaPlugin plugin) {
        super(plugin, "teleportworld", true, "ultimatecore.teleportworld");
    }

    @Override
    public void onPlayerCommand(Player player, String label, String[] args) {
        if (args.length == 0) {
            Messages.sendMessage(player, Messages.teleportWorld_syntax);
            return;
        }

        // Only the first argument is used, and the name keeps its case. Any further arguments are
        // ignored.
        String worldName = args[0];

        // This check runs before the lookup below. Bukkit.getWorld gives null for a name it does
        // not know, and getSpawnLocation is called on that result without a check.
        if (!WorldManager.getManager().worldExists(worldName)) {
            Messages.sendMessage(player, Messages.teleportWorld_unknown.replace("%world%", worldName));
            return;
        }

        TeleportManager.getManager().teleport(player, Bukkit.getWorld(worldName).getSpawnLocation());
        Messages.sendMessage(player, Messages.teleportWorld_teleported.replace("%world%", worldName));
        DebugManager.getManager().debug(player.getName() + " teleported to the world " + worldName + ".");
    }

    @Override
    public void onConsoleCommand(CommandSender sender, String label, String[] args) {

    }

    @Override
    public List<String> onTabComplete(CommandSender sender, String[] args) {
        // The list is built fresh from Bukkit.getWorlds on each call and is not filtered by what
        // has been typed.
        List<String> list = new ArrayList<>();

        for (World world : Bukkit.getWorlds()) {
            list.add(world.getName());
        }

        return list;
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
