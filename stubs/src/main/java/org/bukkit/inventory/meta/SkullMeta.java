// Stand-in for the Bukkit server (stubs/): the meta of a player head.
package org.bukkit.inventory.meta;

import org.bukkit.profile.PlayerProfile;

public interface SkullMeta extends ItemMeta {
    void setOwnerProfile(PlayerProfile profile);
}
