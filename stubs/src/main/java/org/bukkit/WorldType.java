// Stand-in for the Bukkit server (stubs/): the kinds of world generation, with Bukkit's names.
package org.bukkit;

public enum WorldType {
    NORMAL("DEFAULT"), FLAT("FLAT"), LARGE_BIOMES("LARGEBIOMES"), AMPLIFIED("AMPLIFIED");

    private final String name;

    WorldType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static WorldType getByName(String name) {
        for (WorldType type : values()) {
            if (type.getName().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }
}
