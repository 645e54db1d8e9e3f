// Example host session on the stand-in server: loads the plugin from plugin.yml, previews a shulker box, reloads.
package example;

import java.io.File;

import org.bukkit.*;
import org.bukkit.block.ShulkerBox;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.BlockStateMeta;

public class ExampleSession {

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("target/example-plugins"));
		server.loadPlugin();
		Player player = server.addPlayer("Steve");
		ItemStack box = new ItemStack(Material.PURPLE_SHULKER_BOX);
		BlockStateMeta meta = (BlockStateMeta) box.getItemMeta();
		ShulkerBox state = meta.getBlockState();
		state.getInventory().setItem(0, new ItemStack(Material.DIAMOND, 12));
		state.getInventory().setItem(5, new ItemStack(Material.APPLE, 3));
		meta.setBlockState(state);
		box.setItemMeta(meta);
		player.getInventory().setItem(4, box);

		System.out.println("Steve middle-clicks the shulker box in slot 4 of his inventory");
		// Bukkit's Player has no click, getSounds or getMessages method; this session triggers the
		// click and reads back sounds and messages directly, where a real client would do so.
		player.click(player.getInventory(), 4, ClickType.MIDDLE);
		InventoryView view = player.getOpenInventory();
		System.out.println("Open view: " + view.getTitle());
		for (ItemStack item : view.getTopInventory().getContents()) {
			if (item != null) System.out.println("  " + item.getAmount() + " x " + item.getType());
		}
		player.closeInventory();
		System.out.println("Sounds: " + player.getSounds());
		server.dispatchCommand(player, "sbp-reload");
		System.out.println("/sbp-reload answers: " + player.getMessages());
	}

}
