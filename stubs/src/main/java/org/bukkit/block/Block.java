// Stand-in for a block of the game server, named for the stand-in server's input.
package org.bukkit.block;

import org.bukkit.Bukkit;

public class Block {
	private final String name;
	private BlockState state;

	public Block(String name, BlockState state) {
		this.name = name;
		this.state = state;
	}

	public BlockState getState() {
		return state;
	}

	public void setState(BlockState state) {
		this.state = state;
	}

	/** The block becomes air and what stood there drops as an item. */
	public boolean breakNaturally() {
		Bukkit.getServer().seen.add(name + " breaks and drops as an item");
		state = new BlockState();
		return true;
	}
}
