// Stand-in for a sign of the game server: four lines of text.
package org.bukkit.block;

public class Sign extends BlockState {
	private final String[] lines = {"", "", "", ""};

	public String getLine(int index) {
		return lines[index];
	}

	public void setLine(int index, String line) {
		lines[index] = line;
	}
}
