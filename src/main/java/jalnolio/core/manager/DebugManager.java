/*
 * Collects debug messages and sends each to the console, to online players holding a configured
 * permission, and to an in-memory buffer, as each config flag allows. The buffer is written to a
 * text file by saveToFile, or by createDebug, which names the file after the current date and
 * time. The single instance reads its flags from the plugin config when first requested, so that
 * config must be loaded before the first getManager call, and later config changes are not picked
 * up.
 */
package jalnolio.core.manager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

import jalnolio.core.UltimateCore;
import jalnolio.core.helper.Messages;
import jalnolio.pluginutils.file.FileUtilities;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public final class DebugManager {

    private static DebugManager instance;
    public static DebugManager getManager() {
        if(instance == null)
            instance = new DebugManager();
        return instance;
    }

    private boolean send_console = true;
    private boolean send_player = true;
    private boolean save_file = true;
    private String permission;

    private final Logger logger = Logger.getLogger(DebugManager.class.getSimpleName());
    /**
     * Static buffer of timestamped lines waiting for the next file save; each successful save
     * empties it.
     */
    private static final List<String> debuggedMessages = new ArrayList<>();

    private DebugManager() {
        send_console = UltimateCore.instance.configYaml.getBoolean("debug.send-console");
        save_file = UltimateCore.instance.configYaml.getBoolean("debug.save-to-file");
        send_player = UltimateCore.instance.configYaml.getBoolean("debug.player.send");
        permission = UltimateCore.instance.configYaml.getString("debug.player.permission");

    }

    public void createDebug(File folder) {
        if(!save_file)
            return;

        // Produces names such as debug-05.03.2024_14-30-00.txt, so two dumps in the same second
        // land on the same file.
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy_HH-mm-ss");
        Date date = new Date();

        String fileName = "debug-" + format.format(date);

        File file = FileUtilities.loadFile(folder, fileName + ".txt");

        saveToFile(file);
    }

    public void saveToFile(File file) {
        if(!save_file)
            return;

        // PrintWriter replaces any existing content of the file rather than appending.
        try (PrintWriter out = new PrintWriter(file)) {

            for(String s : debuggedMessages)
                out.println(s);

            // The buffer is cleared only after the file opened; if opening fails, the lines stay
            // buffered for a later save.
            debuggedMessages.clear();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void debug(String message) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        Date date = new Date();

        String debugMessage = "[" + format.format(date) + "] " + message;

        // The console and players get the bare message, while only the buffered file line carries
        // the HH:mm:ss prefix.
        if(send_console)
            logger.info(message);

        if(send_player) {
            for(Player all : Bukkit.getOnlinePlayers()) {
                if(all.hasPermission(permission)) {
                    // The message is inserted into the debug template at its %debugmsg%
                    // placeholder.
                    Messages.sendMessage(all, Messages.debug.replace("%debugmsg%", message));
                }
            }
        }

        if(save_file)
            debuggedMessages.add(debugMessage);
    }
}
