/*
 * Turns '&' colour codes into the '§' codes that chat shows.
 */
package com.gitlab.lanverex.shulkerboxpreview.util;

import org.bukkit.ChatColor;

public final class StringUtil {

	public static String colorize(String text) {
		return ChatColor.translateAlternateColorCodes('&', text);
	}

}
