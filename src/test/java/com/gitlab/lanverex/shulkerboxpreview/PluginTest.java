/*
 * Drives the plugin end to end on the stub server: each test gets a fresh server in a temporary
 * plugins folder, loads the plugin through plugin.yml and adds one player. The helpers build
 * shulker box items with given contents, open a preview by middle-clicking an inventory slot, and
 * make the view editable by rewriting config.yml and running the reload command. The tests cover
 * the config and its reload, the read-only preview, the clicks that open nothing, and when edits
 * are written back or dropped.
 */
package com.gitlab.lanverex.shulkerboxpreview;

import static org.bukkit.Material.*;
import static org.bukkit.Sound.*;
import static org.bukkit.event.inventory.ClickType.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.*;
import org.bukkit.block.ShulkerBox;
import org.bukkit.entity.Player;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.BlockStateMeta;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class PluginTest {

	static final ItemStack DIAMONDS = new ItemStack(DIAMOND, 5);

	/**
	 * JUnit makes a new empty folder for each test, so every test starts without config.yml.
	 */
	@TempDir
	File plugins;
	Server server;
	File config;
	Player player;
	Inventory own;

	@BeforeEach
	void start() throws Exception {
		server = new Server(plugins);
		server.loadPlugin();
		// The data folder takes the plugin.yml name, so this path holds only while that name is
		// ShulkerBoxPreview.
		config = new File(plugins, "ShulkerBoxPreview/config.yml");
		player = server.addPlayer("Alex");
		own = player.getInventory();
	}

	/**
	 * Meta and state come out as copies, so both must be set back, state first, or the contents
	 * are lost.
	 */
	static ItemStack box(Material type, ItemStack... contents) {
		ItemStack box = new ItemStack(type);
		BlockStateMeta meta = (BlockStateMeta) box.getItemMeta();
		ShulkerBox state = meta.getBlockState();
		state.getInventory().setContents(contents);
		meta.setBlockState(state);
		box.setItemMeta(meta);
		return box;
	}

	/**
	 * Returns the open top inventory, which stays the player's crafting grid when the click opened
	 * nothing.
	 */
	Inventory open(int slot) {
		player.click(own, slot, MIDDLE);
		return player.getOpenInventory().getTopInventory();
	}

	void editable() throws Exception {
		Files.writeString(config.toPath(), "preview:\n  title: '&6Edit'\n  is-preview: false\n");
		server.dispatchCommand(player, "sbp-reload");
	}

	@Test
	void startWritesConfigAndRegistersReload() {
		assertTrue(config.exists());
		assertNotNull(server.getPluginCommand("sbp-reload").getExecutor());
	}

	@Test
	void reloadReadsEditedConfigAndRewritesDeletedOne() throws Exception {
		editable();
		assertEquals(List.of("§aConfig reloaded."), player.getMessages());
		own.setItem(0, box(RED_SHULKER_BOX));
		open(0);
		assertEquals("§6Edit", player.getOpenInventory().getTitle());
		player.closeInventory();
		assertTrue(config.delete());
		server.dispatchCommand(player, "sbp-reload");
		assertTrue(config.exists());
		open(0);
		assertEquals("§5Shulker Box Preview", player.getOpenInventory().getTitle());
	}

	@Test
	void middleClickShowsReadOnlyPreview() {
		own.setItem(3, box(BLUE_SHULKER_BOX, DIAMONDS));
		Inventory preview = open(3);
		assertEquals("§5Shulker Box Preview", player.getOpenInventory().getTitle());
		assertEquals(27, preview.getContents().length);
		assertEquals(DIAMONDS, preview.getItem(0));
		assertTrue(player.click(preview, 0, LEFT).isCancelled());
		assertTrue(player.click(own, 5, LEFT).isCancelled());
		player.closeInventory();
		assertEquals(List.of(BLOCK_SHULKER_BOX_OPEN, BLOCK_SHULKER_BOX_CLOSE), player.getSounds());
		assertEquals(box(BLUE_SHULKER_BOX, DIAMONDS), own.getItem(3));
	}

	@Test
	void noPreviewInCreativeForOtherItemsEmptySlotsOrBoxesInTheTopInventory() {
		own.setItem(0, box(RED_SHULKER_BOX, box(BLUE_SHULKER_BOX)));
		own.setItem(1, DIAMONDS);
		player.setGameMode(GameMode.CREATIVE);
		open(0);
		player.setGameMode(GameMode.SURVIVAL);
		open(1);
		open(2);
		assertEquals(List.of(), player.getSounds());
		Inventory preview = open(0);
		// Middle-clicking the nested box inside the preview opens nothing new.
		player.click(preview, 0, MIDDLE);
		assertSame(preview, player.getOpenInventory().getTopInventory());
	}

	@Test
	void editsAreWrittenBackOneTickAfterClose() throws Exception {
		editable();
		own.setItem(0, box(RED_SHULKER_BOX, DIAMONDS));
		own.setItem(2, new ItemStack(APPLE));
		own.setItem(8, box(RED_SHULKER_BOX, DIAMONDS));
		Inventory preview = open(0);
		// Picks up the diamonds, drops them into own slot 1, picks up the apple and puts it into
		// box slot 4.
		player.click(preview, 0, LEFT);
		player.click(own, 1, LEFT);
		player.click(own, 2, LEFT);
		player.click(preview, 4, LEFT);
		player.closeInventory();
		// The box is unchanged until the write-back, which runs one tick after close.
		assertEquals(box(RED_SHULKER_BOX, DIAMONDS), own.getItem(0));
		server.tick();
		assertEquals(box(RED_SHULKER_BOX, null, null, null, null, new ItemStack(APPLE)), own.getItem(0));
		assertEquals(DIAMONDS, own.getItem(1));
		// The equal box in slot 8 is left alone, so the write-back goes by slot, not by equal
		// item.
		assertEquals(box(RED_SHULKER_BOX, DIAMONDS), own.getItem(8));
		assertEquals(List.of(BLOCK_SHULKER_BOX_OPEN, BLOCK_SHULKER_BOX_CLOSE), player.getSounds());
	}

	@Test
	void editsAreDroppedWhenTheBoxLeftItsSlot() throws Exception {
		editable();
		ItemStack box = box(RED_SHULKER_BOX, DIAMONDS);
		own.setItem(0, box);
		player.click(open(0), 0, LEFT);
		// Moving the box to slot 7 while the view is open makes the close drop the edit.
		own.setItem(0, null);
		own.setItem(7, box);
		player.closeInventory();
		server.tick();
		assertEquals(box(RED_SHULKER_BOX, DIAMONDS), own.getItem(7));
		assertNull(own.getItem(0));
	}

	@Test
	void noBoxGoesIntoTheEditedOne() throws Exception {
		editable();
		own.setItem(0, box(RED_SHULKER_BOX));
		own.setItem(1, box(BLUE_SHULKER_BOX));
		own.setItem(2, DIAMONDS);
		Inventory preview = open(0);
		// With the editable view open, clicking a box in the own inventory is cancelled, the
		// edited one included.
		assertTrue(player.click(own, 0, LEFT).isCancelled());
		assertTrue(player.click(own, 1, LEFT).isCancelled());
		player.setItemOnCursor(box(BLUE_SHULKER_BOX));
		assertTrue(player.click(preview, 0, LEFT).isCancelled());
		assertTrue(player.drag(0).isCancelled());
		player.setItemOnCursor(null);
		assertFalse(player.click(own, 2, LEFT).isCancelled());
		assertFalse(player.click(preview, 0, LEFT).isCancelled());
		assertEquals(DIAMONDS, preview.getItem(0));
	}

}
