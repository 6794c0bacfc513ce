// Stand-in for the Bukkit server (stubs/): keeps the listeners and hands them events.
package standin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

final class StandInPluginManager implements PluginManager {
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    void callEvent(Event event) {
        for (Listener listener : listeners) {
            // This stub runs handlers in reflection order and ignores EventHandler's priority and
            // ignoreCancelled, both of which Bukkit honours.
            for (Method method : listener.getClass().getMethods()) {
                if (!method.isAnnotationPresent(EventHandler.class) || method.getParameterCount() != 1
                        || !method.getParameterTypes()[0].isAssignableFrom(event.getClass())) {
                    continue;
                }
                try {
                    method.setAccessible(true);
                    method.invoke(listener, event);
                } catch (InvocationTargetException e) {
                    e.getCause().printStackTrace();
                } catch (ReflectiveOperationException | RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
