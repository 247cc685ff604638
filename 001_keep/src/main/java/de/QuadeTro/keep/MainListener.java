/*
 * Keeps a player's active potion effects across death. On death the effects are stored under the
 * player's name. On respawn, for players with the Keep.Inv permission, a delayed main-thread task
 * re-applies them and then drops the stored entry.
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

public class MainListener implements Listener
{
  /**
   * Keyed by player name; every death writes an entry, and only the respawn task removes it.
   */
  private Map<String, Collection<PotionEffect>> deadPlayersPotEffects = new HashMap<>();

  @EventHandler
  public void death(PlayerDeathEvent event)
  {
    // A second death before the task runs overwrites the earlier collection.
    this.deadPlayersPotEffects.put(event.getEntity().getName(), event.getEntity().getActivePotionEffects());
  }

  @EventHandler
  public void respawn(PlayerRespawnEvent event)
  {
    final Player p = event.getPlayer();
    if (p.hasPermission("Keep.Inv")) {
      // Restore the stored effects a few ticks after respawn, dropping poison
      Bukkit.getScheduler().scheduleSyncDelayedTask(keep.plugin, new Runnable() {
        @Override
        public void run() {
          // Runs on the main server thread ten ticks after the respawn event.
          p.addPotionEffects(MainListener.this.deadPlayersPotEffects.get(p.getName()));
          p.removePotionEffect(PotionEffectType.POISON);
          // Clearing the entry stops a later respawn from re-applying these effects.
          MainListener.this.deadPlayersPotEffects.remove(p.getName());
        }

      }
      , 10L);
    }
  }
}
