// Stand-in for the Bukkit server (stubs/): an online player.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public interface Player extends HumanEntity, CommandSender {
    UUID getUniqueId();

    Location getLocation();

    World getWorld();

    boolean teleport(Location location);

    double getMaxHealth();

    void setHealth(double health);

    void setFoodLevel(int foodLevel);

    void setGameMode(GameMode gameMode);

    boolean hasPlayedBefore();

    InventoryView openInventory(Inventory inventory);
}
