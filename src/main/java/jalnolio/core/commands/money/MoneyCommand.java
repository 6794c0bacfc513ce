/*
 * Shows the calling player their balance by putting the value EconomyManager returns for their
 * UUID into the %money% placeholder, then logs the check.
 */
package jalnolio.core.commands.money;

import java.util.Arrays;
import java.util.List;

import jalnolio.core.helper.CustomCommand;
import jalnolio.core.helper.Messages;
import jalnolio.core.manager.DebugManager;
import jalnolio.core.manager.EconomyManager;
import jalnolio.pluginutils.string.ColorTranslator;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class MoneyCommand extends CustomCommand {

    // Shows the current amount of money, which the player has

    public MoneyCommand(JavaPlugin plugin) {
        super(plugin, "money", true, "ultimatecore.money", Arrays.asList("balance", "bal"));
    }

    @Override
    public void onPlayerCommand(Player p, String name, String[] args) {
        // Appending "" turns the returned number into its default string form before it is put
        // into the message.
        p.sendMessage(ColorTranslator.translateBasic(Messages.money.replace("%money%", EconomyManager.getManager().getCoins(p.getUniqueId()) + "")));
        DebugManager.getManager().debug(p.getName() + " checked how much money he have");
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
