// Stand-in for the Bukkit server (stubs/): an online player; prints what it is sent and what is done to it.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends HumanEntity implements CommandSender {
    private final String name;
    private final UUID uniqueId;
    private final boolean playedBefore;
    private final Set<String> permissions;
    private final Consumer<String> out;
    private Location location;

    // permissions: the server's live set for this name; "*" in it means op.
    public Player(String name, Location location, boolean playedBefore, Set<String> permissions, Consumer<String> out) {
        this.name = name;
        this.uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.location = location;
        this.playedBefore = playedBefore;
        this.permissions = permissions;
        this.out = out;
    }

    @Override
    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    @Override
    public void sendMessage(String message) {
        out.accept("[" + name + "] " + message);
    }

    @Override
    public boolean hasPermission(String permission) {
        return permissions.contains("*") || permissions.contains(permission);
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    // Host side: a move the player made itself, so nothing is printed.
    public void setLocation(Location location) {
        this.location = location;
    }

    public boolean teleport(Location location) {
        this.location = location;
        change("teleport " + location.getWorld().getName() + " " + location.getX() + ", " + location.getY() + ", "
                + location.getZ());
        return true;
    }

    public void setHealth(double health) {
        change("health " + health);
    }

    public void setFoodLevel(int foodLevel) {
        change("food level " + foodLevel);
    }

    public void setGameMode(GameMode gameMode) {
        change("game mode " + gameMode);
    }

    public boolean hasPlayedBefore() {
        return playedBefore;
    }

    public void openInventory(Inventory inventory) {
        change("inventory opened: " + inventory.getTitle());
    }

    private void change(String what) {
        out.accept("[" + name + "] * " + what);
    }
}
