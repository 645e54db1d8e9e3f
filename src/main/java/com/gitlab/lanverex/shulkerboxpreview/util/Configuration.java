package com.gitlab.lanverex.shulkerboxpreview.util;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public final class Configuration {

	private static FileConfiguration config;

	// Writes the default config.yml if it is missing, then reads it anew.
	public static void load(JavaPlugin plugin) {
		plugin.saveDefaultConfig();
		plugin.reloadConfig();
		config = plugin.getConfig();
	}

	public static FileConfiguration get() {
		return config;
	}

}
