// Stand-in for the Bukkit server (stubs/): the server console, which may do anything.
package org.bukkit.command;

import java.util.function.Consumer;

public class ConsoleCommandSender implements CommandSender {
    private final Consumer<String> out;

    public ConsoleCommandSender(Consumer<String> out) {
        this.out = out;
    }

    @Override
    public void sendMessage(String message) {
        out.accept("[console] " + message);
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }

    @Override
    public boolean hasPermission(String permission) {
        return true;
    }
}
