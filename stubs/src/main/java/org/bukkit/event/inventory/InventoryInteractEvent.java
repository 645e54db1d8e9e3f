// Stand-in for Bukkit's InventoryInteractEvent: a player's action in an open view, which may be cancelled.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.InventoryView;

public class InventoryInteractEvent {

	private final InventoryView view;
	private boolean cancelled;

	public InventoryInteractEvent(InventoryView view) { this.view = view; }

	public InventoryView getView() { return view; }

	public Player getWhoClicked() { return view.getPlayer(); }

	public boolean isCancelled() { return cancelled; }

	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }

}
