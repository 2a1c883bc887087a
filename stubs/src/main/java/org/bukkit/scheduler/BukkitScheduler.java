// Stand-in for the server's scheduler: the stand-in server advances its ticks, and each task runs once it is due.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final TreeMap<Long, List<Runnable>> due = new TreeMap<Long, List<Runnable>>();
	private long tick;
	private int lastId;

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		due.computeIfAbsent(tick + delay, t -> new ArrayList<Runnable>()).add(task);
		return ++lastId;
	}

	public void advance(long ticks) {
		tick += ticks;
		while (!due.isEmpty() && due.firstKey() <= tick) {
			for (Runnable task : due.pollFirstEntry().getValue()) {
				task.run();
			}
		}
	}
}
