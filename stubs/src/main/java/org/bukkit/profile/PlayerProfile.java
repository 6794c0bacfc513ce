// Stand-in for the Bukkit server (stubs/): a player's profile, holding its textures.
package org.bukkit.profile;

public interface PlayerProfile {
    PlayerTextures getTextures();
}
