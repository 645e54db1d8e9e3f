// Stand-in for Bukkit's ItemStack: a type, an amount and a meta that is handed out and taken as copies.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.BlockStateMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private final int amount;
	private ItemMeta meta;

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
		if (type != Material.AIR) meta = type.name().endsWith("SHULKER_BOX") ? new BlockStateMeta() : new ItemMeta();
	}

	public ItemStack(Material type) { this(type, 1); }

	public ItemStack(ItemStack stack) {
		this(stack.type, stack.amount);
		setItemMeta(stack.meta);
	}

	public Material getType() { return type; }

	public int getAmount() { return amount; }

	public ItemMeta getItemMeta() { return meta == null ? null : meta.copy(); }

	public void setItemMeta(ItemMeta meta) { this.meta = meta == null ? null : meta.copy(); }

	// Items are never hashed here, so hashCode is left as it is.
	@Override
	public boolean equals(Object other) {
		return other instanceof ItemStack stack && type == stack.type && amount == stack.amount && Objects.equals(meta, stack.meta);
	}

}
