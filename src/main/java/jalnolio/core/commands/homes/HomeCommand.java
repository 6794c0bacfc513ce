/*
 * Teleports the player to one of their named homes after a five-second delay, scheduled as a sync
 * task on the server's main thread. While the player waits, the task ID is stored in
 * UltimateCore.instance.notMoveHome under their UUID, and it is removed when the teleport runs.
 * That map therefore marks who has a teleport queued, and a second request during the wait only
 * repeats the waiting message.
 */
package jalnolio.core.commands.homes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jalnolio.core.UltimateCore;
import jalnolio.core.helper.CustomCommand;
import jalnolio.core.helper.Messages;
import jalnolio.core.helper.UltimateWarp;
import jalnolio.core.manager.DebugManager;
import jalnolio.core.manager.LocationManager;
import jalnolio.pluginutils.string.ColorTranslator;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class HomeCommand extends CustomCommand {

    // /home command, teleports to a home after a waiting time

    public HomeCommand(JavaPlugin plugin) {
        super(plugin, "home", true, "ultimatecore.home", Arrays.asList("h"));
    }

    @Override
    public void onPlayerCommand(Player p, String name, String[] args) {
        if (args.length == 0) {
            Messages.sendMessage(p, Messages.home_syntax);
            return;
        }

        String home = args[0];
        if (!LocationManager.getManager().hasHome(p.getUniqueId(), home)) {
            Messages.sendMessage(p, Messages.home_notExist.replace("%home%", home));
            return;
        }

        // An entry here means a delayed teleport is already queued for this player, so no second
        // task is scheduled.
        if (UltimateCore.instance.notMoveHome.containsKey(p.getUniqueId())) {
            p.sendMessage(ColorTranslator.translateBasic(Messages.wait_seconds));
            return;
        }

        p.sendMessage(ColorTranslator.translateBasic(Messages.wait_seconds));
        // The delay is in server ticks: 20 ticks per second times 5 gives 100 ticks, about five
        // seconds at the normal tick rate. The home's location is looked up when the task runs,
        // not when the command is typed.
        int taskID = Bukkit.getScheduler().scheduleSyncDelayedTask(UltimateCore.instance, () -> {
           p.teleport(LocationManager.getManager().getHome(p.getUniqueId(), home).getLocation());
           p.sendMessage(ColorTranslator.translateBasic(Messages.home_teleported.replace("%home%", home)));

           // Removing the entry after the teleport lets the player request a home again.
           UltimateCore.instance.notMoveHome.remove(p.getUniqueId());
           DebugManager.getManager().debug(p.getName() + " teleported to his home " + home);
        }, 20 * 5);

        // The entry can only be stored after scheduling, because the ID comes back from
        // scheduleSyncDelayedTask. A sync delayed task runs on a later tick, so the map holds the
        // ID before the task can remove it.
        UltimateCore.instance.notMoveHome.put(p.getUniqueId(), taskID);

        DebugManager.getManager().debug(p.getName() + " wants to teleport to his home " + home);
    }

    @Override
    public void onConsoleCommand(CommandSender sender, String s, String[] args) {

    }

    @Override
    public List<String> onTabComplete(CommandSender sender, String[] args) {
        List<String> list = new ArrayList<>();
        // Non-player senders have no homes, so completion returns an empty list for them.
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
