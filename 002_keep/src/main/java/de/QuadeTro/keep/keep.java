/*
 * Plugin entry point that publishes itself in a static field, writes seven effect-id defaults into
 * the config, saves it, and then registers the listener.
 */
package de.QuadeTro.keep;

import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

public class keep extends JavaPlugin {
	private Logger log = Logger.getLogger("Minecraft");
	/**
	 * Set in onEnable; the listener reads the config through it.
	 */
	public static keep plugin;

	@Override
	public void onEnable() {
		plugin = this;
		reloadConfig();
			
		this.getConfig().options().header("0 is for no Effect to Disable");
		this.getConfig().addDefault("keep.lost1", 0);
		this.getConfig().addDefault("keep.lost2", 0);
		this.getConfig().addDefault("keep.lost3", 0);
		this.getConfig().addDefault("keep.lost4", 0);
		this.getConfig().addDefault("keep.lost5", 0);
		this.getConfig().addDefault("keep.lost6", 0);
		this.getConfig().addDefault("keep.lost7", 0);
		
		// Missing keys get their default on save; values already in the file are kept.
		getConfig().options().copyDefaults(true); 
		saveConfig();
		log.info("[KeepPotionsOnDeath] Enabled! - Version: " + getDescription().getVersion());
		
		getServer().getPluginManager().registerEvents(new MainListener() , this);
	}
	

	@Override
	public void onDisable() {
		log.info("[KeepPotionsOnDeath] Disabled! - Version: "
				+ getDescription().getVersion());
	}
}
