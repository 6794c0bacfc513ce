// Stand-in for the Bukkit server (stubs/): marks what may own an inventory.
package org.bukkit.inventory;

public interface InventoryHolder {
}
