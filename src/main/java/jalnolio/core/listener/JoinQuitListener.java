package jalnolio.core.listener;

import jalnolio.core.UltimateCore;
import jalnolio.core.manager.DebugManager;
import jalnolio.pluginutils.file.CustomYamlConfiguration;
import jalnolio.pluginutils.string.ColorTranslator;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Replaces the default join and quit broadcasts with the messages set in the config.
 */
public final class JoinQuitListener implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        CustomYamlConfiguration config = UltimateCore.instance.configYaml;

        // Clearing the default message leaves only the configured messages below. With every flag
        // off, nothing is announced.
        event.setJoinMessage(null);

        // The personal join message is independent of the broadcast. Either, both or neither can
        // be active.
        boolean msg_player = config.getBoolean("join.msg-player.activated");

        if(config.getBoolean("join.msg-all.activated")) {

            boolean sendMsgToPlayer = config.getBoolean("join.msg-all.send-message-to-joined-player");
            // hasPlayedBefore() is false only on a player's first join, so this picks the
            // "first-time" text over "normal".
            if (!player.hasPlayedBefore()) {
                // first time join
                for (Player all : Bukkit.getOnlinePlayers()) {

                    if (!sendMsgToPlayer && (all.getUniqueId() == player.getUniqueId()))
                        continue;

                    // Colour codes are translated before the placeholders are filled in. The
                    // player name and counts are inserted as plain text.
                    all.sendMessage(ColorTranslator.translateBasic(config.getString("join.msg-all.first-time"))
                            .replace("%player%", player.getName())
                            .replace("%current_players%", Bukkit.getOnlinePlayers().size() + "")
                            .replace("%max_players%", Bukkit.getMaxPlayers() + ""));
                }
                DebugManager.getManager().debug(player.getName() + " joined the server the first time");

            } else {

                for (Player all : Bukkit.getOnlinePlayers()) {
                    if (!sendMsgToPlayer && (all.getUniqueId() == player.getUniqueId()))
                        continue;

                    all.sendMessage(ColorTranslator.translateBasic(config.getString("join.msg-all.normal"))
                            .replace("%player%", player.getName())
                            .replace("%current_players%", Bukkit.getOnlinePlayers().size() + "")
                            .replace("%max_players%", Bukkit.getMaxPlayers() + ""));

                }
                DebugManager.getManager().debug(player.getName() + " joined the Server");

            }
        }

        // This is sent after the broadcast, so a player who also receives the broadcast sees it
        // first.
        if(msg_player) {

            if(!player.hasPlayedBefore()) {
                //first-time join for player
                player.sendMessage(ColorTranslator.translateBasic(config.getString("join.msg-player.first-time")));
            } else {
                player.sendMessage(ColorTranslator.translateBasic(config.getString("join.msg-player.normal")));
            }

        }
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        Player player = event.getPlayer();
        CustomYamlConfiguration config = UltimateCore.instance.configYaml;

        // Quit messages follow the same rule. The default is cleared and only the configured one
        // is shown.
        event.setQuitMessage(null);

        if(config.getBoolean("quit.msg.activated")) {

            for(Player all : Bukkit.getOnlinePlayers()) {

                 // Here %player% is replaced before colour translation, and it is the only
                 // placeholder filled.
                 all.sendMessage(ColorTranslator.translateBasic(config.getString("quit.msg.message")
                         .replace("%player%", player.getName())));

            }
        }

        // The quit is logged whether or not the quit message is enabled.
        DebugManager.getManager().debug(player.getName() + " left the Server");
    }

}
