// Stand-in for the Bukkit server (stubs/): a profile's skin.
package org.bukkit.profile;

import java.net.URL;

public class PlayerTextures {
    private URL skin;

    public void setSkin(URL skin) {
        this.skin = skin;
    }
}
