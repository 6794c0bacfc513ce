/*
 * Shows a list of items to a player as a chain of 54-slot chest pages with next and previous
 * buttons, and handles clicks on those buttons. The constructor fills pages in order, opens the
 * first one and records the view in the static users map under the player's UUID. onClick reads
 * that map rather than its own instance, so it handles clicks for every recorded player. The
 * button items and their slots are static and shared by all instances, so changes through the
 * setters only affect pages built afterwards.
 */
package jalnolio.pluginutils.bukkit.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import jalnolio.pluginutils.bukkit.item.ItemBuilder;
import jalnolio.pluginutils.bukkit.item.PlayerHead;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public final class MultiPageInventory implements Listener{

    /**
     * Pages in display order; currPage indexes into this list and is kept between 0 and
     * pages.size() - 1 by onClick.
     */
    public ArrayList<Inventory> pages = new ArrayList<>();
    public UUID id;
    public int currPage = 0;

    /**
     * Player UUID to that player's current paginated view; a later constructor call for the same
     * player replaces the earlier entry.
     */
    public static HashMap<UUID, MultiPageInventory> users = new HashMap<>();

    private static ItemBuilder nextPage = new PlayerHead(PlayerHead.Type.URL, "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvOWM5ZWM3MWMxMDY4ZWM2ZTAzZDJjOTI4N2Y5ZGE5MTkzNjM5ZjNhNjM1ZTJmYmQ1ZDg3YzJmYWJlNjQ5OSJ9fX0").asItemBuilder().setDisplayName("§8> §aNext Page");
    /**
     * Slot 53 is the last slot of the bottom row of a 54-slot page; prevPageSlot 45 is the first
     * slot of that row.
     */
    private static int nextPageSlot = 45+8;

    public static ItemBuilder getNextPage() {
        return nextPage;
    }

    public static void setNextPageData(ItemBuilder nextPage, int slot) {
        MultiPageInventory.nextPage = nextPage;
        MultiPageInventory.nextPageSlot = slot;
    }

    private static ItemBuilder prevPage = new PlayerHead(PlayerHead.Type.URL, "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvODE2ZWEzNGE2YTZlYzVjMDUxZTY5MzJmMWM0NzFiNzAxMmIyOThkMzhkMTc5ZjFiNDg3YzQxM2Y1MTk1OWNkNCJ9fX0").asItemBuilder().setDisplayName("§8> §cPrevious Page");
    private static int prevPageSlot = 45;

    public static ItemBuilder getPrevPage() {
        return prevPage;
    }

    public static void setPrevPage(ItemBuilder prevPage, int slot) {
        MultiPageInventory.prevPage = prevPage;
        MultiPageInventory.prevPageSlot = slot;
    }

    public MultiPageInventory(ArrayList<ItemStack> items, String name, Player p) {
        this.id = UUID.randomUUID();
        // The buttons are placed before any content, so addItem fills content around them.
        Inventory page = getBlankPage(name);
        for (int i = 0; i < items.size(); i++) {
            // slot 46 being the first free one means the content slots of this page are full
            if (page.firstEmpty() == 46) {
                this.pages.add(page);
                page = getBlankPage(name);
                page.addItem(items.get(i));
            } else {
                page.addItem(items.get(i));
            }
        }
        // The last page, even a partly filled or empty one, is always added, so pages is never
        // empty.
        this.pages.add(page);
        p.openInventory(this.pages.get(this.currPage));

        // Registering after opening lets onClick find this view on the player's next click.
        users.put(p.getUniqueId(), this);
    }

    private Inventory getBlankPage(String name) {
        // A null holder means the inventory is not tied to a block or entity.
        Inventory page = Bukkit.createInventory(null, 54, name);

        page.setItem(nextPageSlot, nextPage.build());
        page.setItem(prevPageSlot, prevPage.build());

        return page;
    }

    @EventHandler
    public void onClick(InventoryClickEvent event) {
        if (!(event.getWhoClicked() instanceof Player)) return;
        Player player = (Player) event.getWhoClicked();

        ItemStack itemClicked = event.getCurrentItem();

        // Fresh button items are built on each click so they match the current static templates.
        ItemStack nextItem = nextPage.build();
        ItemStack prevItem = prevPage.build();

        if (!users.containsKey(player.getUniqueId())) return;

        if (itemClicked == null) return;
        if (!itemClicked.hasItemMeta()) return;

        MultiPageInventory inv = users.get(player.getUniqueId());

        // Buttons are recognised by display name when the template has meta, otherwise by material
        // alone.
        if (nextItem.hasItemMeta()) {
            if (itemClicked.getItemMeta().getDisplayName().equals(nextItem.getItemMeta().getDisplayName())) {
                // Cancelling keeps the player from taking the button out of the page; on the last
                // page the click is still cancelled but nothing changes.
                event.setCancelled(true);
                if (inv.currPage >= inv.pages.size() - 1) return;
                inv.currPage = inv.currPage + 1;
                player.openInventory(inv.pages.get(inv.currPage));
            } else if (itemClicked.getItemMeta().getDisplayName().equals(prevItem.getItemMeta().getDisplayName())) {
                event.setCancelled(true);
                if (inv.currPage <= 0) return;
                inv.currPage = inv.currPage - 1;
                player.openInventory(inv.pages.get(inv.currPage));
            }
        } else {
            if (itemClicked.getType() == nextItem.getType()) {
                event.setCancelled(true);
                if (inv.currPage >= inv.pages.size() - 1) return;
                inv.currPage = inv.currPage + 1;
                player.openInventory(inv.pages.get(inv.currPage));
            } else if (itemClicked.getType() == prevItem.getType()) {
                event.setCancelled(true);
                if (inv.currPage <= 0) return;
                inv.currPage = inv.currPage - 1;
                player.openInventory(inv.pages.get(inv.currPage));
            }
        }
    }

}
