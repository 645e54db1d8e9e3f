/*
 * Declares a Bukkit CommandExecutor subtype that restates onCommand with the same signature.
 */
package com.gitlab.lanverex.shulkerboxpreview.util;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public interface CommandHandler extends CommandExecutor {

    boolean onCommand(CommandSender sender, Command command, String label, String[] args);

}
