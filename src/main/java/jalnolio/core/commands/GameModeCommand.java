/*
 * Lets a player change their own game mode by a number from 0 to 3 or by a mode name. The first
 * argument is lower-cased and matched in one switch. Each match calls setGameMode, which applies
 * the mode, sends the colour-translated text from Messages and logs a debug line. No argument or
 * an unknown one sends the syntax message instead.
 */
package jalnolio.core.commands;

import java.util.Arrays;
import java.util.List;

import jalnolio.core.helper.CustomCommand;
import jalnolio.core.helper.Messages;
import jalnolio.core.manager.DebugManager;
import jalnolio.pluginutils.string.ColorTranslator;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class GameModeCommand extends CustomCommand {

    // Switches your own game mode, by its number or its name

    public GameModeCommand(JavaPlugin plugin) {
        super(plugin, "gamemode", true, "ultimatecore.gamemode");
    }

    @Override
    public void onPlayerCommand(Player p, String name, String[] args) {
        // With no argument the mode becomes the empty string, which no case matches, so the
        // default branch sends the syntax text. Lower-casing lets "Creative" or "CREATIVE" match
        // "creative".
        String mode = args.length == 0 ? "" : args[0].toLowerCase();

        switch (mode) {
            case "0":
            case "survival":
                setGameMode(p, GameMode.SURVIVAL, Messages.gameMode_survival);
                break;
            case "1":
            case "creative":
                setGameMode(p, GameMode.CREATIVE, Messages.gameMode_creative);
                break;
            case "2":
            case "adventure":
                setGameMode(p, GameMode.ADVENTURE, Messages.gameMode_adventure);
                break;
            case "3":
            case "spectator":
                setGameMode(p, GameMode.SPECTATOR, Messages.gameMode_spectator);
                break;
            default:
                p.sendMessage(ColorTranslator.translateBasic(Messages.gameMode_syntax));
        }
    }

    /**
     * All four cases share this method, so the mode change, the player's message and the debug
     * line always come in this order.
     */
    private void setGameMode(Player p, GameMode gameMode, String message) {
        p.setGameMode(gameMode);
        p.sendMessage(ColorTranslator.translateBasic(message));
        DebugManager.getManager().debug(p.getName() + " switched into the game mode " + gameMode.name());
    }

    @Override
    public void onConsoleCommand(CommandSender sender, String s, String[] args) {

    }

    @Override
    public List<String> onTabComplete(CommandSender sender, String[] args) {
        // The same four names are offered whatever has been typed. The numbers 0 to 3 are accepted
        // but never suggested.
        return Arrays.asList("survival", "creative", "adventure", "spectator");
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
