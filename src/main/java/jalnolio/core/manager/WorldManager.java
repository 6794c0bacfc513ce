/*
 * Creates, checks and deletes server worlds by name through the Bukkit API. Creation never reuses
 * a loaded world's name, and deletion unloads a world before removing its folder from disk.
 */
package jalnolio.core.manager;

import java.io.File;

import jalnolio.pluginutils.file.FileUtilities;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.WorldType;

public final class WorldManager {

    private static WorldManager instance;
    public static WorldManager getManager() {
        if(instance == null)
            instance = new WorldManager();
        return instance;
    }

    public void createWorld(String worldName, World.Environment environment, WorldType type) {

        // Example: if world and world+ are both loaded, the recursion creates world++.
        if(Bukkit.getWorld(worldName) != null) {
            createWorld(worldName + "+", environment, type);
            return;
        }

        Bukkit.createWorld(WorldCreator.name(worldName)
                .environment(environment)
                .type(type));
    }

    public void deleteWorld(String worldName) {
        if(!worldExists(worldName))
            return;

        World world = Bukkit.getWorld(worldName);
        // The folder is taken before unloading because the World object is the only route to it
        // here.
        File folder = world.getWorldFolder();
        // If Bukkit refuses to unload the world, the method stops and the folder is left on disk.
        if (!Bukkit.unloadWorld(world, true))
            return;

        FileUtilities.deleteDirectoryWithAllFiles(folder);
    }

    public boolean worldExists(String worldName) {
        return Bukkit.getWorld(worldName) != null;
    }

}
