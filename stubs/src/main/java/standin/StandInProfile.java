// Stand-in for the Bukkit server (stubs/): a player's profile, holding its textures.
package standin;

import java.util.UUID;

import org.bukkit.profile.PlayerProfile;
import org.bukkit.profile.PlayerTextures;

public final class StandInProfile implements PlayerProfile {
    private final UUID uniqueId;
    private final PlayerTextures textures = new StandInTextures();

    public StandInProfile(UUID uniqueId) {
        this.uniqueId = uniqueId;
    }

    @Override
    public PlayerTextures getTextures() {
        return textures;
    }
}
