/*
 * Records each dying player's active potion effects by name and, when a player holding the
 * "Keep.Inv" permission respawns, reapplies them in a delayed task and then strips the effect
 * types configured under keep.lost1 to keep.lost7. The map is the only state shared by the two
 * handlers, and a death must come before the respawn that reads its entry. Only the delayed task
 * removes an entry.
 */
package de.QuadeTro.keep;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class MainListener implements Listener {

	/**
	 * Keyed by player name; a later death overwrites the earlier collection.
	 */
	private Map<String, Collection<PotionEffect>> deadPlayersPotEffects = new HashMap<String, Collection<PotionEffect>>();

	public MainListener() {

	}

	@EventHandler
	public void death(final PlayerDeathEvent event) {
		deadPlayersPotEffects.put(event.getEntity().getName(), event
				.getEntity().getActivePotionEffects());
	}

	@EventHandler
	public void respawn(final PlayerRespawnEvent event) {
		final Player p = event.getPlayer();
		// Players without the permission get nothing restored, and their map entry stays until
		// their next death replaces it.
		if (p.hasPermission("Keep.Inv")) {
			// The task runs on the main server thread 10 ticks after the respawn event, reading
			// config through the static plugin instance.
			Bukkit.getScheduler().scheduleSyncDelayedTask(keep.plugin, new Runnable() {
				@Override
				public void run() {
					
					// Effects are restored before the configured types are removed, so a
					// configured type is dropped even if it was active at death.
					p.addPotionEffects(deadPlayersPotEffects.get(p.getName()));
					
					@SuppressWarnings("deprecation")
					PotionEffectType PotEff1 = PotionEffectType.getById(keep.plugin.getConfig().getInt(
					"keep.lost1"));
					@SuppressWarnings("deprecation")
					PotionEffectType PotEff2 = PotionEffectType.getById(keep.plugin.getConfig().getInt(
					"keep.lost2"));
					@SuppressWarnings("deprecation")
					PotionEffectType PotEff3 = PotionEffectType.getById(keep.plugin.getConfig().getInt(
					"keep.lost3"));
					@SuppressWarnings("deprecation")
					PotionEffectType PotEff4 = PotionEffectType.getById(keep.plugin.getConfig().getInt(
					"keep.lost4"));
					@SuppressWarnings("deprecation")
					PotionEffectType PotEff5 = PotionEffectType.getById(keep.plugin.getConfig().getInt(
					"keep.lost5"));
					@SuppressWarnings("deprecation")
					PotionEffectType PotEff6 = PotionEffectType.getById(keep.plugin.getConfig().getInt(
					"keep.lost6"));
					@SuppressWarnings("deprecation")
					PotionEffectType PotEff7 = PotionEffectType.getById(keep.plugin.getConfig().getInt(
					"keep.lost7"));
					
					// an id of 0 (no effect) yields null and is skipped
					if (PotEff1 != null) p.removePotionEffect(PotEff1);
					if (PotEff2 != null) p.removePotionEffect(PotEff2);
					if (PotEff3 != null) p.removePotionEffect(PotEff3);
					if (PotEff4 != null) p.removePotionEffect(PotEff4);
					if (PotEff5 != null) p.removePotionEffect(PotEff5);
					if (PotEff6 != null) p.removePotionEffect(PotEff6);
					if (PotEff7 != null) p.removePotionEffect(PotEff7);
					
					// Clearing the entry stops a later respawn without a new death from reusing
					// it.
					deadPlayersPotEffects.remove(p.getName());
				}
			}, 10L);
		}
	}
}
