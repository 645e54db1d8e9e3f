// Stand-in for Bukkit's Player, with the host's side: clicks, drags and what the player was sent.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.*;

public class Player implements CommandSender {

	private final UUID uniqueId = UUID.randomUUID();
	private final Inventory inventory = new Inventory(InventoryType.PLAYER, 36, "Inventory");
	private final InventoryView ownView = new InventoryView(this, new Inventory(InventoryType.CRAFTING, 5, "Crafting"));
	private final List<Sound> sounds = new ArrayList<>();
	private final List<String> messages = new ArrayList<>();
	private GameMode gameMode = GameMode.SURVIVAL;
	private InventoryView view = ownView;
	private ItemStack cursor = new ItemStack(Material.AIR);

	public UUID getUniqueId() { return uniqueId; }

	public GameMode getGameMode() { return gameMode; }

	public void setGameMode(GameMode gameMode) { this.gameMode = gameMode; }

	public Location getLocation() { return new Location(); }

	public Inventory getInventory() { return inventory; }

	public InventoryView getOpenInventory() { return view; }

	public InventoryView openInventory(Inventory top) {
		if (view != ownView) closeInventory();
		return view = new InventoryView(this, top);
	}

	public void closeInventory() {
		Bukkit.getServer().getPluginManager().callEvent(new InventoryCloseEvent(view));
		view = ownView;
	}

	public ItemStack getItemOnCursor() { return cursor; }

	public void setItemOnCursor(ItemStack item) { cursor = item == null ? new ItemStack(Material.AIR) : item; }

	// A LEFT click that goes through swaps the cursor and the slot.
	public InventoryClickEvent click(Inventory clicked, int slot, ClickType click) {
		InventoryClickEvent event = new InventoryClickEvent(view, clicked, slot, click, cursor);
		Bukkit.getServer().getPluginManager().callEvent(event);
		// Other click types move nothing here even when not cancelled, unlike Bukkit.
		if (!event.isCancelled() && click == ClickType.LEFT) {
			ItemStack item = clicked.getItem(slot);
			clicked.setItem(slot, cursor.getType() == Material.AIR ? null : cursor);
			setItemOnCursor(item);
		}
		return event;
	}

	/**
	 * The whole cursor stack lands in one top slot, where Bukkit spreads a drag over several
	 * slots.
	 */
	public InventoryDragEvent drag(int slot) {
		InventoryDragEvent event = new InventoryDragEvent(view, cursor);
		Bukkit.getServer().getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			view.getTopInventory().setItem(slot, cursor);
			setItemOnCursor(null);
		}
		return event;
	}

	/**
	 * Location, volume and pitch are dropped; only the sound is recorded.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) { sounds.add(sound); }

	public List<Sound> getSounds() { return sounds; }

	@Override
	public void sendMessage(String message) { messages.add(message); }

	public List<String> getMessages() { return messages; }

}
