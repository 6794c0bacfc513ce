// Stand-in for the Bukkit server (stubs/): a human-like entity; only players exist here.
package org.bukkit.entity;

public interface HumanEntity {
}
