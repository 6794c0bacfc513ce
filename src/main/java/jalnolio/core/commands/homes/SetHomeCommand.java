/*
 * Creates a new named home at the player's current location. It refuses names the player already
 * uses, and players LocationManager reports as having no free home slots.
 */
package jalnolio.core.commands.homes;

import java.util.Arrays;
import java.util.List;

import jalnolio.core.helper.CustomCommand;
import jalnolio.core.helper.Messages;
import jalnolio.core.manager.DebugManager;
import jalnolio.core.manager.LocationManager;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class SetHomeCommand extends CustomCommand {

    // SetHome command to create a new home

    public SetHomeCommand(JavaPlugin plugin) {
        super(plugin, "sethome", true, "ultimatecore.sethome", Arrays.asList("seth"));
    }

    @Override
    public void onPlayerCommand(Player p, String name, String[] args) {
        if (args.length == 0) {
            Messages.sendMessage(p, Messages.setHome_syntax);
            return;
        }

        String home = args[0];
        // The name is checked first, so an existing home is never overwritten, and the
        // already-exists reply takes priority over the slot message.
        if (LocationManager.getManager().hasHome(p.getUniqueId(), home)) {
            Messages.sendMessage(p, Messages.setHome_already_exists.replace("%home%", home));
            return;
        }

        // LocationManager decides the slot limit from the UUID, and this only reads its yes or no
        // answer.
        if (!LocationManager.getManager().canGetMoreHomes(p.getUniqueId())) {
            Messages.sendMessage(p, Messages.setHome_no_home_slots);
            return;
        }

        // The location passed is where the player stands when the command runs.
        LocationManager.getManager().createHome(p.getUniqueId(), home, p.getLocation());
        Messages.sendMessage(p, Messages.setHome_successful.replace("%home%", home));

        // The block coordinates are the position rounded down to whole blocks, which keeps the log
        // line short.
        DebugManager.getManager().debug(p.getName() + " set a new home (" + home + ") to X " + p.getLocation().getBlockX() + " Y " + p.getLocation().getBlockY() + " Z " + p.getLocation().getBlockZ() + " World " + p.getLocation().getWorld());
    }

    @Override
    public void onConsoleCommand(CommandSender sender, String s, String[] args) {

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
    public String noPermission(String s) {
        return null;
    }
}
