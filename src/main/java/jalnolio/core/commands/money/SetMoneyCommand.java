/*
 * Sets a balance to an exact value instead of adding to it. With one argument it sets the caller's
 * own coins, and with two it sets the coins of the online player named second. The amount comes
 * first in both forms, so "/setmoney 50" and "/setmoney 50 Name" both set 50. Each branch parses
 * the amount, replies with the parsed value and writes a debug entry.
 */
package jalnolio.core.commands.money;

import java.util.List;

import jalnolio.core.helper.CustomCommand;
import jalnolio.core.helper.Messages;
import jalnolio.core.manager.DebugManager;
import jalnolio.core.manager.EconomyManager;
import jalnolio.pluginutils.string.ColorTranslator;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class SetMoneyCommand extends CustomCommand {

    // Command to set your coins or another person's coins

    public SetMoneyCommand(JavaPlugin plugin) {
        super(plugin, "setmoney", true, "ultimatecore.setmoney");
    }

    @Override
    public void onPlayerCommand(Player p, String name, String[] args) {
        if (args.length == 0) {
            p.sendMessage(ColorTranslator.translateBasic(Messages.setMoney_syntax));
            return;
        }

        // Exactly one argument selects the self branch; two or more go to the other-player branch,
        // and any past the second are ignored.
        if (args.length == 1) {
            String amountString = args[0];
            double amount = 0;
            try {
                amount = Double.parseDouble(amountString);
            }catch (NumberFormatException e) {
                // When parsing fails, the reply shows the raw text and the balance is left
                // unchanged.
                p.sendMessage(ColorTranslator.translateBasic(Messages.useNumber.replace("%wrong%", amountString)));
                return;
            }

            EconomyManager.getManager().setCoins(p.getUniqueId(), amount);

            // The reply shows the parsed double, so typing "50" shows "50.0".
            p.sendMessage(ColorTranslator.translateBasic(Messages.setMoney_self.replace("%money%", amount + "")));
            DebugManager.getManager().debug(p.getName() + " set his money to " + amount + "$.");
        }else {
            String amountString = args[0];
            String playerString = args[1];

            // The target is looked up before the amount is parsed, so an offline name is reported
            // even when the amount is also invalid.
            Player target = Bukkit.getPlayer(playerString);
            if (target == null) {
                p.sendMessage(ColorTranslator.translateBasic(Messages.offline.replace("%player%", playerString)));
                return;
            }

            double amount = 0;
            try {
                amount = Double.parseDouble(amountString);
            }catch (NumberFormatException e) {
                p.sendMessage(ColorTranslator.translateBasic(Messages.useNumber.replace("%wrong%", amountString)));
                return;
            }

            // Only the target's balance changes here; the caller's own coins are not touched.
            EconomyManager.getManager().setCoins(target.getUniqueId(), amount);
            DebugManager.getManager().debug(p.getName() + " set " + target.getName() + "'s money to " + amount + "$.");
            p.sendMessage(ColorTranslator.translateBasic(Messages.setMoney_other.replace("%player%", target.getName()).replace("%money%", amount + "")));
        }
    }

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
