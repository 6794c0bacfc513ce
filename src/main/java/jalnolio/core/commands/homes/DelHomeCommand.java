/*
 * Deletes one named home of the calling player, checking first that it exists so the player gets a
 * distinct "does not exist" reply. Homes are keyed by the player's UUID in LocationManager. Tab
 * completion lists the caller's own home names from the same store.
 */
package jalnolio.core.commands.homes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jalnolio.core.helper.CustomCommand;
import jalnolio.core.helper.Messages;
import jalnolio.core.helper.UltimateWarp;
import jalnolio.core.manager.DebugManager;
import jalnolio.core.manager.LocationManager;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class DelHomeCommand extends CustomCommand {

    // Simple /delhome command to delete a home of a player, when it exists.

    public DelHomeCommand(JavaPlugin plugin) {
        super(plugin, "deletehome", true, "ultimatecore.deletehome", Arrays.asList("delhome"));
    }

    @Override
    public void onPlayerCommand(Player p, String name, String[] args) {
        // With no name, only the syntax help is sent and no home is touched.
        if (args.length == 0) {
            Messages.sendMessage(p, Messages.delHome_syntax);
            return;
        }

        // Only the first argument is taken as the home name, and the %home% placeholder in each
        // reply is filled with exactly this text.
        String home = args[0];

        if (!LocationManager.getManager().hasHome(p.getUniqueId(), home)) {
            Messages.sendMessage(p, Messages.delHome_doesnt_exist.replace("%home%", home));
            return;
        }

        // This is reached only after hasHome returned true for the same UUID and name.
        LocationManager.getManager().deleteHome(p.getUniqueId(), home);
        Messages.sendMessage(p, Messages.delHome_deleted.replace("%home%", home));

        DebugManager.getManager().debug(p.getName() + " deleted his home " + home);
    }

    @Override
    public void onConsoleCommand(CommandSender sender, String s, String[] args) {

    }

    @Override
    public List<String> onTabComplete(CommandSender sender, String[] args) {
        List<String> list = new ArrayList<>();
        // Console and other non-player senders have no homes, so they get an empty list.
        if (!(sender instanceof Player))
            return list;

        Player p = (Player) sender;
        List<UltimateWarp> homes = LocationManager.getManager().getHomesOfPlayer(p.getUniqueId());
        if (homes.isEmpty())
            return list;

        for (UltimateWarp warp : homes) {
           list.add(warp.getName());
        }
        return list;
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
