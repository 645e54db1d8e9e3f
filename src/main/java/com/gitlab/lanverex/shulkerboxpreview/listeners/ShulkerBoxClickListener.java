package com.gitlab.lanverex.shulkerboxpreview.listeners;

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
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BlockStateMeta;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Per-player state keyed by UUID; the edit maps are filled only when preview.is-preview is false.
 */
public class ShulkerBoxClickListener implements Listener {
	
	Map<UUID, ItemStack> getInventoryClickedItem = new HashMap<>();
	Map<UUID, ItemStack[]> getInventoryContent = new HashMap<>();
	Map<UUID, Integer> getInventorySlot = new HashMap<>();
	Map<UUID, Inventory> getPreviewInventory = new HashMap<>();
	
	private boolean isPreview(Player player, Inventory inventory) {
		Inventory preview = getPreviewInventory.get(player.getUniqueId());
		// False when no preview is registered for this player.
		return preview != null && preview.equals(inventory);
	}
	
	@EventHandler
	public void playerMiddleClickShulker(InventoryClickEvent event) {
		
		if(!(event.getWhoClicked() instanceof Player)) return;
		Player player = (Player) event.getWhoClicked();
		
		//prevent clicking in preview if preview is enabled
		if(isPreview(player, event.getView().getTopInventory())) {
			// With preview off, the click goes through unchanged and no other box can be opened
			// from inside the open one.
			if(!Configuration.get().getBoolean("preview.is-preview")) return; //returns if preview set to false
			event.setCancelled(true);
		}
		
		
		if(event.getClick() == ClickType.MIDDLE) { //if middle click
			if(!player.getGameMode().equals(GameMode.SURVIVAL)) return; //if not survival
			if(event.getCurrentItem() == null) return; //if not item
			if(event.getCurrentItem().getItemMeta() == null) return; //if not item meta 
			if(!ShulkerManager.supportedMaterials.contains(event.getCurrentItem().getType())) return; //if not a shulker
			if(event.getClickedInventory() == null) return; //if not in inventory
			// Only boxes in the player's own inventory open, so the stored slot later indexes that
			// inventory.
			if(!event.getClickedInventory().getType().equals(InventoryType.PLAYER)) return; //if not in players inventory
			
			
			ItemStack clickedItem = event.getCurrentItem();
			
			if(!(clickedItem.getItemMeta() instanceof BlockStateMeta)) return; //if not blockstatemeta
			
			BlockStateMeta blockStateMeta = (BlockStateMeta) clickedItem.getItemMeta();
			
			if(!(blockStateMeta.getBlockState() instanceof ShulkerBox)) return; //if not actually shulker box
			
			ShulkerBox shulkerBox = (ShulkerBox) blockStateMeta.getBlockState();
			
			// 27 slots, the size of a shulker box's own inventory.
			Inventory shulkerPreview = Bukkit.createInventory(null, 27, StringUtil.colorize(Configuration.get().getString("preview.title")));
			shulkerPreview.setContents(shulkerBox.getInventory().getContents());
			
			player.openInventory(shulkerPreview);
			getPreviewInventory.put(player.getUniqueId(), shulkerPreview);
			
			player.playSound(player.getLocation(), Sound.BLOCK_SHULKER_BOX_OPEN, 1, 1);
			
			blockStateMeta.setBlockState(shulkerBox);
			clickedItem.setItemMeta(blockStateMeta);
			
			
			//remember contents, item and slot so edits can be written back on close (is-preview is false)
			if(!Configuration.get().getBoolean("preview.is-preview")) {
				getInventoryContent.put(player.getUniqueId(), shulkerBox.getInventory().getContents());
				getInventoryClickedItem.put(player.getUniqueId(), clickedItem);
				getInventorySlot.put(player.getUniqueId(), event.getSlot());
			}
		}
	}
	
	@EventHandler
	public void checkForShulkerNesting(InventoryClickEvent event) {
		// In preview mode every click is already cancelled, so these nesting checks only matter
		// while editing.
		if(Configuration.get().getBoolean("preview.is-preview")) return;
		
		if(!(event.getWhoClicked() instanceof Player)) return;

		Player player = (Player) event.getWhoClicked();
		
		if(!isPreview(player, event.getView().getTopInventory())) return; //if not preview inventory
		
		if(event.getCursor() == null) return;
		
		// Before the empty-slot return, so a shulker on the cursor cannot go into an empty slot.
		if(ShulkerManager.supportedMaterials.contains(event.getCursor().getType())) event.setCancelled(true);
		
		if(event.getCurrentItem() == null) return;
		
		// Stops the opened shulker item from being clicked while its contents are being edited, so
		// the slot check on close can still find it.
		if(event.getCurrentItem().equals(getInventoryClickedItem.get(player.getUniqueId()))) event.setCancelled(true);
		if(ShulkerManager.supportedMaterials.contains(event.getCurrentItem().getType())) event.setCancelled(true);
		
	}

	@EventHandler
	public void checkForShulkerNesting_DRAG(InventoryDragEvent event) {
		if(Configuration.get().getBoolean("preview.is-preview")) return;
		
		if(!(event.getWhoClicked() instanceof Player)) return;
		
		if(!isPreview((Player) event.getWhoClicked(), event.getView().getTopInventory())) return; //if not preview inventory

		if(event.getCursor() == null) return;
		
		// A drag spreading a shulker from the cursor into the open box is cancelled the same way
		// as a click.
		if(ShulkerManager.supportedMaterials.contains(event.getCursor().getType())) event.setCancelled(true);
	}
	
	@EventHandler
	public void onInventoryClose(InventoryCloseEvent event) {
		if(!(event.getPlayer() instanceof Player)) return; //if not player
		
		Player player = (Player) event.getPlayer();
		
		if(isPreview(player, event.getInventory())) {
			getPreviewInventory.remove(player.getUniqueId());
			if(Configuration.get().getBoolean("preview.is-preview")) player.playSound(player.getLocation(), Sound.BLOCK_SHULKER_BOX_CLOSE, 1, 1);
			
			else {
				try {
					// Replaces the snapshot taken on open with what the preview holds at close.
					getInventoryContent.put(player.getUniqueId(), event.getInventory().getContents());
					
					//one tick later, write the edited contents back into the shulker item in its original slot
					new BukkitRunnable() {
						@Override
						public void run() {
							// Entries are removed before any check, so each opening is written
							// back at most once and nothing is left in the maps.
							ItemStack original = getInventoryClickedItem.remove(player.getUniqueId());
							Integer slot = getInventorySlot.remove(player.getUniqueId());
							ItemStack[] contents = getInventoryContent.remove(player.getUniqueId());
							
							//only write back if the original shulker item is still in its slot
							if(original == null || slot == null || contents == null) return;
							// Edits are written back only if the slot still holds an item equal to
							// the one that was opened, meta included; a moved or changed box drops
							// them.
							if(!original.equals(player.getInventory().getItem(slot))) return;
							
							// Changes go on a copy, so original is left as it was.
							ItemStack item = new ItemStack(original);
							if(!(item.getItemMeta() instanceof BlockStateMeta)) return;
							BlockStateMeta im = (BlockStateMeta) item.getItemMeta();
							if(!(im.getBlockState() instanceof ShulkerBox)) return;
							ShulkerBox shulker = (ShulkerBox) im.getBlockState();
						
							shulker.getInventory().setContents(contents);
							shulker.update();
							
							im.setBlockState(shulker);
							item.setItemMeta(im);
						
							player.getInventory().setItem(slot, item);
							
							player.playSound(player.getLocation(), Sound.BLOCK_SHULKER_BOX_CLOSE, 1, 1);
						}
					}.runTaskLater(Main.getPlugin(Main.class), 1);
					
					
				} catch (Exception e) {}
			}
		}
	}
}
