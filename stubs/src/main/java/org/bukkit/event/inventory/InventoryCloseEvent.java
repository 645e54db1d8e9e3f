// Stand-in for Bukkit's InventoryCloseEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/**
 * Bukkit's extends InventoryEvent; this one stands alone.
 */
public class InventoryCloseEvent {

	private final InventoryView view;

	public InventoryCloseEvent(InventoryView view) { this.view = view; }

	public InventoryView getView() { return view; }

	public Inventory getInventory() { return view.getTopInventory(); }

	public Player getPlayer() { return view.getPlayer(); }

}
