// Stand-in for the Bukkit server (stubs/): a row of item slots.
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {
    int firstEmpty();

    HashMap<Integer, ItemStack> addItem(ItemStack... items);

    void setItem(int index, ItemStack item);
}
