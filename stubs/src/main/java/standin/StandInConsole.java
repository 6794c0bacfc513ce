// Stand-in for the Bukkit server (stubs/): the server console, which may do anything.
package standin;

import java.util.function.Consumer;

import org.bukkit.command.ConsoleCommandSender;

final class StandInConsole implements ConsoleCommandSender {
    private final Consumer<String> out;

    StandInConsole(Consumer<String> out) {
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
