/*
 * Tracks coin balances per player UUID in a map that lives only in memory. Every reading or
 * writing method first registers an unknown player with a zero balance, so no lookup returns a
 * missing entry. Transfers check funds before moving coins, and withdrawals never push a balance
 * below zero.
 */
package jalnolio.core.manager;

import java.util.HashMap;
import java.util.UUID;

public final class EconomyManager {

    private static EconomyManager instance;
    public static EconomyManager getManager() {
        if(instance == null)
            instance = new EconomyManager();
        return instance;
    }

    private final HashMap<UUID, Double> economyMap = new HashMap<>();

    public void registerPlayer(UUID player) {
        registerPlayer(player, 0D);
    }
    /**
     * Does nothing for a UUID already present, so it cannot overwrite an existing balance.
     */
    public void registerPlayer(UUID player, Double amount) {
        if(!playerIsRegistered(player))
            economyMap.put(player, amount);
    }

    public boolean playerIsRegistered(UUID player) {
        return economyMap.containsKey(player);
    }

    public Double getCoins(UUID player) {
        registerPlayer(player);
        return economyMap.get(player);
    }

    public void setCoins(UUID player, Double amount) {
        registerPlayer(player);
        // replace only changes existing keys, which is why the player is registered first.
        economyMap.replace(player, amount);
    }

    public void addCoins(UUID player, Double amount) {
        registerPlayer(player);
        double currentCoins = getCoins(player);
        setCoins(player, currentCoins + amount);
    }

    public void removeCoins(UUID player, Double amount) {
        registerPlayer(player);
        double currentCoins = getCoins(player);
        currentCoins -= amount;
        // Clamps at zero: with 10 coins, removing 15 leaves 0 rather than -5.
        if(currentCoins < 0)
            currentCoins = 0;

        setCoins(player, currentCoins);
    }

    public void pay(UUID player, UUID target, Double amount) {
        // An underfunded payment returns quietly without signalling failure to the caller.
        if(!hasEnough(player, amount))
            return;

        removeCoins(player, amount);
        addCoins(target, amount);
    }

    public boolean hasEnough(UUID player, Double amount) {
        return getCoins(player) >= amount;
    }

    /**
     * Returns the live map, so changes made by the caller alter balances directly.
     */
    public HashMap<UUID, Double> getRegisteredPlayers() {
        return economyMap;
    }

}
