// Stand-in for the Bukkit server (stubs/): a loaded world, just a name and a folder.
package standin;

import java.io.File;

import org.bukkit.Location;
import org.bukkit.World;

final class StandInWorld implements World {
    private final String name;
    private final File folder;

    StandInWorld(String name, File folder) {
        this.name = name;
        this.folder = folder;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public File getWorldFolder() {
        return folder;
    }

    @Override
    public Location getSpawnLocation() {
        return new Location(this, 0, 64, 0);
    }
}
