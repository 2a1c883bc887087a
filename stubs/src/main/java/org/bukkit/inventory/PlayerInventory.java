// Stand-in for a player's inventory on the game server: items added are recorded in the server's seen lines.
package org.bukkit.inventory;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlayerInventory {
	private final Player holder;

	public PlayerInventory(Player holder) {
		this.holder = holder;
	}

	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			Bukkit.getServer().seen.add(holder.getName() + " gets " + item);
		}
	}
}
