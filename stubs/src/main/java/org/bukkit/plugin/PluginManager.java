// Stand-in for the Bukkit server (stubs/): keeps the listeners of the plug-ins.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {
    void registerEvents(Listener listener, Plugin plugin);
}
