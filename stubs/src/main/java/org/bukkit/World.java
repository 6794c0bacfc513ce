// Stand-in for the Bukkit server (stubs/): a loaded world, just a name and a folder.
package org.bukkit;

import java.io.File;

public class World {
    public enum Environment { NORMAL, NETHER, THE_END }

    private final String name;
    private final File folder;
    private final Environment environment;
    private final WorldType type;

    public World(String name, File folder, Environment environment, WorldType type) {
        this.name = name;
        this.folder = folder;
        this.environment = environment;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public File getWorldFolder() {
        return folder;
    }

    public Location getSpawnLocation() {
        return new Location(this, 0, 64, 0);
    }

    @Override
    public String toString() {
        return "World{name=" + name + "}";
    }
}
