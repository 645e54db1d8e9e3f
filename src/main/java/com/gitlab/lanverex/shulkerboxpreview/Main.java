/*
 * Starts the plugin by loading the configuration first, then binding the sbp-reload command to
 * CommandReload and registering the shulker box click listener.
 */
package com.gitlab.lanverex.shulkerboxpreview;

import com.gitlab.lanverex.shulkerboxpreview.commands.CommandReload;
import com.gitlab.lanverex.shulkerboxpreview.listeners.ShulkerBoxClickListener;
import com.gitlab.lanverex.shulkerboxpreview.util.Configuration;

import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {

	@Override
	public void onEnable() {
		Configuration.load(this);
		getServer().getPluginCommand("sbp-reload").setExecutor(new CommandReload());
		getServer().getPluginManager().registerEvents(new ShulkerBoxClickListener(), this);
	}

	@Override
	public void onDisable() {

	}

	public static Main getInstance() {
		// Returns the instance Bukkit holds for this plugin class; the listener uses it as the
		// owner of its delayed task.
		return getPlugin(Main.class);
	}

}
