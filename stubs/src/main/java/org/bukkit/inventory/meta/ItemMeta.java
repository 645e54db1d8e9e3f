// Stand-in for Bukkit's ItemMeta: a plain item's meta holds nothing.
package org.bukkit.inventory.meta;

public class ItemMeta {

	public ItemMeta copy() { return new ItemMeta(); }

	@Override
	public boolean equals(Object other) { return other != null && other.getClass() == getClass(); }

}
