/*
 * Makes a player-head item whose skin comes from a Base64 texture value. The decoded JSON is
 * parsed, and textures.SKIN.url is set as the skin of a new profile with a random UUID. That
 * profile becomes the head's owner, and asItemBuilder passes the same stack on.
 */
package jalnolio.pluginutils.bukkit.item;

import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.profile.PlayerProfile;
import org.yaml.snakeyaml.Yaml;

public final class PlayerHead {

    public enum Type {
        URL
    }

    private final ItemStack item = new ItemStack(Material.PLAYER_HEAD);

    /**
     * A player head with a skin
     * @param type How the skin is given
     * @param value The Base64 texture, JSON holding textures.SKIN.url
     */
    public PlayerHead(Type type, String value) {
        // JSON is YAML too
        Map<?, ?> texture = new Yaml().load(new String(Base64.getDecoder().decode(value), StandardCharsets.UTF_8));
        // No check is made here: a missing or non-object textures or SKIN entry ends in a
        // ClassCastException or NullPointerException, not the IllegalArgumentException below.
        Map<?, ?> skin = (Map<?, ?>) ((Map<?, ?>) texture.get("textures")).get("SKIN");

        PlayerProfile profile = Bukkit.createPlayerProfile(UUID.randomUUID());
        try {
            profile.getTextures().setSkin(new URL((String) skin.get("url")));
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("The texture holds no skin URL: " + value, e);
        }

        // The meta is written back with setItemMeta, because Bukkit's getItemMeta returns a copy
        // and changing that copy alone leaves the item unchanged.
        SkullMeta meta = (SkullMeta) item.getItemMeta();
        meta.setOwnerProfile(profile);
        item.setItemMeta(meta);
    }

    public ItemBuilder asItemBuilder() {
        return new ItemBuilder(item);
    }

}
