// Stand-in for the Bukkit server (stubs/): a named command and its aliases.
package org.bukkit.command;

import java.util.List;

public abstract class Command {
    private final String name;
    private List<String> aliases = List.of();

    protected Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Command setAliases(List<String> aliases) {
        this.aliases = List.copyOf(aliases);
        return this;
    }

    public List<String> getAliases() {
        return aliases;
    }
}
