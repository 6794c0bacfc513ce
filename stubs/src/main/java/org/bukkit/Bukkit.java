// Stand-in for the Bukkit server (stubs/): static entry point, forwards to the running server.
package org.bukkit;

import java.util.Collection;
import java.util.List;
import java.util.UUID;

import standin.StandInInventory;
import standin.StandInProfile;
import standin.StandInServer;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.profile.PlayerProfile;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    private static StandInServer server;

    private Bukkit() {
    }

    public static void setServer(StandInServer server) {
        Bukkit.server = server;
    }

    private static StandInServer server() {
        if (server == null) {
            throw new IllegalStateException("No stand-in server is running");
        }
        return server;
    }

    public static BukkitScheduler getScheduler() {
        return server().getScheduler();
    }

    public static ConsoleCommandSender getConsoleSender() {
        return server().getConsoleSender();
    }

    public static PluginManager getPluginManager() {
        return server().getPluginManager();
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return server().getOnlinePlayers();
    }

    public static Player getPlayer(String name) {
        return server().player(name);
    }

    public static Player getPlayer(UUID uniqueId) {
        return getOnlinePlayers().stream().filter(p -> p.getUniqueId().equals(uniqueId)).findFirst().orElse(null);
    }

    public static int getMaxPlayers() {
        // This stub always returns 20, whereas Bukkit returns the player limit configured for the
        // server.
        return 20;
    }

    public static World getWorld(String name) {
        return getWorlds().stream().filter(world -> world.getName().equals(name)).findFirst().orElse(null);
    }

    public static List<World> getWorlds() {
        return server().getWorlds();
    }

    public static World createWorld(WorldCreator creator) {
        return server().createWorld(creator);
    }

    public static boolean unloadWorld(World world, boolean save) {
        // This stub ignores the save flag, whereas Bukkit saves the world before unloading it when
        // the flag is true.
        return server().unloadWorld(world);
    }

    public static Inventory createInventory(InventoryHolder holder, int size, String title) {
        return new StandInInventory(size, title);
    }

    public static PlayerProfile createPlayerProfile(UUID uniqueId) {
        return new StandInProfile(uniqueId);
    }

    public static String getName() {
        return "StandIn";
    }

    public static String getVersion() {
        return "stand-in";
    }

    public static boolean getOnlineMode() {
        // This stub always returns false, whereas Bukkit reports the server's online-mode setting.
        return false;
    }
}
