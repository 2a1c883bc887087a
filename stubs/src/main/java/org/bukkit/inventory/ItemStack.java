// Stand-in for a stack of items of the game server, by numeric item ID.
package org.bukkit.inventory;

public class ItemStack {
	private final int type;
	private final int amount;

	public ItemStack(int type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	@Override
	public String toString() {
		return amount + " of item " + type;
	}
}
