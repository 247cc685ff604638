// Stand-in for Bukkit's file configuration: flat "path: value" lines, a dotted path is one key.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

public class FileConfiguration {
  private final Properties values = new Properties();
  private final Map<String, Object> defaults = new HashMap<>();
  private String header;
  private boolean copyDefaults;

  public FileConfiguration options() {
    return this;
  }

  public void header(String header) {
    this.header = header;
  }

  public void copyDefaults(boolean copyDefaults) {
    this.copyDefaults = copyDefaults;
  }

  public void addDefault(String path, Object value) {
    defaults.put(path, value);
  }

  /** The file's value, else the default, else 0. */
  public int getInt(String path) {
    Object value = values.containsKey(path) ? values.get(path) : defaults.getOrDefault(path, 0);
    // A stored value that is not a number throws here, unlike Bukkit, which gives 0.
    return Integer.parseInt(value.toString());
  }

  public void load(File file) throws IOException {
    try (Reader reader = new FileReader(file)) {
      values.load(reader);
    }
  }

  public void save(File file) throws IOException {
    Map<String, Object> lines = new TreeMap<>();
    if (copyDefaults)
      lines.putAll(defaults);
    values.forEach((path, value) -> lines.put((String) path, value));
    try (PrintWriter out = new PrintWriter(file)) {
      // A null header prints "# null", unlike Bukkit, which writes no header then.
      out.println("# " + header);
      lines.forEach((path, value) -> out.println(path + ": " + value));
    }
  }
}
