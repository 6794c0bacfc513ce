// Stand-in for the Bukkit server (stubs/): what a world to create is called and looks like.
package org.bukkit;

public class WorldCreator {
    private final String name;

    private WorldCreator(String name) {
        this.name = name;
    }

    public static WorldCreator name(String name) {
        return new WorldCreator(name);
    }

    // The stand-in's worlds are only a name and a folder: environment and type change nothing in them.
    public WorldCreator environment(World.Environment environment) {
        return this;
    }

    public WorldCreator type(WorldType type) {
        return this;
    }

    public String name() {
        return name;
    }
}
