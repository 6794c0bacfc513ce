/*
 * Holds every user-facing text as a public static String field with an in-code default, and sends
 * texts to a sender after colour translation. reload keeps these fields and language.yml in step
 * by reflection: each field name is a YAML key. A key present in the file overwrites its field,
 * while a missing key is written back with the field's current value, and the file is saved
 * afterwards. Callers read the fields directly and fill placeholders such as %world% with
 * String.replace before calling sendMessage.
 */
package jalnolio.core.helper;

import java.io.File;
import java.lang.reflect.Field;

import jalnolio.core.UltimateCore;
import jalnolio.pluginutils.file.CustomYamlConfiguration;
import jalnolio.pluginutils.file.FileUtilities;
import jalnolio.pluginutils.string.ColorTranslator;

import org.bukkit.command.CommandSender;

public final class Messages {

    /**
     * Translation happens only at send time, so stored texts keep their raw & codes and %
     * placeholders for callers to replace first.
     */
    public static void sendMessage(final CommandSender player, final String msg) {
        player.sendMessage(ColorTranslator.translateBasic(msg));
    }

    public static void reload() {
        File file = FileUtilities.loadResource(UltimateCore.instance, "language.yml");
        CustomYamlConfiguration yamlConfiguration = CustomYamlConfiguration.loadConfiguration(file);

        // getFields returns the public fields, and every field here is a public static String, so
        // adding another one here makes its name a new key in language.yml, for example
        // createWorld_syntax.
        Field[] f = Messages.class.getFields();
        try {
            for (Field value : f) {
                if (yamlConfiguration.isSet(value.getName())) {
                    // The first argument is null because the fields are static and have no
                    // instance to set them on.
                    value.set(null, yamlConfiguration.getString(value.getName()));
                } else {
                    // Writing the current value back for a missing key means the file gains every
                    // new text the next time reload runs.
                    yamlConfiguration.set(value.getName()).setValues((String) value.get(null));
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Saving after the loop persists the keys added for missing texts.
        yamlConfiguration.save();
    }

    /**
     * & followed by a code character marks colour or format for ColorTranslator, and words between
     * % signs are placeholders that the sending command replaces.
     */
    public static String noConsole = "&3This is a player-only command.";
    public static String noPermission = "&3You don't have the permission to execute that command: %permission%";
    public static String offline = "&3%player% is offline.";
    public static String useNumber = "&3You have to use a number and not %wrong%!";
    public static String you_moved = "&3You moved! Teleportation canceled.";
    public static String wait_seconds = "&3Teleportation started, don't move for 5 seconds!";
    public static String gameMode_syntax = "&3Please use /gamemode <0, survival, 1, creative, 2, adventure, 3, spectator>";
    public static String gameMode_survival = "&3You switched into the survival mode.";
    public static String gameMode_creative = "&3You switched into the creative mode.";
    public static String gameMode_adventure = "&3You switched into the adventure mode.";
    public static String gameMode_spectator = "&3You switched into the spectator mode.";
    public static String healed = "&3You successfully healed yourself.";
    public static String broadCast_syntax = "&3Please use /broadcast <Message>";
    public static String broadCast = "&3&lBroadcast &8| &r%broadcast%";
    public static String broadCastWorld_syntax = "&3Please use /broadcastworld <Message>";
    public static String broadCastWorld = "&3&lWorld-Broadcast &8| &r%broadcast%";
    public static String money = "&3You currently have %money%$.";
    public static String pay_syntax = "&3Please use /pay <Player> <Amount>";
    public static String pay_sent = "&3You payed %player% %money%$.";
    public static String pay_received = "&3%player% payed you %money%$.";
    public static String pay_notEnough = "&3You don't have enough money. %current%$/%amount%$";
    public static String spawn_notSet = "&3The spawn isn't set yet.";
    public static String spawn_teleported = "&3You teleported to the spawn!";
    public static String setSpawn = "&3You successfully set the spawn!";
    public static String setMoney_syntax = "&3Please use /setmoney <amount> [Player]";
    public static String setMoney_self = "&3You set your money to %money%$.";
    public static String setMoney_other = "&3You set the money of %player% to %money%$.";
    public static String teleport_syntax = "&3Please use /teleport <Player> [PlayerTeleportedTo]";
    public static String teleport_teleported_self = "&3You teleported yourself to %player%.";
    public static String teleport_teleported_other = "&3You teleported %target% to %player%.";
    public static String teleportHere_syntax = "&3Please use /teleporthere <Player, @a>";
    public static String teleportHere_teleported = "&3You teleported %player% to you.";
    public static String teleportHere_teleported_other = "&3You got teleported to %player%.";
    public static String teleportHere_all = "&3You teleported everyone to you!";
    public static String warp_syntax = "&3Please use /warp <Name>";
    public static String warp_not_exist = "&3The warp %warp% doesn't exist.";
    public static String warp_teleported = "&3You teleported to the warp %warp%.";
    public static String setWarp_syntax = "&3Please use /setwarp <Name>";
    public static String setWarp_alreadyExists = "&3The Warp %warp% already exists.";
    public static String setWarp_successful = "&3You successfully set the Warp %warp% to your location.";
    public static String warps_noWarps = "&3There are no warps set yet.";
    public static String warps = "&7Existing warps: &3%warps%";
    public static String deleteWarp_syntax = "&3Please use /deletewarp <Name>";
    public static String deleteWarp_deleted = "&3You deleted the warp %warp%.";
    public static String setHome_syntax = "&3Please use /sethome <Name>";
    public static String setHome_already_exists = "&3%home% already exists.";
    public static String setHome_no_home_slots = "&3You don't have any home slots anymore.";
    public static String setHome_successful = "&3You set the Home %home%.";
    public static String delHome_syntax = "&3Please use /deletehome <Name>";
    public static String delHome_doesnt_exist = "&3The home %home% doesn't exist.";
    public static String delHome_deleted = "&3You deleted the Home %home%.";
    public static String homes_noHomes = "&3You have no homes created yet.";
    public static String homes = "&7Your Homes: &3%homes%";
    public static String home_syntax = "&3Please use /home <Name>";
    public static String home_notExist = "&3You didn't create a home that is called %home%.";
    public static String home_teleported = "&3You teleported to the Home %home%.";
    public static String cmdDelay_wait = "&3Woah! Wait a bit, until you can type in a command again.";
    public static String debug = "&8[&3Debug&8] &r%debugmsg%";
    /**
     * CreateWorldCommand fills %world%, %environment%, %type% and %time%, and it already appends
     * "ms" to the time, so the text must not add a unit.
     */
    public static String createWorld_syntax = "&3Please use /createworld <Name> [Environment, default] [Type, default]";
    public static String createWorld_environment_wrong = "&3There is no environment called %environment%.";
    public static String createWorld_type_wrong = "&3There is no world-type called %type%.";
    public static String createWorld_worldExists = "&3The world %world% is already created.";
    public static String createWorld_created = "&3You created the world %world% with the environment %environment% and the type %type%. &8This took %time%.";
    public static String deleteWorld_syntax = "&3Please use /deleteworld <Name>";
    public static String deleteWorld_unknown = "&3The world %world% doesn't exist.";
    public static String deleteWorld_deleted = "&3You deleted the world %world%.";
    public static String deleteWorld_world = "&3You can't delete the world 'world' as it is the default world.";
    /**
     * This is sent to each player who was teleported out, not to the sender who ran the delete.
     */
    public static String deleteWorld_teleportedOut = "&3You got teleported out of the world %world% because it was deleted.";
    public static String teleportWorld_syntax = "&3Please use /teleportworld <Name>";
    public static String teleportWorld_unknown = "&3The World %world% doesn't exist.";
    public static String teleportWorld_teleported = "&3You teleported to the World %world%";

}
