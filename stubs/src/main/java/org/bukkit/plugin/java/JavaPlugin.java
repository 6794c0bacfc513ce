// Stand-in for the Bukkit server (stubs/): the base class of a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
    private PluginDescriptionFile description;
    private File dataFolder;
    private List<PluginCommand> commands = List.of();
    private Logger logger;
    private boolean enabled;

    // Host side: the server calls this once, before onEnable.
    public final void init(PluginDescriptionFile description, File dataFolder, List<PluginCommand> commands) {
        this.description = description;
        this.dataFolder = dataFolder;
        this.commands = List.copyOf(commands);
        this.logger = Logger.getLogger(description.getName());
    }

    // Host side: enabled before onEnable, disabled after onDisable.
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    @Override
    public File getDataFolder() {
        return dataFolder;
    }

    @Override
    public InputStream getResource(String filename) {
        return getClass().getClassLoader().getResourceAsStream(filename);
    }

    /**
     * Matches names only; Bukkit also finds a command by its aliases.
     */
    public PluginCommand getCommand(String name) {
        return commands.stream().filter(command -> command.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    @Override
    public PluginDescriptionFile getDescription() {
        return description;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    // bStats asks this before each submission.
    public boolean isEnabled() {
        return enabled;
    }
}
