// Stand-in for Bukkit's Inventory: slots that hold an item or null when empty.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public class Inventory {

	private final InventoryType type;
	private final ItemStack[] items;
	private final String title;

	public Inventory(InventoryType type, int size, String title) {
		this.type = type;
		this.items = new ItemStack[size];
		this.title = title;
	}

	public InventoryType getType() { return type; }

	public String getTitle() { return title; }

	public ItemStack[] getContents() { return items.clone(); }

	/**
	 * Extra items are cut off here, where Bukkit throws when contents outnumber the slots.
	 */
	public void setContents(ItemStack[] contents) {
		for (int slot = 0; slot < items.length; slot++) {
			items[slot] = slot < contents.length && contents[slot] != null ? new ItemStack(contents[slot]) : null;
		}
	}

	public ItemStack getItem(int slot) { return items[slot]; }

	public void setItem(int slot, ItemStack item) { items[slot] = item; }

}
