// Stand-in for a player on the game server: what happens to the player is recorded in the server's seen lines.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.inventory.PlayerInventory;

public class Player {
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory(this);
	private boolean op;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/** No permissions plug-in runs here, so each permission has its default: operators only. */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		Bukkit.getServer().seen.add(name + " reads: " + message);
	}

	public boolean teleport(Location location) {
		Bukkit.getServer().seen.add(name + " is teleported to " + location);
		return true;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/** The inventory has no client to be sent to here. */
	public void updateInventory() {
	}
}
