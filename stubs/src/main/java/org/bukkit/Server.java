// Stand-in for the game server as the plug-in sees it: its scheduler, its plugin manager, its worlds, and a record
// of what the players see.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, World> worlds = new HashMap<String, World>();
	/** What players read and what happens to them and to blocks, a line each, in order. */
	public final List<String> seen = new ArrayList<String>();

	/** The newest server is the running one, for Bukkit.getServer(). */
	public Server() {
		Bukkit.setServer(this);
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** Every world that is asked for exists, as an empty one. */
	public World getWorld(String name) {
		return worlds.computeIfAbsent(name, World::new);
	}
}
