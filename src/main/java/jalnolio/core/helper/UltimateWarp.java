/*
 * Pairs a name with a location. Both are final and set once in the constructor, and the getters
 * only read them.
 */
package jalnolio.core.helper;

import org.bukkit.Location;

public final class UltimateWarp {

    // A named location, used for warps and homes

    private final String name;
    private final Location location;

    public UltimateWarp(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public Location getLocation() {
        return location;
    }

}
