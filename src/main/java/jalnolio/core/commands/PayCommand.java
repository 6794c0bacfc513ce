/*
 * Transfers coins from the calling player to another online player. The handler validates in a
 * fixed order and stops at the first failure with a message: argument count, target online, amount
 * parses, amount is finite and positive, sender has enough. Only then does the economy manager
 * move the coins, and both players are notified.
 */
package jalnolio.core.commands;

import java.util.Arrays;
import java.util.List;

import jalnolio.core.helper.CustomCommand;
import jalnolio.core.helper.Messages;
import jalnolio.core.manager.EconomyManager;
import jalnolio.pluginutils.string.ColorTranslator;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class PayCommand extends CustomCommand {

    public PayCommand(JavaPlugin javaPlugin) {
        super(javaPlugin, "pay", true, "ultimatecore.pay", Arrays.asList("p"));
    }

    @Override
    public void onPlayerCommand(Player player, String s, String[] strings) {
        // Needs at least a target name and an amount, so zero or one argument shows the syntax.
        if (strings.length <= 1) {
            player.sendMessage(ColorTranslator.translateBasic(Messages.pay_syntax));
            return;
        }

        final String playerString = strings[0];
        final String amountString = strings[1];

        final Player target = Bukkit.getPlayer(playerString);
        if (target == null) {
            player.sendMessage(ColorTranslator.translateBasic(Messages.offline.replace("%player%", playerString)));
            return;
        }

        double amount;
        try {
            amount = Double.parseDouble(amountString);
        } catch (NumberFormatException e) {
            player.sendMessage(ColorTranslator.translateBasic(Messages.useNumber.replace("%wrong%", amountString)));
            return;
        }

        // Double.parseDouble accepts 'NaN' and 'Infinity', so this second check rejects those
        // along with zero and negatives, reusing the same not-a-number message.
        if (!Double.isFinite(amount) || amount <= 0) {
            player.sendMessage(ColorTranslator.translateBasic(Messages.useNumber.replace("%wrong%", amountString)));
            return;
        }

        if (!EconomyManager.getManager().hasEnough(player.getUniqueId(), amount)) {
            // The current balance and requested amount are shown via string concatenation, so an
            // amount of 5 prints as 5.0.
            player.sendMessage(ColorTranslator.translateBasic(Messages.pay_notEnough.replace("%current%", EconomyManager.getManager().getCoins(player.getUniqueId()) + "").replace("%amount%", amount + "")));
            return;
        }

        EconomyManager.getManager().pay(player.getUniqueId(), target.getUniqueId(), amount);
        // The %money% placeholder gets the amount exactly as typed and is replaced after color
        // translation, so '/pay Steve 1e2' moves 100.0 coins but shows '1e2'.
        player.sendMessage(ColorTranslator.translateBasic(Messages.pay_sent.replace("%player%", target.getName())).replace("%money%", amountString));
        target.sendMessage(ColorTranslator.translateBasic(Messages.pay_received.replace("%player%", player.getName())).replace("%money%", amountString));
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
