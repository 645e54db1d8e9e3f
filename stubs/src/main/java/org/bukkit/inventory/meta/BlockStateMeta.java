// Stand-in for Bukkit's BlockStateMeta: a shulker box item's meta, holding the box's state.
package org.bukkit.inventory.meta;

import java.util.Arrays;

import org.bukkit.block.ShulkerBox;

public class BlockStateMeta extends ItemMeta {

	private ShulkerBox state = new ShulkerBox();

	/**
	 * Returns a ShulkerBox directly, where Bukkit returns a BlockState to be cast.
	 */
	public ShulkerBox getBlockState() { return state.copy(); }

	public void setBlockState(ShulkerBox state) { this.state = state.copy(); }

	@Override
	public ItemMeta copy() {
		BlockStateMeta copy = new BlockStateMeta();
		copy.setBlockState(state);
		return copy;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof BlockStateMeta meta && Arrays.equals(state.getInventory().getContents(), meta.state.getInventory().getContents());
	}

}
