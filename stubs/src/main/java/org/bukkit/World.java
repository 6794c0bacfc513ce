// Stand-in for the Bukkit server (stubs/): a loaded world.
package org.bukkit;

import java.io.File;

public interface World {
    /**
     * Bukkit also has CUSTOM.
     */
    enum Environment { NORMAL, NETHER, THE_END }

    String getName();

    File getWorldFolder();

    Location getSpawnLocation();
}
