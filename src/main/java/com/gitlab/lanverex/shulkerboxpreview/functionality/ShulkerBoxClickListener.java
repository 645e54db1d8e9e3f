/*
 * Lets survival players right-click a shulker box item in their own inventory to open a 27-slot
 * copy of its contents under the configured title. Every handler recognizes that window only by
 * comparing the view title with the colorized config title. With preview.is-preview true the
 * window is read-only and closing only plays a sound. Otherwise the three per-player maps record
 * the box, its slot and its contents when it opens, the nesting handler stops boxes being moved in
 * that window, and the close handler writes the window's contents back into the box one tick
 * later, then clears the maps.
 */
package com.gitlab.lanverex.shulkerboxpreview.functionality;

import com.gitlab.lanverex.shulkerboxpreview.Main;
import com.gitlab.lanverex.shulkerboxpreview.util.Configuration;
import com.gitlab.lanverex.shulkerboxpreview.util.StringUtil;
import com.gitlab.lanverex.shulkerboxpreview.util.shulker.ShulkerManager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.block.ShulkerBox;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BlockStateMeta;
import org.bukkit.scheduler.BukkitRunnable;

public class ShulkerBoxClickListener implements Listener {

	/**
	 * Per-player state keyed by UUID, filled only in edit mode when a box opens and removed by the
	 * delayed close task.
	 */
	Map<UUID, ItemStack> getClickedItem = new HashMap<>();
	Map<UUID, ItemStack[]> getContent = new HashMap<>();
	Map<UUID, Integer> getSlot = new HashMap<>();

	@EventHandler
	public void playerMiddleClickShulker(InventoryClickEvent event) {
		if (!(event.getWhoClicked() instanceof Player)) {
			return;
		}
		Player player = (Player) event.getWhoClicked();
		// Matches any view with the configured title, including clicks in the player's own half of
		// that view.
		if (event.getView().getTitle().equals(StringUtil.colorize(Configuration.get().getString("preview.title")))) {
			if (!Configuration.get().getBoolean("preview.is-preview")) {
				return;
			}
			// In preview mode every click in the window is cancelled, so nothing can be taken out
			// or put in.
			event.setCancelled(true);
		}
		if (event.getClick() == ClickType.RIGHT) {
			if (!player.getGameMode().equals(GameMode.SURVIVAL)) {
				return;
			}
			if (event.getCurrentItem() == null) {
				return;
			}
			if (event.getCurrentItem().getItemMeta() == null) {
				return;
			}
			if (!ShulkerManager.supportedMaterials.contains(event.getCurrentItem().getType())) {
				return;
			}
			if (event.getClickedInventory() == null) {
				return;
			}
			// Only boxes in the player's own inventory open, so event.getSlot() is a
			// player-inventory index that the close task can pass to setItem.
			if (!event.getClickedInventory().getType().equals(InventoryType.PLAYER)) {
				return;
			}
			var clickedItem = event.getCurrentItem();
			if (!(clickedItem.getItemMeta() instanceof BlockStateMeta)) return;
			var blockStateMeta = (BlockStateMeta) clickedItem.getItemMeta();
			if (!(blockStateMeta.getBlockState() instanceof ShulkerBox)) return;
			var shulkerBox = (ShulkerBox) blockStateMeta.getBlockState();
			// 27 slots matches a shulker box's capacity, and the colorized title is what later
			// handlers use to recognize this window.
			var shulkerPreview = Bukkit.createInventory(null, 27, StringUtil.colorize(Configuration.get().getString("preview.title")));
			shulkerPreview.setContents(shulkerBox.getInventory().getContents());
			player.openInventory(shulkerPreview);
			player.playSound(player.getLocation(), Sound.BLOCK_SHULKER_BOX_OPEN, 1, 1);
			blockStateMeta.setBlockState(shulkerBox);
			clickedItem.setItemMeta(blockStateMeta);
			if(!Configuration.get().getBoolean("preview.is-preview")) {
				getContent.put(player.getUniqueId(), shulkerBox.getInventory().getContents());
				// Stores the clicked ItemStack itself, which the close task later compares with
				// whatever then sits in the recorded slot.
				getClickedItem.put(player.getUniqueId(), clickedItem);
				getSlot.put(player.getUniqueId(), event.getSlot());
			}
		}
	}

	@EventHandler
	public void checkForShulkerNesting(InventoryClickEvent event) {
		if (Configuration.get().getBoolean("preview.is-preview")) return;
		if (event.getView().getTitle().equals(StringUtil.colorize(Configuration.get().getString("preview.title")))) {
			if (!(event.getWhoClicked() instanceof Player)) return;
			Player player = (Player) event.getWhoClicked();
			// Both cursor and current item must be non-null before the checks below call methods
			// on them.
			if (event.getCursor() == null) return;
			if (event.getCurrentItem() == null) return;
			// Cancels clicks on the opened box, and on any supported box held or clicked, so no
			// box can be moved into or around the window.
			if (event.getCurrentItem().equals(getClickedItem.get(player.getUniqueId())))
				event.setCancelled(true);
			if (ShulkerManager.supportedMaterials.contains(event.getCurrentItem().getType()))
				event.setCancelled(true);
			if (ShulkerManager.supportedMaterials.contains(event.getCursor().getType()))
				event.setCancelled(true);
		}
	}

	@EventHandler
	public void onInventoryClose(InventoryCloseEvent event) {
		if (!(event.getPlayer() instanceof Player)) return;
		Player player = (Player) event.getPlayer();
		if (event.getView().getTitle().equals(StringUtil.colorize(Configuration.get().getString("preview.title")))) {
			if (Configuration.get().getBoolean("preview.is-preview")) {
				player.playSound(player.getLocation(), Sound.BLOCK_SHULKER_BOX_CLOSE, 1, 1);
			} else {
				try {
					// Replaces the contents recorded at opening with what the window holds at the
					// moment it closes.
					getContent.put(player.getUniqueId(), event.getInventory().getContents());

					// The write-back runs one server tick after the close event, so it checks the
					// slot as it stands then.
					new BukkitRunnable() {
						@Override
						public void run() {
							if (!getClickedItem.containsKey(player.getUniqueId())) return;
							// Works on a copy, so the remembered original stays unchanged for the
							// slot comparison below.
							var item = new ItemStack(getClickedItem.get(player.getUniqueId()));
							if (!(item.getItemMeta() instanceof BlockStateMeta)) return;
							BlockStateMeta im = (BlockStateMeta) item.getItemMeta();
							// The cast relies on the opening handler having stored only items
							// whose block state is a ShulkerBox.
							var shulker = (ShulkerBox) im.getBlockState();
							shulker.getInventory().setContents(getContent.get(player.getUniqueId()));
							shulker.update();
							im.setBlockState(shulker);
							item.setItemMeta(im);
							// Puts the rebuilt box back in the slot that was clicked, only while
							// that slot still holds the opened box.
							if (getClickedItem.get(player.getUniqueId()).equals(player.getInventory().getItem(getSlot.get(player.getUniqueId()))))
								player.getInventory().setItem(getSlot.get(player.getUniqueId()), item);
							player.playSound(player.getLocation(), Sound.BLOCK_SHULKER_BOX_CLOSE, 1, 1);
							// Clearing all three entries makes a later close without a new opening
							// stop at the containsKey check.
							getContent.remove(player.getUniqueId());
							getClickedItem.remove(player.getUniqueId());
							getSlot.remove(player.getUniqueId());
						}
					}.runTaskLater(Main.getInstance(), 1);
				} catch (Exception ignored) {}
			}
		}
	}
}
