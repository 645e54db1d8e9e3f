// Stand-in for Bukkit's BukkitRunnable: a task the server runs on a later tick.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

	public void runTaskLater(JavaPlugin plugin, long delay) { plugin.getServer().scheduleTask(this, delay); }

}
