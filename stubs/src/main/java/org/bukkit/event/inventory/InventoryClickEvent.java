// Stand-in for Bukkit's InventoryClickEvent.
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryInteractEvent {

	private final Inventory clickedInventory;
	private final int slot;
	private final ClickType click;
	private final ItemStack cursor;

	/**
	 * Takes the clicked inventory itself; Bukkit's takes a raw view slot and an InventoryAction.
	 */
	public InventoryClickEvent(InventoryView view, Inventory clickedInventory, int slot, ClickType click, ItemStack cursor) {
		super(view);
		this.clickedInventory = clickedInventory;
		this.slot = slot;
		this.click = click;
		this.cursor = cursor;
	}

	public Inventory getClickedInventory() { return clickedInventory; }

	public int getSlot() { return slot; }

	public ClickType getClick() { return click; }

	// Null for an empty slot.
	public ItemStack getCurrentItem() { return clickedInventory.getItem(slot); }

	public ItemStack getCursor() { return cursor; }

}
