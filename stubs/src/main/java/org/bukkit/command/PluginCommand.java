// Stand-in for the Bukkit server (stubs/): a command declared in a plug-in's plugin.yml.
package org.bukkit.command;

import java.util.List;

public class PluginCommand extends Command {
    private List<String> aliases = List.of();
    private CommandExecutor executor;
    private TabCompleter tabCompleter;

    public PluginCommand(String name) {
        super(name);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public void setTabCompleter(TabCompleter tabCompleter) {
        this.tabCompleter = tabCompleter;
    }

    public void setAliases(List<String> aliases) {
        this.aliases = List.copyOf(aliases);
    }

    public List<String> getAliases() {
        return aliases;
    }

    public CommandExecutor getExecutor() {
        return executor;
    }

    public TabCompleter getTabCompleter() {
        return tabCompleter;
    }
}
