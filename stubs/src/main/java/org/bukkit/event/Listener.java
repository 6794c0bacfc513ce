// Stand-in for the Bukkit server (stubs/): marks a class that has @EventHandler methods.
package org.bukkit.event;

public interface Listener {
}
