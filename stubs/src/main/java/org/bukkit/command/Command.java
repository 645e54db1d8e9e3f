// Stand-in for Bukkit's Command, here also the PluginCommand that plugin.yml declares.
package org.bukkit.command;

public class Command {

	private CommandExecutor executor;

	public CommandExecutor getExecutor() { return executor; }

	public void setExecutor(CommandExecutor executor) { this.executor = executor; }

}
