// Stand-in for the Bukkit server (stubs/): an item of some material, maybe with a meta.
package org.bukkit.inventory;

import standin.StandInItemMeta;
import standin.StandInSkullMeta;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public boolean hasItemMeta() {
        return meta != null;
    }

    public ItemMeta getItemMeta() {
        if (meta != null) {
            // This stub returns the stored meta itself, whereas Bukkit hands out a copy.
            return meta;
        }
        return type == Material.PLAYER_HEAD ? new StandInSkullMeta() : new StandInItemMeta();
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta;
        return true;
    }
}
