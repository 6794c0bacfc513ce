// Stand-in for the Bukkit server (stubs/): an event a listener may cancel.
package org.bukkit.event;

public interface Cancellable {
    /**
     * Bukkit also declares isCancelled.
     */
    void setCancelled(boolean cancelled);
}
