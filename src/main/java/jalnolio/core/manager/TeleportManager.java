/*
 * Teleports a player to another player, to a Location, or to coordinates in a world given as an
 * object or by name. Every overload funnels into teleport(Player, Location), which calls the
 * Bukkit teleport.
 */
package jalnolio.core.manager;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public final class TeleportManager {

    private static TeleportManager instance;
    public static TeleportManager getManager() {
        if(instance == null)
            instance = new TeleportManager();
        return instance;
    }

    public void teleport(Player player, Player target) {
        teleport(player, target.getLocation());
    }

    public void teleport(Player player, Location location) {
        player.teleport(location);
    }

    public void teleport(Player player, World world, double x, double y, double z) {
        // Without explicit angles, yaw and pitch are both set to 1.
        teleport(player, world, x, y, z, 1, 1);
    }

    public void teleport(Player player, World world, double x, double y, double z, float yaw, float pitch) {
        teleport(player, new Location(world, x, y, z, yaw, pitch));
    }

    public void teleport(Player player, String world, double x, double y, double z) {
        // The world name is resolved with Bukkit.getWorld, which yields null when no loaded world
        // has that name.
        teleport(player, Bukkit.getWorld(world), x, y, z);
    }

    public void teleport(Player player, String world, double x, double y, double z, float yaw, float pitch) {
        teleport(player, Bukkit.getWorld(world), x, y, z, yaw, pitch);
    }

}
