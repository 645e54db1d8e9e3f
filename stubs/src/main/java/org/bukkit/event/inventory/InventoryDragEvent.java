// Stand-in for Bukkit's InventoryDragEvent: the cursor's item dragged onto the view's top inventory.
package org.bukkit.event.inventory;

import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryDragEvent extends InventoryInteractEvent {

	private final ItemStack cursor;

	public InventoryDragEvent(InventoryView view, ItemStack cursor) {
		super(view);
		this.cursor = cursor;
	}

	public ItemStack getCursor() { return cursor; }

}
