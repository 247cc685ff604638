// Stand-in for Bukkit's plug-in base class.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
  private Server server;
  private PluginDescriptionFile description;
  private FileConfiguration config;

  public void init(Server server, PluginDescriptionFile description) {
    this.server = server;
    this.description = description;
  }

  public void onEnable() {
  }

  public void onDisable() {
  }

  public Server getServer() {
    return server;
  }

  public PluginDescriptionFile getDescription() {
    return description;
  }

  private File configFile() {
    return new File("plugins/" + description.getProperty("name") + "/config.yml");
  }

  public FileConfiguration getConfig() {
    if (config == null)
      reloadConfig();
    return config;
  }

  public void reloadConfig() {
    // Defaults from the jar's config.yml are not loaded here, unlike Bukkit's reloadConfig.
    config = new FileConfiguration();
    try {
      if (configFile().isFile())
        config.load(configFile());
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public void saveConfig() {
    try {
      configFile().getParentFile().mkdirs();
      getConfig().save(configFile());
    } catch (IOException e) {
      // Bukkit logs a failed save instead of throwing.
      throw new UncheckedIOException(e);
    }
  }
}
