/*
 * Edits an ItemStack in place. setDisplayName reads the meta, changes it and writes it back, then
 * returns the builder so calls can be chained. build returns that same stack.
 */
package jalnolio.pluginutils.bukkit.item;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public final class ItemBuilder {

    private final ItemStack item;

    public ItemBuilder(ItemStack item) {
        this.item = item;
    }

    public ItemBuilder setDisplayName(String name) {
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return this;
    }

    public ItemStack build() {
        return item;
    }

}
