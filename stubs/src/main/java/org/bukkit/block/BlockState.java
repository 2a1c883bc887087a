// Stand-in for what stands at a block of the game server; this plain one is any block that is not a sign.
package org.bukkit.block;

public class BlockState {
}
