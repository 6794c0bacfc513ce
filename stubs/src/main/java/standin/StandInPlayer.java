// Stand-in for the Bukkit server (stubs/): an online player; prints what it is sent and what is done to it.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

final class StandInPlayer implements Player {
    private final String name;
    private final UUID uniqueId;
    private final boolean playedBefore;
    private final Set<String> permissions;
    private final Consumer<String> out;
    private Location location;

    // permissions: the server's live set for this name; "*" in it means op.
    StandInPlayer(String name, Location location, boolean playedBefore, Set<String> permissions, Consumer<String> out) {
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

    @Override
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

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    // Host side: a move the player made itself, so nothing is printed.
    void setLocation(Location location) {
        this.location = location;
    }

    @Override
    public boolean teleport(Location location) {
        this.location = location;
        change("teleport " + location.getWorld().getName() + " " + location.getX() + ", " + location.getY() + ", "
                + location.getZ());
        return true;
    }

    @Override
    public double getMaxHealth() {
        return 20;
    }

    @Override
    public void setHealth(double health) {
        // Only prints here: no health is kept and no range is checked, while Bukkit throws
        // IllegalArgumentException for a value below 0 or above the max health.
        change("health " + health);
    }

    @Override
    public void setFoodLevel(int foodLevel) {
        change("food level " + foodLevel);
    }

    @Override
    public void setGameMode(GameMode gameMode) {
        change("game mode " + gameMode);
    }

    @Override
    public boolean hasPlayedBefore() {
        return playedBefore;
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        change("inventory opened: " + ((StandInInventory) inventory).getTitle());
        return new InventoryView() {
        };
    }

    private void change(String what) {
        out.accept("[" + name + "] * " + what);
    }
}
