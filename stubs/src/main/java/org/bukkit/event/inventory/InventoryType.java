// Stand-in for Bukkit's InventoryType.
package org.bukkit.event.inventory;

public enum InventoryType {
	PLAYER, CRAFTING, CHEST, SHULKER_BOX
}
