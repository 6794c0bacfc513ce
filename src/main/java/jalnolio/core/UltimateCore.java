/*
 * Starts and stops the plugin. On enable it reads config.yml and connects to MySQL if that is
 * switched on. It then registers commands and listeners, restores balances, extra worlds and saved
 * locations, and finally runs metrics, the update check, changelog setup and the message reload.
 * On disable it writes the same state back: economy to MySQL or economy.yml, locations to
 * locations.yml, and loaded world names to worlds.yml. It then writes a debug dump and
 * disconnects. The useMySQL flag is read once at enable and picks the economy store for both
 * loading and saving, so both directions use the same backend.
 */
package jalnolio.core;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import jalnolio.core.commands.ChangelogCommand;
import jalnolio.core.commands.GameModeCommand;
import jalnolio.core.commands.HealCommand;
import jalnolio.core.commands.broadcast.BroadCastCommand;
import jalnolio.core.commands.broadcast.BroadCastWorldCommand;
import jalnolio.core.commands.homes.DelHomeCommand;
import jalnolio.core.commands.homes.HomeCommand;
import jalnolio.core.commands.homes.HomesCommand;
import jalnolio.core.commands.homes.SetHomeCommand;
import jalnolio.core.commands.money.MoneyCommand;
import jalnolio.core.commands.money.PayCommand;
import jalnolio.core.commands.money.SetMoneyCommand;
import jalnolio.core.commands.spawn.SetSpawnCommand;
import jalnolio.core.commands.spawn.SpawnCommand;
import jalnolio.core.commands.teleport.TeleportCommand;
import jalnolio.core.commands.teleport.TeleportHereCommand;
import jalnolio.core.commands.warp.DelWarpCommand;
import jalnolio.core.commands.warp.SetWarpCommand;
import jalnolio.core.commands.warp.WarpCommand;
import jalnolio.core.commands.warp.WarpsCommand;
import jalnolio.core.commands.world.CreateWorldCommand;
import jalnolio.core.commands.world.DeleteWorldCommand;
import jalnolio.core.commands.world.TeleportWorldCommand;
import jalnolio.core.helper.Changelog;
import jalnolio.core.helper.Messages;
import jalnolio.core.helper.UltimateWarp;
import jalnolio.core.listener.CommandListener;
import jalnolio.core.listener.JoinQuitListener;
import jalnolio.core.listener.NotMoveListener;
import jalnolio.core.manager.DebugManager;
import jalnolio.core.manager.EconomyManager;
import jalnolio.core.manager.LocationManager;
import jalnolio.core.manager.WorldManager;
import jalnolio.pluginutils.file.CustomYamlConfiguration;
import jalnolio.pluginutils.file.FileUtilities;
import jalnolio.pluginutils.file.yaml.DYValue;
import jalnolio.pluginutils.sql.BetterMySQL;
import jalnolio.pluginutils.string.ColorTranslator;
import jalnolio.pluginutils.task.Timer;
import jalnolio.pluginutils.web.UpdateChecker;

import org.bstats.bukkit.Metrics;
import org.bstats.charts.MultiLineChart;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit plugin entry point: the server calls onEnable when the plugin starts and onDisable when
 * it stops, and every private helper below is reached only from those two methods.
 */
public final class UltimateCore extends JavaPlugin {

    /**
     * Set to this early in onEnable, before any command, listener or manager runs here, and
     * cleared in onDisable only after all saves and the debug dump have finished.
     */
    public static UltimateCore instance;

    /** Used for spawn usage declines. */
    public HashMap<UUID, Integer> spawnCD = new HashMap<>();
    /** Used for declining warp usage */
    public HashMap<UUID, Integer> notMoveWarp = new HashMap<>();
    /** Used for declining home usage */
    public HashMap<UUID, Integer> notMoveHome = new HashMap<>();

    /**
     * Parsed from config.yml in onEnable; the only key read in this class is "mysql.activated".
     */
    public CustomYamlConfiguration configYaml;

    /**
     * Created and connected only when useMySQL is true, and every use of it in this class sits
     * behind that same check.
     */
    private BetterMySQL sql;

    /**
     * Both update fields keep their defaults (false and null) if checkForUpdate hits an
     * IOException, so the banners then print "You got the newest Version." with null as the remote
     * version.
     */
    public boolean needsUpdate = false;
    public String spigotMCVersion = null;

    /**
     * Read once from config.yml at enable; loadEconomy and saveEconomy both branch on it, so data
     * saved to one backend is only loaded from that backend.
     */
    public boolean useMySQL = false;

    @Override
    public void onEnable() {
        // Named timer for the boot time; the local reference is kept so the scheduled banner can
        // still read the result after the name is deleted at the end.
        Timer timer = Timer.createTimer("bootCore");
        timer.start();
        instance = this;

        // The same File is later handed to BetterMySQL together with the "mysql" key, so the
        // database settings live in config.yml next to the activation flag.
        File configFile = FileUtilities.loadResource(this, "config.yml");
        this.configYaml = CustomYamlConfiguration.loadConfiguration(configFile);

        this.useMySQL = this.configYaml.getBoolean("mysql.activated");
        if (useMySQL) {
            sql = new BetterMySQL(configFile, "mysql");
            // Must connect before loadEconomy below, which queries the economy table through sql.
            sql.connect();
        }

        registerCommands();
        registerListeners();

        // Worlds load before locations because getLocation resolves world names with
        // Bukkit.getWorld, which gives null for a world that is not loaded; spawn, warps or homes
        // in extra worlds would otherwise get a null world.
        loadEconomy();
        loadWorlds();
        loadLocations();

        loadMetrics();
        // Runs before the banner task is scheduled, so needsUpdate and spigotMCVersion are already
        // filled when the banner prints them.
        checkForUpdate();
        createChangelogs();

        Messages.reload();

        // Stopped before scheduling, so the reported time covers only the enable steps, not the
        // wait for the banner task.
        timer.stop();
        // runTask defers the banner to a later tick on the main server thread, so it prints after
        // onEnable has returned.
        Bukkit.getScheduler().runTask(this, () -> {
            Bukkit.getConsoleSender().sendMessage(ColorTranslator.translateBasic("&8-------------------"));
            Bukkit.getConsoleSender().sendMessage(ColorTranslator.translateBasic(""));
            Bukkit.getConsoleSender().sendMessage(ColorTranslator.translateBasic("&a _    _ _ _   _                 _"));
            Bukkit.getConsoleSender().sendMessage(ColorTranslator.translateBasic("&a| |  | | | | (_)               | |"));
            Bukkit.getConsoleSender().sendMessage(ColorTranslator.translateBasic("&a| |  | | | |_ _ _ __ ___   __ _| |_ ___"));
            Bukkit.getConsoleSender().sendMessage(ColorTranslator.translateBasic("&a| |  | | | __| | '_ ` _ \\ / _` | __/ _ \\"));
            Bukkit.getConsoleSender().sendMessage(ColorTranslator.translateBasic("&a| |__| | | |_| | | | | | | (_| | ||  __/"));
            Bukkit.getConsoleSender().sendMessage(ColorTranslator.translateBasic("&a\\_____/|_|\\__|_|_| |_| |_|\\__,_|\\__\\___|"));
            Bukkit.getConsoleSender().sendMessage(ColorTranslator.translateBasic("&2&l  _____ ____  _____  ______"));
            Bukkit.getConsoleSender().sendMessage(ColorTranslator.translateBasic("&2&l / ____/ __ \\|  __ \\|  ____|"));
            Bukkit.getConsoleSender().sendMessage(ColorTranslator.translateBasic("&2&l| |   | |  | | |__) | |__"));
            Bukkit.getConsoleSender().sendMessage(ColorTranslator.translateBasic("&2&l| |   | |  | |  _  /|  __|"));
            Bukkit.getConsoleSender().sendMessage(ColorTranslator.translateBasic("&2&l| |___| |__| | | \\ \\| |____"));
            Bukkit.getConsoleSender().sendMessage(ColorTranslator.translateBasic("&2&l \\_____\\____/|_|  \\_\\______|"));
            Bukkit.getConsoleSender().sendMessage(ColorTranslator.translateBasic(""));
            Bukkit.getConsoleSender().sendMessage(ColorTranslator.translateBasic("&7Loaded V" + getDescription().getVersion() + " coded by Quillfern"));
            Bukkit.getConsoleSender().sendMessage(ColorTranslator.translateBasic("&7Thanks for using this plugin! :)"));
            // Picks the message from needsUpdate and prints the local version in green and the
            // fetched version in red.
            Bukkit.getConsoleSender().sendMessage(ColorTranslator.translateBasic("&7" + (this.needsUpdate ? "There is a new update available!" : "You got the newest Version.") + " (&a" + getDescription().getVersion() + "&7/&c" + this.spigotMCVersion + "&7)"));
            // Reads the stopped timer through the captured local reference, which stays valid even
            // though the named timer is deleted below.
            Bukkit.getConsoleSender().sendMessage(ColorTranslator.translateBasic("&8Activating the Plugin took " + timer.result() + "ms."));
            Bukkit.getConsoleSender().sendMessage(ColorTranslator.translateBasic(""));
            Bukkit.getConsoleSender().sendMessage(ColorTranslator.translateBasic("&8-------------------"));
        });
        // Removes only the registered name "bootCore"; the lambda above still holds the Timer
        // object.
        Timer.deleteTimer("bootCore");
    }

    @Override
    public void onDisable() {
        Timer timer = Timer.createTimer("deactivateCore");
        timer.start();
        // All three saves run before sql.disconnect further down, since saveEconomy may write
        // through the live connection.
        saveEconomy();
        saveLocations();
        saveWorlds();

        // Creates the logs folder inside the data folder if needed, so DebugManager has a
        // directory to write its debug output into.
        File file = new File(getDataFolder() + "//logs");
        if (!file.exists()) {
            file.mkdir();
        }
        DebugManager.getManager().createDebug(file);

        // Cleared before the MySQL disconnect and the banner; nothing after this line reads
        // instance.
        instance = null;

        if (useMySQL) {
            sql.disconnect();
        }
        timer.stop();
        // Printed directly instead of through the scheduler as in onEnable; the timing shown
        // covers saving, the debug dump, and the disconnect when MySQL is on.
        Bukkit.getConsoleSender().sendMessage(ColorTranslator.translateBasic("&8-------------------"));
        Bukkit.getConsoleSender().sendMessage(ColorTranslator.translateBasic(""));
        Bukkit.getConsoleSender().sendMessage(ColorTranslator.translateBasic("&a _    _ _ _   _                 _"));
        Bukkit.getConsoleSender().sendMessage(ColorTranslator.translateBasic("&a| |  | | | | (_)               | |"));
        Bukkit.getConsoleSender().sendMessage(ColorTranslator.translateBasic("&a| |  | | | |_ _ _ __ ___   __ _| |_ ___"));
        Bukkit.getConsoleSender().sendMessage(ColorTranslator.translateBasic("&a| |  | | | __| | '_ ` _ \\ / _` | __/ _ \\"));
        Bukkit.getConsoleSender().sendMessage(ColorTranslator.translateBasic("&a| |__| | | |_| | | | | | | (_| | ||  __/"));
        Bukkit.getConsoleSender().sendMessage(ColorTranslator.translateBasic("&a\\_____/|_|\\__|_|_| |_| |_|\\__,_|\\__\\___|"));
        Bukkit.getConsoleSender().sendMessage(ColorTranslator.translateBasic("&2&l  _____ ____  _____  ______"));
        Bukkit.getConsoleSender().sendMessage(ColorTranslator.translateBasic("&2&l / ____/ __ \\|  __ \\|  ____|"));
        Bukkit.getConsoleSender().sendMessage(ColorTranslator.translateBasic("&2&l| |   | |  | | |__) | |__"));
        Bukkit.getConsoleSender().sendMessage(ColorTranslator.translateBasic("&2&l| |   | |  | |  _  /|  __|"));
        Bukkit.getConsoleSender().sendMessage(ColorTranslator.translateBasic("&2&l| |___| |__| | | \\ \\| |____"));
        Bukkit.getConsoleSender().sendMessage(ColorTranslator.translateBasic("&2&l \\_____\\____/|_|  \\_\\______|"));
        Bukkit.getConsoleSender().sendMessage(ColorTranslator.translateBasic(""));
        Bukkit.getConsoleSender().sendMessage(ColorTranslator.translateBasic("&7Deactivated V" + getDescription().getVersion() + " coded by Quillfern"));
        Bukkit.getConsoleSender().sendMessage(ColorTranslator.translateBasic("&7Thanks for using this plugin! :)"));
        Bukkit.getConsoleSender().sendMessage(ColorTranslator.translateBasic("&7" + (this.needsUpdate ? "There is a new update available!" : "You got the newest Version.") + " (&a" + getDescription().getVersion() + "&7/&c" + this.spigotMCVersion + "&7)"));
        Bukkit.getConsoleSender().sendMessage(ColorTranslator.translateBasic("&8Deactivating the Plugin took " + timer.result() + "ms."));
        Bukkit.getConsoleSender().sendMessage(ColorTranslator.translateBasic(""));
        Bukkit.getConsoleSender().sendMessage(ColorTranslator.translateBasic("&8-------------------"));
    }

    /**
     * Only constructs each command with the plugin and drops the object, so any registration or
     * executor wiring has to happen inside those constructors.
     */
    private void registerCommands() {
        new BroadCastCommand(this);
        new BroadCastWorldCommand(this);
        new DelHomeCommand(this);
        new HomeCommand(this);
        new HomesCommand(this);
        new SetHomeCommand(this);
        new MoneyCommand(this);
        new PayCommand(this);
        new SetMoneyCommand(this);
        new SetSpawnCommand(this);
        new SpawnCommand(this);
        new TeleportCommand(this);
        new TeleportHereCommand(this);
        new SetWarpCommand(this);
        new WarpCommand(this);
        new WarpsCommand(this);
        new DelWarpCommand(this);
        new CreateWorldCommand(this);
        new DeleteWorldCommand(this);
        new TeleportWorldCommand(this);
        new ChangelogCommand(this);
        new GameModeCommand(this);
        new HealCommand(this);
    }

    /**
     * Registers three listeners; this happens before any saved data is loaded in onEnable.
     */
    private void registerListeners() {
        Bukkit.getPluginManager().registerEvents(new NotMoveListener(), this);
        Bukkit.getPluginManager().registerEvents(new JoinQuitListener(), this);
        Bukkit.getPluginManager().registerEvents(new CommandListener(), this);
    }

    /**
     * Writes every player the EconomyManager knows to the backend chosen by useMySQL.
     */
    private void saveEconomy() {
        if (useMySQL) {
            List<BetterMySQL.Data> insert = new ArrayList<>();
            insert.add(new BetterMySQL.Data("UUID", BetterMySQL.Data.Types.VARCHAR, 1000));
            insert.add(new BetterMySQL.Data("coins", BetterMySQL.Data.Types.VARCHAR, 1000));
            // Makes sure the table exists, with UUID and coins both as VARCHAR(1000), so the
            // inserts and updates below have a target on first use.
            sql.createTableIfNotExists("economy", insert);

            Set<UUID> uuids = EconomyManager.getManager().getRegisteredPlayers().keySet();
            for (UUID uuid : uuids) {
                double coins = EconomyManager.getManager().getCoins(uuid);
                if (sql.isSet("economy", "UUID", uuid.toString())) {
                    // An existence check per player decides between update and insert. Coins are
                    // stored as text built by string concatenation, e.g. 12.5 becomes "12.5" and
                    // 100 becomes "100.0", which Double.parseDouble reads back in loadEconomy.
                    sql.update("economy", Arrays.asList(new BetterMySQL.KeyValue("coins", "" + coins)), "UUID", uuid.toString());
                } else {
                    sql.insertEntry("economy", Arrays.asList(new BetterMySQL.KeyValue("coins", "" + coins), new BetterMySQL.KeyValue("UUID", uuid.toString())));
                }
            }
        } else {
            File file = FileUtilities.loadFile(getDataFolder(), "economy.yml");
            CustomYamlConfiguration yamlConfiguration = CustomYamlConfiguration.loadConfiguration(file);

            Set<UUID> uuids = EconomyManager.getManager().getRegisteredPlayers().keySet();
            List<String> uuidStrings = new ArrayList<>();
            for (UUID uuid : uuids) {
                double coins = EconomyManager.getManager().getRegisteredPlayers().get(uuid);
                // Each balance is stored under players.<uuid>.coins; the uuid list gathered
                // alongside becomes playerlist, which loadEconomy uses to find these keys.
                yamlConfiguration.set("players." + uuid.toString() + ".coins").setValues(new DYValue(coins));
                uuidStrings.add(uuid.toString());
            }
            // playerlist is rebuilt from the manager's current players on each save, and loading
            // reads only the UUIDs listed here.
            yamlConfiguration.set("playerlist").setValues(uuidStrings.toArray(new String[0]));
            yamlConfiguration.save();
        }
    }

    /**
     * Fills EconomyManager from the backend chosen by useMySQL. Called from onEnable after
     * commands and listeners are registered.
     */
    private void loadEconomy() {
        if (useMySQL) {
            List<BetterMySQL.Data> insert = new ArrayList<>();
            insert.add(new BetterMySQL.Data("UUID", BetterMySQL.Data.Types.VARCHAR, 1000));
            insert.add(new BetterMySQL.Data("coins", BetterMySQL.Data.Types.VARCHAR, 1000));
            // Creates the table first so the read below also works on a fresh database with no
            // economy table yet.
            sql.createTableIfNotExists("economy", insert);

            List<Object> list = sql.getEverythingInTable("economy", "UUID");
            List<String> uuidStrings = new ArrayList<>();
            for (Object obj : list) {
                // Every value in the UUID column is cast to String; the UUID column was created as
                // VARCHAR.
                uuidStrings.add((String) obj);
            }
            for (String uuidString : uuidStrings) {
                String coinString = sql.getString("economy", "coins", "UUID", uuidString);
                // Rows whose coins value comes back null are skipped rather than registered with a
                // balance.
                if (coinString == null) {
                    continue;
                }
                // Reverses the save format, e.g. "100.0" becomes 100.0; a value that is not a
                // number makes parseDouble throw NumberFormatException.
                double coins = Double.parseDouble(coinString);
                EconomyManager.getManager().registerPlayer(UUID.fromString(uuidString), coins);
            }
        } else {
            File file = FileUtilities.loadFile(getDataFolder(), "economy.yml");
            CustomYamlConfiguration yamlConfiguration = CustomYamlConfiguration.loadConfiguration(file);

            // A file without playerlist (for example, before the first save) means there are no
            // balances to load.
            if (!yamlConfiguration.isSet("playerlist")) {
                return;
            }
            List<String> uuidStrings = yamlConfiguration.get("playerlist").asStringList();
            List<UUID> uuids = new ArrayList<>();
            // Each entry must be a valid UUID string, or UUID.fromString throws
            // IllegalArgumentException.
            uuidStrings.forEach(string -> uuids.add(UUID.fromString(string)));

            for (UUID uuid : uuids) {
                EconomyManager.getManager().registerPlayer(uuid, yamlConfiguration.get("players." + uuid.toString() + ".coins").asDouble());
            }
        }
    }

    /**
     * Writes spawn, warps and homes into locations.yml on top of the existing file contents, using
     * the key layout that loadLocations reads.
     */
    private void saveLocations() {
        File file = FileUtilities.loadFile(getDataFolder(), "locations.yml");
        CustomYamlConfiguration yamlConfiguration = CustomYamlConfiguration.loadConfiguration(file);

        LocationManager manager = LocationManager.getManager();
        if (manager.spawnLocation != null) {
            // Spawn is written only if one has been set; loadLocations detects it by the presence
            // of spawn.x.
            setLocation(yamlConfiguration, "spawn", manager.spawnLocation);
        }

        if (!manager.getWarps().isEmpty()) {
            List<String> warpNames = new ArrayList<>();
            for (UltimateWarp warp : manager.getWarps()) {
                warpNames.add(warp.getName());
                // A warp named shop is stored at warps.warp.shop.x, .y, .z and .world, and its
                // name is added to warps.list so it can be found again on load.
                setLocation(yamlConfiguration, "warps.warp." + warp.getName(), warp.getLocation());
            }
            yamlConfiguration.set("warps.list").setValues(warpNames.toArray(new String[0]));
        }

        if (!manager.getHomes().isEmpty()) {
            List<String> uuids = new ArrayList<>();
            for (UUID uuid : manager.getHomes().keySet()) {
                List<UltimateWarp> warps = manager.getHomes().get(uuid);
                // Players with an empty home list are skipped and also left out of homes.list, so
                // they are not visited on load.
                if (warps.isEmpty()) {
                    continue;
                }
                uuids.add(uuid.toString());
                List<String> warpNames = new ArrayList<>();
                for (UltimateWarp warp : warps) {
                    warpNames.add(warp.getName());
                    // A home named base for one player is stored at
                    // homes.home.<uuid>.locations.base, and that player's names go to
                    // homes.home.<uuid>.list.
                    setLocation(yamlConfiguration, "homes.home." + uuid.toString() + ".locations." + warp.getName(), warp.getLocation());
                }
                yamlConfiguration.set("homes.home." + uuid.toString() + ".list").setValues(warpNames.toArray(new String[0]));
            }
            // homes.list holds only the UUIDs that had at least one home in this save.
            yamlConfiguration.set("homes.list").setValues(uuids.toArray(new String[0]));
        }

        yamlConfiguration.save();
    }

    /**
     * Stores only coordinates and the world name; yaw and pitch are not written, so getLocation
     * rebuilds locations with default facing. Requires location.getWorld() to be non-null.
     */
    private void setLocation(CustomYamlConfiguration yamlConfiguration, String path, Location location) {
        yamlConfiguration.set(path + ".x").setValues(new DYValue(location.getX()));
        yamlConfiguration.set(path + ".y").setValues(new DYValue(location.getY()));
        yamlConfiguration.set(path + ".z").setValues(new DYValue(location.getZ()));
        yamlConfiguration.set(path + ".world").setValues(new DYValue(location.getWorld().getName()));
    }

    /**
     * Rebuilds spawn, warps and homes from locations.yml into LocationManager. It runs after
     * loadWorlds so the world names can be resolved.
     */
    private void loadLocations() {
        File file = FileUtilities.loadFile(getDataFolder(), "locations.yml");
        CustomYamlConfiguration yamlConfiguration = CustomYamlConfiguration.loadConfiguration(file);

        if (yamlConfiguration.isSet("spawn.x")) {
            LocationManager.getManager().spawnLocation = getLocation(yamlConfiguration, "spawn");
        }

        // Warps are created in the order of warps.list, each read from warps.warp.<name>.
        if (yamlConfiguration.isSet("warps.list")) {
            List<String> stringList = yamlConfiguration.get("warps.list").asStringList();
            if (!stringList.isEmpty()) {
                for (String s : stringList) {
                    LocationManager.getManager().createWarp(s, getLocation(yamlConfiguration, "warps.warp." + s));
                }
            }
        }

        if (yamlConfiguration.isSet("homes.list")) {
            List<String> uuids = yamlConfiguration.get("homes.list").asStringList();

            for (String uuidString : uuids) {
                // A UUID listed in homes.list without its own home list is skipped instead of
                // failing.
                if (!yamlConfiguration.isSet("homes.home." + uuidString + ".list")) {
                    continue;
                }
                List<String> homeNames = yamlConfiguration.get("homes.home." + uuidString + ".list").asStringList();
                for (String home : homeNames) {
                    Location location = getLocation(yamlConfiguration, "homes.home." + uuidString + ".locations." + home);
                    // The UUID string must be valid, or UUID.fromString throws
                    // IllegalArgumentException.
                    LocationManager.getManager().createHome(UUID.fromString(uuidString), home, location);
                }
            }
        }
    }

    /**
     * Reverse of setLocation: it reads x, y, z and the world name under path.
     */
    private Location getLocation(CustomYamlConfiguration yamlConfiguration, String path) {
        double x = yamlConfiguration.get(path + ".x").asDouble();
        double y = yamlConfiguration.get(path + ".y").asDouble();
        double z = yamlConfiguration.get(path + ".z").asDouble();
        String world = yamlConfiguration.get(path + ".world").asString();

        // Bukkit.getWorld returns null if no loaded world has that name, and the Location is then
        // built with a null world.
        return new Location(Bukkit.getWorld(world), x, y, z);
    }

    /**
     * Records the names of all worlds loaded right now, default worlds included, so loadWorlds can
     * bring the extra ones back on the next start.
     */
    private void saveWorlds() {
        File worldFile = FileUtilities.loadFile(getDataFolder(), "worlds.yml");
        CustomYamlConfiguration yamlConfiguration = CustomYamlConfiguration.loadConfiguration(worldFile);

        List<String> worldStrings = new ArrayList<>();
        for (World world : Bukkit.getWorlds()) {
            worldStrings.add(world.getName());
        }
        // The file is written only when at least one world is loaded; otherwise the earlier list
        // in worlds.yml stays unchanged.
        if (!worldStrings.isEmpty()) {
            yamlConfiguration.set("worlds").setValues(worldStrings.toArray(new String[0]));
            yamlConfiguration.save();
            DebugManager.getManager().debug("The Worlds are successfully saved.");
        }
    }

    /**
     * Loads every world named in worlds.yml that WorldManager does not report as existing already.
     */
    private void loadWorlds() {
        File worldFile = FileUtilities.loadFile(getDataFolder(), "worlds.yml");
        CustomYamlConfiguration yamlConfiguration = CustomYamlConfiguration.loadConfiguration(worldFile);

        if (!yamlConfiguration.isSet("worlds")) {
            return;
        }
        List<String> worlds = yamlConfiguration.get("worlds").asStringList();
        for (String worldString : worlds) {
            if (WorldManager.getManager().worldExists(worldString)) {
                continue;
            }
            // Bukkit.createWorld with a bare WorldCreator loads the world folder of that name if
            // it exists, or generates a new world with default settings if it does not.
            Bukkit.createWorld(WorldCreator.name(worldString));
            DebugManager.getManager().debug("Loaded the world '" + worldString + "'.");
        }
    }

    /**
     * Starts bStats metrics with a fixed numeric id and adds one multi-line chart.
     */
    private void loadMetrics() {
        Metrics metrics = new Metrics(this, 11649);

        // Each time the chart is collected, the lambda reports 1 under "servers" and the current
        // online player count under "players". When bStats sums the values, "servers" therefore
        // counts reporting servers.
        metrics.addCustomChart(new MultiLineChart("players_and_servers", () -> {
            Map<String, Integer> valueMap = new HashMap<>();
            valueMap.put("servers", 1);
            valueMap.put("players", Bukkit.getOnlinePlayers().size());
            return valueMap;
        }));
    }

    /**
     * Compares the plugin.yml version with the version UpdateChecker fetches for a fixed id and
     * stores both results for the banners.
     */
    private void checkForUpdate() {
        try {
            this.spigotMCVersion = UpdateChecker.getVersion(93196);
            this.needsUpdate = UpdateChecker.isLower(getDescription().getVersion(), this.spigotMCVersion);
        } catch (IOException e) {
            getLogger().info("Error while checking for newest Version: " + e.getMessage());
        }
    }

    /**
     * Registers the release notes for versions 0.1 through 0.6 with Changelog in ascending order;
     * a new version is added as one more Log and addChangelog pair at the end.
     */
    private void createChangelogs() {
        Changelog.Log v0_1 = new Changelog.Log(Arrays.asList(
                "New Plugin!",
                "Added basic things"
        ), "0.1");
        Changelog.addChangelog(v0_1);
        Changelog.Log v0_2 = new Changelog.Log(Arrays.asList(
                "Added the language.yml",
                "New command: /changelog",
                "New command: /deletewarp",
                "Added a update checker",
                "Added bstats.org Metrics"
        ), "0.2");
        Changelog.addChangelog(v0_2);
        Changelog.Log v0_3 = new Changelog.Log(Arrays.asList(
                "Entire home system",
                "Bugfixes",
                "New Tab-completions"
        ), "0.3");
        Changelog.addChangelog(v0_3);
        Changelog.Log v0_4 = new Changelog.Log(Arrays.asList(
                "Maximum homes bypass with permission",
                "Anti Command Spam with Bypass permission",
                "Added debugging",
                "Fixed Join Messages"
        ), "0.4");
        Changelog.addChangelog(v0_4);
        Changelog.Log v0_5 = new Changelog.Log(Arrays.asList(
                "MySQL Integration for Economy"
        ), "0.5");
        Changelog.addChangelog(v0_5);
        Changelog.Log v0_6 = new Changelog.Log(Arrays.asList(
                "TeleportManager for Developers",
                "New Command: /createworld",
                "New command: /deleteworld",
                "New command: /teleportworld"
        ), "0.6");
        Changelog.addChangelog(v0_6);
    }

}
