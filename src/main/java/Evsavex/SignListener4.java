/*
 * Turns signs with [JnR] on the first line and a 4 in the second line into a jump-and-run finish
 * point, and rewards players who right-click them. onSignCreateEvent recolours such signs for
 * holders of JnR.create and breaks them for anyone else. onPlayerInteractEvent answers a
 * right-click with a message, a teleport to the stored DieLocation and plugin.amount of
 * plugin.itemID. Operators can claim every time, while other players are recorded in click until a
 * task scheduled one day later removes them.
 */
package Evsavex;

import java.util.LinkedHashMap;
import java.util.LinkedList;

import org.bukkit.ChatColor;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class SignListener4 implements Listener {

	public ChatColor red = ChatColor.RED;
	public ChatColor yellow = ChatColor.YELLOW;
	public ChatColor bold = ChatColor.BOLD;
	public ChatColor blue = ChatColor.BLUE;
	public ChatColor aqua = ChatColor.AQUA;
	/**
	 * Names of non-op players on cooldown for this sign number; an entry is added on each claim
	 * and removed only by the delayed task.
	 */
	private LinkedList<String> click = new LinkedList<String>();

	public JnRMain plugin;
	public ItemStack item;

	public SignListener4(JnRMain plugin) {
		this.plugin = plugin;
	}

	@EventHandler(priority = EventPriority.NORMAL)
	public void onSignCreateEvent(SignChangeEvent event) {
		Player player = event.getPlayer();

		if (event.getPlayer().hasPermission("JnR.create")) {
			// Both checks use contains, so a second line such as 14 also matches.
			if (event.getLine(0).contains("[JnR]")
					&& event.getLine(1).contains("4")) {
				event.setLine(0, ChatColor.BLUE + "[JnR]");
				event.setLine(1, ChatColor.GREEN + "4");
				event.getPlayer().sendMessage(
						ChatColor.GREEN + "Successful created.");

			}
		} else {
			if (event.getLine(0).contains("[JnR]")
					&& event.getLine(1).contains("4")) {

				player.sendMessage(ChatColor.RED + "No Permissions");
				// Without JnR.create the block is broken as if mined, so the sign drops as an
				// item.
				event.getBlock().breakNaturally();
				return;
			}
		}

	}

	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerInteractEvent(PlayerInteractEvent event) {

		// getClickedBlock is null for clicks into the air, so it is tested before getState is
		// called.
		if (event.getClickedBlock() != null && event.getClickedBlock().getState() instanceof Sign) {
			final Sign sign = (Sign) event.getClickedBlock().getState();
			
			if (!event.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
			      return;
			    }

			if (sign.getLine(0).contains("[JnR]")
					&& sign.getLine(1).contains("4")) {

				// Operators skip the cooldown and are never added to click.
				if (event.getPlayer().isOp()) {
					event.getPlayer().sendMessage(
							yellow + "You finished the" + aqua + bold
									+ " JUMP" + red + bold + "n" + aqua + bold
									+ "RUN ");
					// A missing DieLocation only produces a message; the item below is still
					// given.
					if (plugin.daten.getValue("DieLocation") == null) {
						event.getPlayer().sendMessage(red + "No Location found!");
					} else {
						event.getPlayer().teleport(plugin.transformLocation((LinkedHashMap<String, Object>) plugin.daten.getValue("DieLocation")));
					}
					event.getPlayer().getInventory()
							.addItem(new ItemStack(plugin.itemID, plugin.amount));
					// updateInventory resends the inventory to the client so the new stack shows
					// at once.
					event.getPlayer().updateInventory();

				} else {
					
					// The check comes before any message, teleport or reward, so a blocked player
					// gets only the warning.
					if (click.contains(event.getPlayer().getName())) {
						event.getPlayer().sendMessage(red + "You can just click all " + ChatColor.GRAY +"24 Hours.");
						return;
					} else {
						final String p = event.getPlayer().getName();
						
						// The delay of 20 * 60 * 60 * 24 = 1,728,000 ticks is 24 hours at 20 ticks
						// per second.
						click.add(p);
						plugin.getServer()
							.getScheduler()
							.scheduleSyncDelayedTask(plugin, new Runnable() {
								public void run() {
									// The task runs on the main thread, the same thread as the
									// event handler that reads and fills the list.
									click.remove(p);
								}
							}, 20 * 60 * 60 * 24);//24 Std
						
						event.getPlayer().sendMessage(
								yellow + "You finished the" + aqua + bold
										+ " JUMP" + red + bold + "n" + aqua
										+ bold + "RUN ");
						if (plugin.daten.getValue("DieLocation") == null) {
							event.getPlayer().sendMessage(red + "No Location found!");
						} else {
							event.getPlayer().teleport(plugin.transformLocation((LinkedHashMap<String, Object>) plugin.daten.getValue("DieLocation")));
						}

						
						event.getPlayer().getInventory()
								.addItem(new ItemStack(plugin.itemID, plugin.amount));
						event.getPlayer().updateInventory();
					}

				}
			}
		}
	}
}
