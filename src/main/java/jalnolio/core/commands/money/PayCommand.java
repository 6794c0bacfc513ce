/*
 * Moves money from the calling player to an online player named in the first argument, with the
 * amount in the second. Each check returns early with its own message: argument count, target
 * online, numeric amount, positive finite amount, and enough balance. Only after every check
 * passes does EconomyManager.pay move the money, and then both players are told.
 */
package jalnolio.core.commands.money;

import java.util.ArrayList;
import java.util.Arrays;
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

public final class PayCommand extends CustomCommand {

    // Pay command for paying one another

    public PayCommand(JavaPlugin plugin) {
        super(plugin, "pay", true, "ultimatecore.pay", Arrays.asList("p"));
    }

    @Override
    public void onPlayerCommand(Player p, String name, String[] args) {
        // A name and an amount are both needed, so zero or one argument shows the syntax.
        if (args.length <= 1) {
            p.sendMessage(ColorTranslator.translateBasic(Messages.pay_syntax));
            return;
        }

        String playerString = args[0];
        String amountString = args[1];

        Player target = Bukkit.getPlayer(playerString);
        if (target == null) {
            p.sendMessage(ColorTranslator.translateBasic(Messages.offline.replace("%player%", playerString)));
            return;
        }

        double amount;

        try {
            amount = Double.parseDouble(amountString);
        }catch (NumberFormatException e) {
            p.sendMessage(ColorTranslator.translateBasic(Messages.useNumber.replace("%wrong%", amountString)));
            return;
        }

        // Writing !(amount > 0) also rejects NaN, which fails every comparison, along with zero
        // and negatives. parseDouble accepts "NaN" and "Infinity", which is why infinity is tested
        // separately. For example, "-5", "0", "NaN" and "Infinity" are all refused here.
        if (!(amount > 0) || Double.isInfinite(amount)) {
            p.sendMessage(ColorTranslator.translateBasic(Messages.useNumber.replace("%wrong%", amountString)));
            return;
        }

        if (!EconomyManager.getManager().hasEnough(p.getUniqueId(), amount)) {
            p.sendMessage(ColorTranslator.translateBasic(Messages.pay_notEnough.replace("%current%", EconomyManager.getManager().getCoins(p.getUniqueId()) + "").replace("%amount%", amount+"")));
            return;
        }

        EconomyManager.getManager().pay(p.getUniqueId(), target.getUniqueId(), amount);
        // Both notifications show the amount as typed, so "5.50" appears as "5.50", while the
        // debug line uses the parsed double, 5.5.
        p.sendMessage(ColorTranslator.translateBasic(Messages.pay_sent.replace("%player%", target.getName())).replace("%money%", amountString));
        target.sendMessage(ColorTranslator.translateBasic(Messages.pay_received.replace("%player%", p.getName())).replace("%money%", amountString));

        DebugManager.getManager().debug(p.getName() + " payed " + target.getName() + " " + amount + "$.");
    }

    @Override
    public void onConsoleCommand(CommandSender sender, String s, String[] args) {

    }

    @Override
    public List<String> onTabComplete(CommandSender sender, String[] args) {
        List<String> list = new ArrayList<>();
        if (!(sender instanceof Player))
            return list;
        Player p = (Player) sender;
        // While the second argument is being typed, the only suggestion is the sender's current
        // balance.
        if (args.length == 2) {
            list.add(EconomyManager.getManager().getCoins(p.getUniqueId()) + "");
            return list;
        }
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
