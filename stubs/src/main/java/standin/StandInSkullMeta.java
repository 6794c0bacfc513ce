// Stand-in for the Bukkit server (stubs/): the meta of a player head.
package standin;

import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.profile.PlayerProfile;

public final class StandInSkullMeta extends StandInItemMeta implements SkullMeta {
    private PlayerProfile ownerProfile;

    @Override
    public void setOwnerProfile(PlayerProfile ownerProfile) {
        this.ownerProfile = ownerProfile;
    }
}
