// Stand-in for Bukkit's ShulkerBox block state, as an item's meta holds it.
package org.bukkit.block;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

public class ShulkerBox {

	private final Inventory inventory = new Inventory(InventoryType.SHULKER_BOX, 27, "Shulker Box");

	public Inventory getInventory() { return inventory; }

	// The state belongs to an item, not to a block in a world, so there is nothing to update.
	public boolean update() { return true; }

	public ShulkerBox copy() {
		ShulkerBox copy = new ShulkerBox();
		copy.inventory.setContents(inventory.getContents());
		return copy;
	}

}
