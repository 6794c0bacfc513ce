// Stand-in for the Bukkit server (stubs/): a titled row of item slots, one item a slot.
package standin;

import java.util.HashMap;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public final class StandInInventory implements Inventory {
    private final ItemStack[] items;
    private final String title;

    public StandInInventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    @Override
    public int firstEmpty() {
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] == null) {
                return slot;
            }
        }
        return -1;
    }

    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
        HashMap<Integer, ItemStack> leftOver = new HashMap<>();
        // Each stack gets a fresh empty slot, whereas Bukkit's addItem first merges into similar
        // partial stacks.
        for (int i = 0; i < stacks.length; i++) {
            int slot = firstEmpty();
            if (slot >= 0) {
                items[slot] = stacks[i];
            } else {
                leftOver.put(i, stacks[i]);
            }
        }
        return leftOver;
    }

    @Override
    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    String getTitle() {
        return title;
    }
}
