// Stand-in for the Bukkit server, its plugin manager and its scheduler; not the Minecraft server.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Server {
  static Server running;
  private final List<Listener> listeners = new ArrayList<>();
  private final Map<Runnable, Long> tasks = new LinkedHashMap<>();

  public Server getPluginManager() {
    return this;
  }

  /**
   * The plugin argument is ignored, unlike Bukkit, which ties each listener to its plug-in.
   */
  public void registerEvents(Listener listener, JavaPlugin plugin) {
    listeners.add(listener);
  }

  public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
    // Scheduling the same Runnable again replaces its delay, and no id is returned, unlike Bukkit,
    // which queues a separate task and returns its id.
    tasks.put(task, delay);
  }

  /**
   * Only public handler methods are found here, unlike Bukkit, which also calls non-public ones.
   */
  void call(Object event) throws Exception {
    for (Listener listener : listeners)
      for (Method method : listener.getClass().getMethods())
        if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
            && method.getParameterTypes()[0].isInstance(event))
          method.invoke(listener, event);
  }

  /** Loads the plug-in jar args[0], then two players with effects args[1..] die and respawn. */
  public static void main(String[] args) throws Exception {
    ClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()},
        Server.class.getClassLoader());
    PluginDescriptionFile description = new PluginDescriptionFile();
    description.load(loader.getResourceAsStream("plugin.yml"));
    JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getProperty("main")).newInstance();
    Server server = running = new Server();
    plugin.init(server, description);
    plugin.onEnable();
    Player steve = new Player("Steve"), alex = new Player("Alex");
    steve.grant("Keep.Inv");
    for (Player player : new Player[] {steve, alex}) {
      for (int i = 1; i < args.length; i++)
        player.addPotionEffect(new PotionEffect(PotionEffectType.getById(Integer.parseInt(args[i]))));
      System.out.println(player);
      server.call(new PlayerDeathEvent(player));
      for (PotionEffect effect : player.getActivePotionEffects())
        player.removePotionEffect(effect.getType());
      server.call(new PlayerRespawnEvent(player));
    }
    for (long tick = 1; tick <= 10; tick++)
      for (Map.Entry<Runnable, Long> task : new ArrayList<>(server.tasks.entrySet()))
        if (task.getValue() <= tick) {
          server.tasks.remove(task.getKey());
          task.getKey().run();
        }
    System.out.println(steve + " " + alex);
    plugin.onDisable();
  }
}
