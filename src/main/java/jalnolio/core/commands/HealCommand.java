/*
 * Fully heals the player who runs it by setting health to their own maximum and refilling food,
 * then sends the configured healed message and writes a debug entry.
 */
package jalnolio.core.commands;

import java.util.Arrays;
import java.util.List;

import jalnolio.core.helper.CustomCommand;
import jalnolio.core.helper.Messages;
import jalnolio.core.manager.DebugManager;
import jalnolio.pluginutils.string.ColorTranslator;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class HealCommand extends CustomCommand {

    // Simple heal command to heal yourself fully

    public HealCommand(JavaPlugin plugin) {
        super(plugin, "heal", true, "ultimatecore.heal", Arrays.asList("h"));
    }

    @Override
    public void onPlayerCommand(Player p, String name, String[] args) {
        // Using getMaxHealth instead of a fixed value fills players whose maximum health has been
        // raised.
        p.setHealth(p.getMaxHealth());
        // 20 is the top of Minecraft's hunger scale, so this fills the food bar completely.
        p.setFoodLevel(20);
        p.sendMessage(ColorTranslator.translateBasic(Messages.healed));
        DebugManager.getManager().debug(p.getName() + " healed himself.");
    }

    /**
     * A console call has no effect and sends no reply.
     */
    @Override
    public void onConsoleCommand(CommandSender sender, String s, String[] args) {

    }

    @Override
    public List<String> onTabComplete(CommandSender sender, String[] args) {
        return null;
    }

    @Override
    public String noConsole() {
        return null;
    }

    @Override
    public String noPermission(String s) {
        return null;
    }
}
