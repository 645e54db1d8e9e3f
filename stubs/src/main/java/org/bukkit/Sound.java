// Stand-in for Bukkit's Sound: the sounds the plugin plays.
package org.bukkit;

public enum Sound {
	BLOCK_SHULKER_BOX_OPEN, BLOCK_SHULKER_BOX_CLOSE
}
