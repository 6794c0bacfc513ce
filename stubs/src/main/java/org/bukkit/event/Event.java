// Stand-in for the Bukkit server (stubs/): something that happened, handed to listeners.
package org.bukkit.event;

/**
 * Bukkit's Event also requires getHandlers.
 */
public abstract class Event {
}
