// Stand-in for the Bukkit server (stubs/): the kinds of world generation.
package org.bukkit;

public enum WorldType {
    NORMAL, FLAT, LARGE_BIOMES, AMPLIFIED;

    public String getName() {
        return name();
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
