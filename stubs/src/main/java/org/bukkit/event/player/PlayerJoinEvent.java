// Stand-in for the Bukkit server (stubs/): a player joined.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {
    private String joinMessage;

    public PlayerJoinEvent(Player player) {
        super(player);
        // Bukkit takes this message as a constructor argument.
        this.joinMessage = player.getName() + " joined the game";
    }

    public void setJoinMessage(String joinMessage) {
        this.joinMessage = joinMessage;
    }

    public String getJoinMessage() {
        return joinMessage;
    }
}
