/*
 * Handles the reload command: rereads config.yml through Configuration, rewriting the default file
 * if it was deleted, then confirms to the sender.
 */
package com.gitlab.lanverex.shulkerboxpreview.commands;

import com.gitlab.lanverex.shulkerboxpreview.Main;
import com.gitlab.lanverex.shulkerboxpreview.util.CommandHandler;
import com.gitlab.lanverex.shulkerboxpreview.util.Configuration;
import com.gitlab.lanverex.shulkerboxpreview.util.StringUtil;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class CommandReload implements CommandHandler {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		Configuration.load(Main.getInstance());
		sender.sendMessage(StringUtil.colorize("&aConfig reloaded."));
		// True tells Bukkit the command was handled, so no usage text is sent.
		return true;
	}

}
