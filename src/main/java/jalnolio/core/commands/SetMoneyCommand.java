/*
 * Sets a coin balance outright rather than adding to it, either for the calling player or for
 * another online player. The argument count picks the case: none shows the syntax, one is an
 * amount for the caller, and two or more are an amount followed by a player name. Each branch
 * parses the amount, stores it through the economy manager's setCoins, then confirms.
 */
package jalnolio.core.commands;

import java.util.List;

import jalnolio.core.helper.CustomCommand;
import jalnolio.core.helper.Messages;
import jalnolio.core.manager.EconomyManager;
import jalnolio.pluginutils.string.ColorTranslator;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class SetMoneyCommand extends CustomCommand {

    public SetMoneyCommand(JavaPlugin javaPlugin) {
        super(javaPlugin, "setmoney", true, "ultimatecore.setmoney");
    }

    @Override
    public void onPlayerCommand(Player player, String s, String[] strings) {
        if (strings.length == 0) {
            player.sendMessage(ColorTranslator.translateBasic(Messages.setMoney_syntax));
            return;
        } else if (strings.length == 1) {
            // Player sets himself an amount of money.

            final String amountString = strings[0];
            double amount = 0.0;
            try {
                amount = Double.parseDouble(amountString);
            } catch (NumberFormatException e) {
                player.sendMessage(ColorTranslator.translateBasic(Messages.useNumber.replace("%wrong%", amountString)));
                return;
            }

            EconomyManager.getManager().setCoins(player.getUniqueId(), amount);
            // The confirmation prints the parsed double, so '/setmoney 50' reports 50.0 rather
            // than the typed text.
            player.sendMessage(ColorTranslator.translateBasic(Messages.setMoney_self.replace("%money%", amount + "")));
        } else {
            // Player sets another player an amount of money.
            final String amountString = strings[0];
            // The amount comes first and the name second, as in '/setmoney 50 Steve'; arguments
            // past the second are ignored.
            final String playerString = strings[1];
            // The target is looked up before the amount is parsed, so '/setmoney abc Ghost' with
            // Ghost offline reports the offline player, not the bad number.
            final Player target = Bukkit.getPlayer(playerString);
            if (target == null) {
                player.sendMessage(ColorTranslator.translateBasic(Messages.offline.replace("%player%", playerString)));
                return;
            }

            double amount = 0.0;
            try {
                amount = Double.parseDouble(amountString);
            } catch (NumberFormatException e) {
                player.sendMessage(ColorTranslator.translateBasic(Messages.useNumber.replace("%wrong%", amountString)));
                return;
            }
            EconomyManager.getManager().setCoins(target.getUniqueId(), amount);
            player.sendMessage(ColorTranslator.translateBasic(Messages.setMoney_other.replace("%player%", target.getName()).replace("%money%", amount + "")));
        }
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
