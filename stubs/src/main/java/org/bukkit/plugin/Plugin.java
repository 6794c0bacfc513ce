// Stand-in for the Bukkit server (stubs/): a loaded plug-in as bStats sees it.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.util.logging.Logger;

public interface Plugin {
    File getDataFolder();

    InputStream getResource(String filename);

    Logger getLogger();

    PluginDescriptionFile getDescription();
}
