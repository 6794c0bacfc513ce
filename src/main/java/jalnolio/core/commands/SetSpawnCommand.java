/*
 * Records the calling player's current location as the server spawn by writing it straight into
 * the location manager's public spawnLocation field, which SpawnCommand later reads. Any arguments
 * are ignored, and the console callback does nothing.
 */
package jalnolio.core.commands;

import java.util.Arrays;
import java.util.List;

import jalnolio.core.helper.CustomCommand;
import jalnolio.core.helper.Messages;
import jalnolio.core.manager.LocationManager;
import jalnolio.pluginutils.string.ColorTranslator;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class SetSpawnCommand extends CustomCommand {

    public SetSpawnCommand(JavaPlugin javaPlugin) {
        super(javaPlugin, "setspawn", true, "ultimatecore.setspawn", Arrays.asList("ss"));
    }

    @Override
    public void onPlayerCommand(Player player, String s, String[] strings) {
        // Overwrites any earlier spawn without asking; the location is taken at the moment the
        // command runs.
        LocationManager.getManager().spawnLocation = player.getLocation();
        player.sendMessage(ColorTranslator.translateBasic(Messages.setSpawn));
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
