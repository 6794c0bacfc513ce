/*
 * Keeps named warps and per-player homes in memory, along with a spawn location that callers set
 * and read directly. Warp names match case-sensitively in one shared list. Home names match
 * case-insensitively within each player's own list. Any home lookup registers the player with an
 * empty list first, so the map gains an entry even on read-only calls. The home limit is read once
 * from the bundled config.yml and then cached.
 */
package jalnolio.core.manager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import jalnolio.core.UltimateCore;
import jalnolio.core.helper.UltimateWarp;
import jalnolio.pluginutils.file.CustomYamlConfiguration;
import jalnolio.pluginutils.file.FileUtilities;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public final class LocationManager {

    private static LocationManager instance;
    public static LocationManager getManager() {
        if(instance == null)
            instance = new LocationManager();
        return instance;
    }

    public Location spawnLocation;

    //warps

    private final List<UltimateWarp> warps = new ArrayList<>();

    /**
     * Returns null, and leaves the list unchanged, when a warp with exactly this name already
     * exists.
     */
    public UltimateWarp createWarp(String name, Location location) {
        if(warpExists(name))
            return null;
        UltimateWarp warp = new UltimateWarp(name, location);
        warps.add(warp);
        return warp;
    }

    public void deleteWarp(String name) {
        if(!warpExists(name))
            return;

        UltimateWarp warp = getWarp(name);
        warps.remove(warp);
    }

    public boolean warpExists(String name) {
        for(UltimateWarp warp : warps) {
            if(warp.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    public UltimateWarp getWarp(String name) {
        for(UltimateWarp warp : warps) {
            if(warp.getName().equals(name)) {
                return warp;
            }
        }
        return null;
    }

    public List<UltimateWarp> getWarps() {
        return warps;
    }

    //homes

    private final HashMap<UUID, List<UltimateWarp>> homes = new HashMap<>();
    /**
     * A value of -1 means the limit has not been loaded yet; the first canGetMoreHomes call that
     * reaches the check replaces it.
     */
    private int maxHomes = -1;

    public void register(UUID uuid) {
        if(!homes.containsKey(uuid)) {
            homes.put(uuid, new ArrayList<>());
        }
    }

    public List<UltimateWarp> getHomesOfPlayer(UUID uuid) {
        register(uuid);
        return homes.get(uuid);
    }

    /**
     * Checks run in this order: bypass permission, then an empty home list, then the cached limit.
     * Example: with a limit of 3, a player with 2 homes gets true and one with 3 gets false.
     */
    public boolean canGetMoreHomes(UUID uuid) {
        List<UltimateWarp> homesOfPlayer = getHomesOfPlayer(uuid);

        Player player = Bukkit.getPlayer(uuid);
        // Bukkit.getPlayer gives null for players who are not online, so the bypass permission is
        // only checked for online players.
        if(player != null) {
            if(player.hasPermission(UltimateCore.instance.configYaml.get("homes.max-homes-bypass-permission").asString()))
                return true;
        }

        // A player with no homes is always allowed one, even before the limit has been loaded.
        if(homesOfPlayer.isEmpty())
            return true;

        if(maxHomes == -1) {
            // The limit comes from the config.yml resource loaded here, not from the plugin's main
            // configYaml, which supplies the bypass permission.
            File file = FileUtilities.loadResource(UltimateCore.instance, "config.yml");
            CustomYamlConfiguration yamlConfiguration = CustomYamlConfiguration.loadConfiguration(file);

            maxHomes = yamlConfiguration.getInteger("homes.max_homes");
        }

        return homesOfPlayer.size() < maxHomes;
    }

    public boolean hasHome(UUID uuid, String name) {
        List<UltimateWarp> homesOfPlayer = getHomesOfPlayer(uuid);

        for(UltimateWarp warp : homesOfPlayer) {
            if(warp.getName().equalsIgnoreCase(name)) {
                return true;
            }
        }

        return false;
    }

    public void createHome(UUID uuid, String name, Location location) {
        register(uuid);

        // The duplicate check ignores case, so Base and base cannot both exist for one player.
        if(hasHome(uuid, name))
            return;

        UltimateWarp warp = new UltimateWarp(name, location);
        homes.get(uuid).add(warp);
    }

    public void deleteHome(UUID uuid, String name) {
        // getHome registers the player, so homes.get cannot return null in the next line.
        if(getHome(uuid, name) != null) {
            homes.get(uuid).remove(getHome(uuid, name));
        }
    }

    public UltimateWarp getHome(UUID uuid, String name) {
        List<UltimateWarp> homesOfPlayer = getHomesOfPlayer(uuid);

        for(UltimateWarp warp : homesOfPlayer) {
            if(warp.getName().equalsIgnoreCase(name)) {
                return warp;
            }
        }

        return null;
    }

    public HashMap<UUID, List<UltimateWarp>> getHomes() {
        return homes;
    }

}
