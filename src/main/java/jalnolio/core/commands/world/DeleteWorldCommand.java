/*
 * Runs the deleteworld command (alias dw) for players and the console through one execute routine.
 * The named world must be known to WorldManager and must not be the first world Bukkit lists.
 * Online players standing in it are sent to that first world's spawn, and only then does
 * WorldManager delete it. Tab completion lists every loaded world except the first.
 */
package jalnolio.core.commands.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jalnolio.core.helper.CustomCommand;
import jalnolio.core.helper.Messages;
import jalnolio.core.manager.DebugManager;
import jalnolio.core.manager.WorldManager;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class DeleteWorldCommand extends CustomCommand {

    public DeleteWorldCommand(JavaPlugin plugin) {
        super(plugin, "deleteworld", false, "ultimatecore.deleteworld", Arrays.asList("dw"));
    }

    @Override
    public void onPlayerCommand(Player player, String label, String[] args) {
        execute(player, label, args);
    }

    private void execute(CommandSender sender, String label, String[] args) {
        if (args.length == 0) {
            Messages.sendMessage(sender, Messages.deleteWorld_syntax);
            return;
        }

        String worldName = args[0];

        // An unknown name stops here, before the main-world check or any teleporting.
        if (!WorldManager.getManager().worldExists(worldName)) {
            Messages.sendMessage(sender, Messages.deleteWorld_unknown.replace("%world%", worldName));
            return;
        }

        // Bukkit lists the server's default world first, so index 0 is the world kept as a safe
        // destination.
        World mainWorld = Bukkit.getWorlds().get(0);
        // The comparison ignores case, so "WORLD" is refused just like "world" when the main world
        // is named world.
        if (worldName.equalsIgnoreCase(mainWorld.getName())) {
            Messages.sendMessage(sender, Messages.deleteWorld_world);
            return;
        }

        // Players are moved out before deletion and only after every refusal check has passed, so
        // a refused command never teleports anyone.
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (player.getWorld().getName().equalsIgnoreCase(worldName)) {
                player.teleport(mainWorld.getSpawnLocation());
                Messages.sendMessage(player, Messages.deleteWorld_teleportedOut.replace("%world%", worldName));
            }
        }

        WorldManager.getManager().deleteWorld(worldName);

        Messages.sendMessage(sender, Messages.deleteWorld_deleted.replace("%world%", worldName));
        DebugManager.getManager().debug(sender.getName() + " deleted the world " + worldName + ".");
    }

    @Override
    public void onConsoleCommand(CommandSender sender, String label, String[] args) {
        execute(sender, label, args);
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, String[] args) {
        List<String> list = new ArrayList<>();
        // No argument-position check is made, so the same world list is offered wherever the user
        // is typing.
        String mainWorld = Bukkit.getWorlds().get(0).getName();

        for (World world : Bukkit.getWorlds()) {
            if (world.getName().equalsIgnoreCase(mainWorld)) {
                continue;
            }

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
