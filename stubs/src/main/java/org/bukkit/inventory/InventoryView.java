// Stand-in for the Bukkit server (stubs/): an inventory as a player has it open; the plug-in never reads it.
package org.bukkit.inventory;

public abstract class InventoryView {
}
