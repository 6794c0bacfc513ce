// Stand-in for the Bukkit server (stubs/): extra data of an item, here its display name.
package org.bukkit.inventory.meta;

public interface ItemMeta {
    String getDisplayName();

    void setDisplayName(String name);
}
