// Stand-in for a Bukkit player: a name, granted permission nodes and active potion effects.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player {
  private final String name;
  private final Set<String> permissions = new HashSet<>();
  private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();

  public Player(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public boolean hasPermission(String node) {
    // Only nodes passed to grant count; there is no operator status or permission default as in
    // Bukkit.
    return permissions.contains(node);
  }

  public void grant(String node) {
    permissions.add(node);
  }

  public Collection<PotionEffect> getActivePotionEffects() {
    return new ArrayList<>(effects.values());
  }

  public void addPotionEffect(PotionEffect effect) {
    effects.put(effect.getType(), effect);
  }

  public void addPotionEffects(Collection<PotionEffect> effects) {
    effects.forEach(this::addPotionEffect);
  }

  public void removePotionEffect(PotionEffectType type) {
    effects.remove(type);
  }

  @Override
  public String toString() {
    return name + effects.keySet();
  }
}
