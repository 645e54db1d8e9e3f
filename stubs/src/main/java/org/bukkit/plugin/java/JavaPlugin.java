// Stand-in for Bukkit's JavaPlugin: the plugin's server, data folder and config.yml.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

	private static final Map<Class<?>, JavaPlugin> plugins = new HashMap<>();

	private Server server;
	private File dataFolder;
	private FileConfiguration config;

	protected JavaPlugin() { plugins.put(getClass(), this); }

	public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) { return clazz.cast(plugins.get(clazz)); }

	// Called by the server that loads the plugin.
	public void init(Server server, File dataFolder) {
		this.server = server;
		this.dataFolder = dataFolder;
	}

	public Server getServer() { return server; }

	public void onEnable() {}

	public void onDisable() {}

	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (file.exists()) return;
		dataFolder.mkdirs();
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Reads only the file; Bukkit's reloadConfig also sets the jar's config.yml as defaults for
	 * missing keys.
	 */
	public void reloadConfig() { config = new FileConfiguration(new File(dataFolder, "config.yml")); }

	public FileConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

}
