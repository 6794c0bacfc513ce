package jalnolio.core.helper;

import java.util.List;
import java.util.Objects;

import jalnolio.core.manager.DebugManager;
import jalnolio.pluginutils.string.ColorTranslator;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Base for plugin commands. It registers itself as executor and tab completer, then runs the
 * player-only and permission checks before dispatching to the player or console handler.
 */
public abstract class CustomCommand implements TabCompleter, CommandExecutor {

    private final boolean playerOnly;
    private final String permission;

    public CustomCommand(final JavaPlugin plugin, final String commandName, final boolean playerOnly) {
        this(plugin, commandName, playerOnly, "", null);
    }

    public CustomCommand(final JavaPlugin plugin, final String commandName, final boolean playerOnly, final List<String> aliases) {
        this(plugin, commandName, playerOnly, "", aliases);
    }

    public CustomCommand(final JavaPlugin plugin, final String commandName, final boolean playerOnly, final String permission) {
        this(plugin, commandName, playerOnly, permission, null);
    }

    public CustomCommand(final JavaPlugin plugin, final String commandName, final boolean playerOnly, final String permission, final List<String> aliases) {
        // getCommand returns null for a name not declared in plugin.yml, so constructing with an
        // undeclared name throws here.
        plugin.getCommand(commandName).setExecutor(this);
        plugin.getCommand(commandName).setTabCompleter(this);
        if (aliases != null) {
            plugin.getCommand(commandName).setAliases(aliases);
        }
        this.playerOnly = playerOnly;
        // An empty permission turns the permission check off. Null is rejected instead of meaning
        // "none".
        this.permission = Objects.requireNonNull(permission);
    }

    // ABSTRACT METHODS

    public abstract void onPlayerCommand(Player player, String label, String[] args);
    public abstract void onConsoleCommand(CommandSender sender, String label, String[] args);
    public abstract List<String> onTabComplete(CommandSender sender, String[] args);
    public abstract String noConsole();
    public abstract String noPermission(String permission);

    // INTERFACE METHODS

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {

        // The player-only check comes first, so console senders get the no-console reply even when
        // they lack the permission.
        if (playerOnly && !(commandSender instanceof Player)) {
            // Null means use the shared text, which is colour-translated. A non-null reply is sent
            // as returned, without translation.
            if (noConsole() == null) {
                commandSender.sendMessage(ColorTranslator.translateBasic(Messages.noConsole));
            } else {
                commandSender.sendMessage(noConsole());
            }
            return true;
        }

        if (!permission.isEmpty() && !commandSender.hasPermission(permission)) {
            DebugManager.getManager().debug(commandSender.getName() + " tried to execute the command /" + label + " without the needed permission: " + permission);

            if (noPermission(permission) == null) {
                commandSender.sendMessage(ColorTranslator.translateBasic(Messages.noPermission.replace("%permission%", permission)));
            } else {
                commandSender.sendMessage(noPermission(permission));
            }

            return true;
        }

        // Only player executions are logged to debug; console runs are not.
        if (commandSender instanceof Player) {
            onPlayerCommand((Player) commandSender, label, args);
            DebugManager.getManager().debug(commandSender.getName() + " executed the command /" + label);
        } else {
            onConsoleCommand(commandSender, label, args);
        }

        // Always true, so Bukkit never prints the usage line from plugin.yml.
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender commandSender, Command command, String label, String[] args) {
        return onTabComplete(commandSender, args);
    }
}
