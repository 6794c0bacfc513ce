/*
 * Runs the createworld command (alias cw) for players and the console alike: both entry points
 * hand the raw arguments to one execute routine. That routine reads a world name, an optional
 * environment and an optional world type, and reports the first bad value before anything is
 * created. A Timer registered under a name built from the world name is checked alongside
 * WorldManager to refuse duplicate worlds, then wraps the creation call to measure it, and is
 * deleted once both messages are sent. Tab completion suggests environment names for the second
 * argument and world-type names for the third.
 */
package jalnolio.core.commands.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jalnolio.core.helper.CustomCommand;
import jalnolio.core.helper.Messages;
import jalnolio.core.manager.DebugManager;
import jalnolio.core.manager.WorldManager;
import jalnolio.pluginutils.task.Timer;

import org.bukkit.World;
import org.bukkit.WorldType;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class CreateWorldCommand extends CustomCommand {

    public CreateWorldCommand(JavaPlugin plugin) {
        super(plugin, "createworld", false, "ultimatecore.createworld", Arrays.asList("cw"));
    }

    @Override
    public void onPlayerCommand(Player player, String label, String[] args) {
        execute(player, label, args);
    }

    /**
     * Expects args[0] as the world name, args[1] as an environment or "default", and args[2] as a
     * type or "default"; further arguments are ignored. Each failure sends one message and
     * returns, so nothing is created on bad input.
     */
    private void execute(CommandSender sender, String label, String[] args) {
        if (args.length == 0) {
            Messages.sendMessage(sender, Messages.createWorld_syntax);
            return;
        }

        String worldName = args[0];
        World.Environment environment = World.Environment.NORMAL;
        WorldType type = WorldType.NORMAL;

        if (args.length >= 2) {
            String environmentString = args[1];
            // "default" in any letter case keeps the NORMAL environment set above, so "/cw foo
            // default flat" changes only the type.
            if (!environmentString.equalsIgnoreCase("default")) {
                World.Environment parsed;
                try {
                    // valueOf accepts only an exact constant name, so uppercasing lets "nether"
                    // match NETHER and "the_end" match THE_END, while "end" throws and is
                    // rejected.
                    parsed = World.Environment.valueOf(environmentString.toUpperCase());
                } catch (IllegalArgumentException e) {
                    // Turning the exception into null lets an unknown name go through the same
                    // error branch below.
                    parsed = null;
                }
                if (parsed == null) {
                    Messages.sendMessage(sender, Messages.createWorld_environment_wrong.replace("%environment%", environmentString));
                    return;
                } else {
                    environment = parsed;
                }
            }
        }

        if (args.length >= 3) {
            String typeString = args[2];
            if (!typeString.equalsIgnoreCase("default")) {
                // getByName returns null for an unknown name, and that is reported with the typed
                // text in place of %type%.
                WorldType parsed = WorldType.getByName(typeString);
                if (parsed == null) {
                    Messages.sendMessage(sender, Messages.createWorld_type_wrong.replace("%type%", typeString));
                    return;
                } else {
                    type = parsed;
                }
            }
        }

        // The key "createWorld-" + worldName is built the same way here, at creation and at
        // deletion, so the three must stay identical for the duplicate check to match the timer.
        if (Timer.timerExists("createWorld-" + worldName) || WorldManager.getManager().worldExists(worldName)) {
            Messages.sendMessage(sender, Messages.createWorld_worldExists.replace("%world%", worldName));
            return;
        }

        Timer timer = Timer.createTimer("createWorld-" + worldName);

        // Only the createWorld call is timed, so the reported milliseconds cover world creation
        // alone and not the message sending.
        timer.start();
        WorldManager.getManager().createWorld(worldName, environment, type);
        timer.stop();

        Messages.sendMessage(sender, Messages.createWorld_created.replace("%world%", worldName).replace("%environment%", environment.name()).replace("%type%", type.name()).replace("%time%", timer.stringResult() + "ms"));
        DebugManager.getManager().debug(sender.getName() + " created a world (" + worldName + ") with the environment " + environment.name() + " and the type " + type.getName() + ". That took " + timer.stringResult() + "ms.");

        // The timer is removed only after stringResult has been read for both messages, and
        // removing it frees the name for a later attempt.
        Timer.deleteTimer("createWorld-" + worldName);
    }

    @Override
    public void onConsoleCommand(CommandSender sender, String label, String[] args) {
        execute(sender, label, args);
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, String[] args) {
        List<String> list = new ArrayList<>();

        // The length counts the argument being typed, so 2 means the environment slot and 3 the
        // type slot; any other length, including the world name, gets an empty list.
        if (args.length == 2) {
            list.add(World.Environment.NORMAL.name());
            list.add(World.Environment.NETHER.name());
            list.add(World.Environment.THE_END.name());
        } else if (args.length == 3) {
            list.add(WorldType.NORMAL.getName());
            list.add(WorldType.AMPLIFIED.getName());
            list.add(WorldType.FLAT.getName());
            list.add(WorldType.LARGE_BIOMES.getName());
        }

        return list;
    }

    @Override
    public String noConsole() {
        return null;
    }

    @Override
    public String noPermission(String permission) {
        return null;
    }

}
