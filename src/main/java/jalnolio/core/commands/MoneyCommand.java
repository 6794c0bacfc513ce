/*
 * Shows the calling player their own coin balance, looked up by UUID in the economy manager and
 * put into the money template; the console callback does nothing.
 */
package jalnolio.core.commands;

import java.util.Arrays;
import java.util.List;

import jalnolio.core.helper.CustomCommand;
import jalnolio.core.helper.Messages;
import jalnolio.core.manager.EconomyManager;
import jalnolio.pluginutils.string.ColorTranslator;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class MoneyCommand extends CustomCommand {

    public MoneyCommand(JavaPlugin plugin) {
        super(plugin, "money", true, "ultimatecore.money", Arrays.asList("balance", "bal"));
    }

    @Override
    public void onPlayerCommand(Player player, String label, String[] args) {
        // Arguments are ignored, so this always reports the caller's balance. Appending an empty
        // string turns the returned coin value into its text form for the %money% placeholder.
        player.sendMessage(ColorTranslator.translateBasic(Messages.money.replace("%money%", EconomyManager.getManager().getCoins(player.getUniqueId()) + "")));
    }

    @Override
    public void onConsoleCommand(CommandSender commandSender, String s, String[] strings) {

    }

    @Override
    public List<String> onTabComplete(CommandSender commandSender, String[] args) {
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
