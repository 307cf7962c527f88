// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;
import java.io.*;
import java.util.List;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.*;
public class JavaPlugin {
    final YamlConfiguration description = resource("plugin.yml");
    final File configFile = new File("plugins/" + getName(), "config.yml");
    final Command command = new Command();
    /**
     * Bundled copy, unlike Bukkit's read of the data-folder file.
     */
    YamlConfiguration config = resource("config.yml");
    public static YamlConfiguration resource(String name) { return YamlConfiguration.loadConfiguration(new InputStreamReader(JavaPlugin.class.getResourceAsStream("/" + name))); }
    public void onEnable() {}
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) { return null; }
    public JavaPlugin getDescription() { return this; }
    /**
     * All declared names share one Command, unlike Bukkit.
     */
    public Command getCommand(String name) { return description.contains("commands." + name) ? command : null; }
    public YamlConfiguration getConfig() { return config; }
    public void saveDefaultConfig() { configFile.getParentFile().mkdirs(); if (!configFile.exists()) try { resource("config.yml").save(configFile); } catch (IOException e) { throw new UncheckedIOException(e); } }
    /**
     * No bundled defaults, unlike Bukkit.
     */
    public void reloadConfig() { config = YamlConfiguration.loadConfiguration(configFile); }
    public String getName() { return description.getString("name"); }
    public String getVersion() { return description.getString("version"); }
    public String getWebsite() { return description.getString("website"); }
    public String getFullName() { return getName() + " v" + getVersion(); }
}
