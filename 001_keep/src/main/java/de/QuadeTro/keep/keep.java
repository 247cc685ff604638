/*
 * Bukkit plugin entry point that exposes its instance through a static field, logs enabling and
 * disabling, and registers the listener.
 */
package de.QuadeTro.keep;

import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

public class keep extends JavaPlugin
{
  private Logger log = Logger.getLogger("Minecraft");
  public static keep plugin;

  public void onEnable()
  {
    // Assigned before registering the listener, which schedules its delayed tasks against this
    // instance.
    plugin = this;
    this.log.info("[KeepPotionsOnDeath] Enabled! - Version: " + getDescription().getVersion());
    getServer().getPluginManager().registerEvents(new MainListener(), this);
  }

  public void onDisable()
  {
    this.log.info("[KeepPotionsOnDeath] Disabled! - Version: " + getDescription().getVersion());
  }
}
