// Stand-in for the Bukkit server (stubs/): the server; loads plug-ins and plays input lines.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
    private final File folder;
    private final List<String> output = Collections.synchronizedList(new ArrayList<>());
    private final StandInScheduler scheduler = new StandInScheduler();
    private final StandInPluginManager pluginManager = new StandInPluginManager();
    private final StandInConsole console = new StandInConsole(this::print);
    private final List<World> worlds = new CopyOnWriteArrayList<>();
    private final List<StandInPlayer> online = new CopyOnWriteArrayList<>();
    private final Set<String> joinedBefore = new HashSet<>();
    private final Map<String, Set<String>> permissions = new HashMap<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final List<PluginCommand> commands = new ArrayList<>();
    private final World mainWorld;
    private boolean stopped;

    public StandInServer(File folder) {
        this(folder, "world");
    }

    /** A server whose main world has another name, as level-name sets it in a real server's server.properties. */
    public StandInServer(File folder, String mainWorldName) {
        this.folder = folder;
        new File(folder, "plugins").mkdirs();
        this.mainWorld = createWorld(WorldCreator.name(mainWorldName));
        Bukkit.setServer(this);
    }

    public JavaPlugin load(File jarOrClassesDir) {
        try {
            PluginClassLoader loader = new PluginClassLoader(jarOrClassesDir, StandInServer.class.getClassLoader());
            URL pluginYml = loader.findResource("plugin.yml");
            if (pluginYml == null) {
                throw new IllegalArgumentException("No plugin.yml in " + jarOrClassesDir);
            }
            Map<?, ?> yaml;
            try (InputStream in = pluginYml.openStream()) {
                yaml = new Yaml().load(in);
            }
            PluginDescriptionFile description = new PluginDescriptionFile(String.valueOf(yaml.get("name")),
                    String.valueOf(yaml.get("version")), String.valueOf(yaml.get("main")));
            List<PluginCommand> own = new ArrayList<>();
            if (yaml.get("commands") instanceof Map<?, ?> declared) {
                declared.forEach((name, properties) -> {
                    PluginCommand command = new PluginCommand(String.valueOf(name));
                    Object aliases = properties instanceof Map<?, ?> map ? map.get("aliases") : null;
                    if (aliases != null) {
                        List<?> list = aliases instanceof List<?> given ? given : List.of(aliases);
                        command.setAliases(list.stream().map(String::valueOf).toList());
                    }
                    own.add(command);
                });
            }
            JavaPlugin plugin = loader.loadClass(description.getMain()).asSubclass(JavaPlugin.class)
                    .getDeclaredConstructor().newInstance();
            plugin.init(description, new File(new File(folder, "plugins"), description.getName()), own);
            plugins.add(plugin);
            commands.addAll(own);
            // Unlike a real server, onLoad is never called and each plug-in is enabled as soon as
            // it is loaded, so its onEnable runs before later jars are even loaded.
            plugin.setEnabled(true);
            plugin.onEnable();
            return plugin;
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Could not load " + jarOrClassesDir, e);
        }
    }

    public void handle(String line) {
        scheduler.tick();
        String text = line.strip();
        String[] words = text.split("\\s+");
        String first = words[0] + " " + words.length;
        try {
            if (text.equals("stop")) {
                stop();
            } else if (first.equals("join 2")) {
                join(words[1]);
            } else if (first.equals("quit 2")) {
                quit(words[1]);
            } else if (first.equals("op 2")) {
                permissionsOf(words[1]).add("*");
            } else if (first.equals("perm 3")) {
                permissionsOf(words[1]).add(words[2]);
            } else if (first.equals("move 5")) {
                move(words);
            } else if (first.equals("wait 2")) {
                waitTicks(Math.round(Double.parseDouble(words[1]) * 20));
            } else if (text.startsWith("/")) {
                dispatch(console, text.substring(1));
            } else if (words.length >= 3 && words[1].equals("tab") && words[2].startsWith("/")) {
                tab(words[0], line.substring(line.indexOf('/') + 1));
            } else if (words.length >= 2 && words[1].startsWith("/")) {
                playerCommand(words[0], text.substring(text.indexOf('/')));
            } else {
                print("Unknown line: " + text);
            }
        } catch (NumberFormatException e) {
            print("Unknown line: " + text);
        }
    }

    public List<String> output() {
        return List.copyOf(output);
    }

    public Player player(String name) {
        return online.stream().filter(player -> player.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public void callEvent(Event event) {
        pluginManager.callEvent(event);
    }

    public void stop() {
        if (stopped) {
            return;
        }
        stopped = true;
        // Plug-ins are disabled here in the order they were loaded, while a real server disables
        // them in reverse order.
        for (JavaPlugin plugin : plugins) {
            try {
                plugin.onDisable();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            plugin.setEnabled(false);
        }
        Bukkit.setServer(null);
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public StandInConsole getConsoleSender() {
        return console;
    }

    public StandInPluginManager getPluginManager() {
        return pluginManager;
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return Collections.unmodifiableList(online);
    }

    public List<World> getWorlds() {
        return List.copyOf(worlds);
    }

    public World createWorld(WorldCreator creator) {
        World world = worlds.stream().filter(w -> w.getName().equals(creator.name())).findFirst().orElse(null);
        if (world == null) {
            File worldFolder = new File(folder, creator.name());
            worldFolder.mkdirs();
            world = new StandInWorld(creator.name(), worldFolder);
            worlds.add(world);
        }
        return world;
    }

    // As a real server, it keeps the main world and a world with a player in it loaded.
    public boolean unloadWorld(World world) {
        if (world == mainWorld || online.stream().anyMatch(player -> player.getWorld() == world)) {
            return false;
        }
        return worlds.remove(world);
    }

    private void print(String line) {
        System.out.println(line);
        output.add(line);
    }

    private Set<String> permissionsOf(String name) {
        return permissions.computeIfAbsent(name.toLowerCase(Locale.ROOT), key -> new HashSet<>());
    }

    private StandInPlayer online(String name) {
        StandInPlayer player = (StandInPlayer) player(name);
        if (player == null) {
            print("Not online: " + name);
        }
        return player;
    }

    private void join(String name) {
        if (player(name) != null) {
            print("Already online: " + name);
            return;
        }
        boolean playedBefore = !joinedBefore.add(name.toLowerCase(Locale.ROOT));
        StandInPlayer player = new StandInPlayer(name, mainWorld.getSpawnLocation(), playedBefore, permissionsOf(name),
                this::print);
        online.add(player);
        PlayerJoinEvent event = new PlayerJoinEvent(player);
        callEvent(event);
        broadcast(event.getJoinMessage());
    }

    private void quit(String name) {
        Player player = online(name);
        if (player != null) {
            PlayerQuitEvent event = new PlayerQuitEvent(player);
            callEvent(event);
            online.remove(player);
            broadcast(event.getQuitMessage());
        }
    }

    private void broadcast(String message) {
        if (message != null) {
            online.forEach(player -> player.sendMessage(message));
        }
    }

    private void move(String[] words) {
        StandInPlayer player = online(words[1]);
        if (player != null) {
            Location from = player.getLocation();
            Location to = new Location(from.getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]),
                    Double.parseDouble(words[4]), from.getYaw(), from.getPitch());
            callEvent(new PlayerMoveEvent(player, from, to));
            // The player ends at the parsed point even if a listener cancels the event or changes
            // its destination, while on a real server cancelling keeps the player where it was.
            player.setLocation(to);
        }
    }

    private void waitTicks(long ticks) {
        for (long i = 0; i < ticks; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            scheduler.tick();
        }
    }

    private void playerCommand(String name, String message) {
        Player player = online(name);
        if (player != null) {
            PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, message);
            callEvent(event);
            if (!event.isCancelled()) {
                // The original message is dispatched even if a listener changed it with
                // setMessage, while Bukkit runs the event's final message.
                dispatch(player, message.substring(1));
            }
        }
    }

    private PluginCommand find(String label) {
        return commands.stream().filter(command -> command.getName().equalsIgnoreCase(label)).findFirst()
                .or(() -> commands.stream()
                        .filter(command -> command.getAliases().stream().anyMatch(label::equalsIgnoreCase)).findFirst())
                .orElse(null);
    }

    private void dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.strip().split("\\s+");
        String label = words[0].toLowerCase(Locale.ROOT);
        PluginCommand command = find(label);
        if (command == null) {
            sender.sendMessage("Unknown command");
        } else if (command.getExecutor() != null) {
            try {
                // The boolean result is ignored here, while Bukkit sends the command's usage
                // message when onCommand returns false.
                command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private void tab(String name, String commandLine) {
        Player player = online(name);
        if (player == null) {
            return;
        }
        String[] parts = commandLine.split(" ", -1);
        String label = parts[0].toLowerCase(Locale.ROOT);
        PluginCommand command = find(label);
        List<String> offered = null;
        if (command != null && command.getTabCompleter() != null) {
            try {
                offered = command.getTabCompleter()
                        .onTabComplete(player, command, label, Arrays.copyOfRange(parts, 1, parts.length));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // Player names are offered as soon as the completer is missing or gives null, while Bukkit
        // first asks the executor when that executor is also a TabCompleter.
        if (offered == null) {
            String last = parts[parts.length - 1].toLowerCase(Locale.ROOT);
            offered = online.stream().map(Player::getName)
                    .filter(playerName -> playerName.toLowerCase(Locale.ROOT).startsWith(last))
                    .sorted(String.CASE_INSENSITIVE_ORDER).toList();
        }
        print("[" + player.getName() + "] * tab: " + String.join(", ", offered));
    }

    public static void main(String[] args) throws IOException {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        StandInServer server = new StandInServer(new File("").getAbsoluteFile());
        File[] jars = new File(server.folder, "plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        if (jars != null) {
            // Jars load in file-name order only, since depend and softdepend in plugin.yml are
            // never read, unlike a real server, which orders plug-ins by their dependencies.
            Arrays.sort(jars);
            for (File jar : jars) {
                try {
                    server.load(jar);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !server.stopped; line = in.readLine()) {
            if (!line.isBlank()) {
                try {
                    server.handle(line.stripLeading());
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        server.stop();
        System.exit(0);
    }
}
