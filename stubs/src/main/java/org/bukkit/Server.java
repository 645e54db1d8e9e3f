// Stand-in for a Minecraft server: loads the plugin, holds its players, commands and tasks.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private record Task(long due, Runnable task) {}

	private final File pluginsFolder;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Command> commands = new HashMap<>();
	private final List<Task> tasks = new ArrayList<>();
	private long currentTick;

	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
		Bukkit.setServer(this);
	}

	// Reads plugin.yml from the class path, as a server reads it from the plugin's jar.
	public JavaPlugin loadPlugin() throws Exception {
		Map<String, Object> description;
		try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
		if (description.get("commands") instanceof Map<?, ?> declared) {
			declared.keySet().forEach(name -> commands.put((String) name, new Command()));
		}
		plugin.onEnable();
		return plugin;
	}

	public Command getPluginCommand(String name) { return commands.get(name); }

	public PluginManager getPluginManager() { return pluginManager; }

	/**
	 * The name is ignored here, so players carry no name.
	 */
	public Player addPlayer(String name) { return new Player(); }

	public void scheduleTask(Runnable task, long delay) { tasks.add(new Task(currentTick + delay, task)); }

	public void tick() {
		currentTick++;
		List<Task> due = tasks.stream().filter(task -> task.due() <= currentTick).toList();
		tasks.removeAll(due);
		due.forEach(task -> task.task().run());
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		Command command = commands.get(words[0]);
		// No executor set throws here, and false sends no usage; Bukkit falls back to the plugin's
		// onCommand and may send usage.
		return command != null && command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

}
