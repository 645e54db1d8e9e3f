// Stand-in for Bukkit's static entry point: holds the stand-in server.
package org.bukkit;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public final class Bukkit {

	private static Server server;

	public static Server getServer() { return server; }

	static void setServer(Server server) { Bukkit.server = server; }

	/**
	 * Drops the holder, which Bukkit's created inventory keeps.
	 */
	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(InventoryType.CHEST, size, title);
	}

}
