// Stand-in for the Bukkit server (stubs/): a titled row of item slots.
package org.bukkit.inventory;

public class Inventory {
    private final ItemStack[] items;
    private final String title;

    public Inventory(InventoryHolder holder, int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    public int firstEmpty() {
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] == null) {
                return slot;
            }
        }
        return -1;
    }

    public void addItem(ItemStack... stacks) {
        for (ItemStack stack : stacks) {
            int slot = firstEmpty();
            if (slot >= 0) {
                items[slot] = stack;
            }
        }
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    public String getTitle() {
        return title;
    }
}
