/*
 * Answers a changelog request by looking up the requested version, or the plugin's own running
 * version when no argument is given. It sends the stored lines between a matching header and
 * footer line. Players and the console both go through execute, so the two entry points behave the
 * same. Tab completion offers every version the Changelog helper returns.
 */
package jalnolio.core.commands;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jalnolio.core.UltimateCore;
import jalnolio.core.helper.Changelog;
import jalnolio.core.helper.CustomCommand;
import jalnolio.core.manager.DebugManager;
import jalnolio.pluginutils.string.ColorTranslator;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class ChangelogCommand extends CustomCommand {

    // Shows what changed in a version, by default the currently running one

    public ChangelogCommand(JavaPlugin plugin) {
        super(plugin, "changelog", false, "ultimatecore.changelog", Arrays.asList("cl"));
    }

    @Override
    public void onPlayerCommand(Player p, String name, String[] args) {
        execute(p, args);
    }

    /**
     * Only args[0] is read and any further arguments are ignored, so "/changelog 1.2 extra" shows
     * version 1.2.
     */
    private void execute(CommandSender sender, String[] args) {
        if (args.length == 0) {
            String version = UltimateCore.instance.getDescription().getVersion();
            changeLog(sender, version);
        }else {
            String version = args[0];
            changeLog(sender, version);
        }
    }

    /**
     * A null list from the lookup means there is no entry for that version, and the method returns
     * before sending the frame or writing the debug line. The version is shown with a "V" in
     * front, so passing "1.0" displays "V1.0".
     */
    private void changeLog(CommandSender sender, String version) {
        List<String> changelog = Changelog.getChangelogFromVersion(version);
        if (changelog == null) {
            sender.sendMessage(ColorTranslator.translateBasic("&3There is no changelog for the version V" + version + "."));
            return;
        }
        sender.sendMessage(ColorTranslator.translateBasic("&8---&3 Changelog of V" + version + " &8---"));
        for (String string : changelog) {
            sender.sendMessage(ColorTranslator.translateBasic("&8&l- &7" + string));
        }
        sender.sendMessage(ColorTranslator.translateBasic("&8---&3 Changelog of V" + version + " &8---"));
        DebugManager.getManager().debug(sender.getName() + " wanted to see the changelog of v" + version);
    }

    @Override
    public void onConsoleCommand(CommandSender sender, String s, String[] args) {
        execute(sender, args);
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, String[] args) {
        List<String> list = new ArrayList<>();

        List<Changelog.Log> changelogs = Changelog.getChangeLogs();
        if (changelogs.isEmpty())
            return list;

        // Suggestions are the version strings in the order the helper returns them, whatever the
        // sender has already typed.
        for (Changelog.Log log : changelogs) {
            list.add(log.getVersion());
        }

        return list;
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
