/*
 * Lets a player store their current location as the server spawn in the shared LocationManager
 * field, which SpawnCommand reads later; console use, tab completion and the message hooks do
 * nothing here.
 */
package jalnolio.core.commands.spawn;

import java.util.Arrays;
import java.util.List;

import jalnolio.core.helper.CustomCommand;
import jalnolio.core.helper.Messages;
import jalnolio.core.manager.DebugManager;
import jalnolio.core.manager.LocationManager;
import jalnolio.pluginutils.string.ColorTranslator;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class SetSpawnCommand extends CustomCommand {

    public SetSpawnCommand(JavaPlugin plugin) {
        super(plugin, "setspawn", true, "ultimatecore.setspawn", Arrays.asList("ss"));
    }

    @Override
    public void onPlayerCommand(Player player, String label, String[] args) {
        // The location goes straight into the shared manager field, and SpawnCommand's delayed
        // task reads this field only when it fires, so a new /setspawn also changes where a
        // pending spawn teleport lands.
        LocationManager.getManager().spawnLocation = player.getLocation();
        player.sendMessage(ColorTranslator.translateBasic(Messages.setSpawn));
        // Coordinates are logged as block (integer) values, and the world is appended through its
        // string form.
        DebugManager.getManager().debug(player.getName() + " set the Spawn to X " + player.getLocation().getBlockX() +
                " Y " + player.getLocation().getBlockY() + " Z " + player.getLocation().getBlockZ() + " World " +
                player.getLocation().getWorld());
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
