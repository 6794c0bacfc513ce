// Stand-in for the Bukkit server (stubs/): a profile's skin.
package standin;

import java.net.URL;

import org.bukkit.profile.PlayerTextures;

final class StandInTextures implements PlayerTextures {
    private URL skin;

    @Override
    public void setSkin(URL skin) {
        this.skin = skin;
    }
}
