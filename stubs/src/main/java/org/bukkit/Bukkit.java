// Stand-in for Bukkit's static access to the running server.
package org.bukkit;

public class Bukkit {
  public static Server getScheduler() {
    return Server.running;
  }
}
