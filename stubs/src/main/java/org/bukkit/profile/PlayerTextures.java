// Stand-in for the Bukkit server (stubs/): a profile's skin.
package org.bukkit.profile;

import java.net.URL;

public interface PlayerTextures {
    void setSkin(URL skinUrl);
}
