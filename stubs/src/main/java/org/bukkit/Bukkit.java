// Stand-in for the Bukkit server.
package org.bukkit;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;
/**
 * Both getPluginManager and getScheduler return this one shared object, unlike Bukkit's separate
 * PluginManager and BukkitScheduler.
 */
public class Bukkit {
    static final Bukkit server = new Bukkit();
    record Task(Runnable run, long start, long period) {}
    final List<Listener> listeners = new ArrayList<>();
    final List<Task> tasks = new ArrayList<>();
    long ticks;
    public static Logger getLogger() { return Logger.getGlobal(); }
    public static Bukkit getPluginManager() { return server; }
    public static Bukkit getScheduler() { return server; }
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
    public void runTaskTimer(JavaPlugin plugin, Runnable run, long delay, long period) { tasks.add(new Task(run, ticks + delay, period)); }
    public void tick() { for (Task task : tasks) if (ticks >= task.start && (ticks - task.start) % task.period == 0) task.run.run(); ticks++; }
    public JavaPlugin loadPlugin() throws ReflectiveOperationException { var plugin = (JavaPlugin) Class.forName(JavaPlugin.resource("plugin.yml").getString("main")).getConstructor().newInstance(); plugin.onEnable(); return plugin; }
    /**
     * Handlers run in listener order, ignoring priority and ignoreCancelled, unlike Bukkit.
     */
    public void callEvent(Object event) throws ReflectiveOperationException { for (var listener : listeners) for (var method : listener.getClass().getMethods()) if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event); }
    public static void main(String[] args) throws ReflectiveOperationException { Player steve = new Player("Steve", true, "damagemanager.permissions.*", "damagemanager.permissions.reload"); server.loadPlugin().getCommand("damage").execute(steve, "damage", args); steve.messages.forEach(System.out::println); }
}
