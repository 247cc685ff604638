// Stand-in for Bukkit's potion effect types: one shared instance per game id 1 to 33.
package org.bukkit.potion;

public class PotionEffectType {
  private static final PotionEffectType[] TYPES = new PotionEffectType[34];
  private final int id;

  static {
    for (int id = 1; id < TYPES.length; id++)
      TYPES[id] = new PotionEffectType(id);
  }

  public static final PotionEffectType POISON = TYPES[19];

  private PotionEffectType(int id) {
    this.id = id;
  }

  /** Null for 0 and for any id the game lacks. */
  public static PotionEffectType getById(int id) {
    return id > 0 && id < TYPES.length ? TYPES[id] : null;
  }

  @Override
  public String toString() {
    return String.valueOf(id);
  }
}
