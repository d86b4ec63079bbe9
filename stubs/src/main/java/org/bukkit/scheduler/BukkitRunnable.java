// Server stand-in: a task that the server's ticks run.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

	private static final List<BukkitRunnable> tasks = new ArrayList<>();
	private static long now;
	private long next, period;

	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		next = now + delay;
		this.period = period;
		// Adds again if scheduled; Bukkit throws instead.
		tasks.add(this);
	}

	public void cancel() {
		tasks.remove(this);
	}

	/** One server tick: runs each task that is due. */
	public static void tick() {
		for (BukkitRunnable task : new ArrayList<>(tasks)) {
			if (task.next > now) continue;
			task.next += task.period;
			task.run();
		}
		now++;
	}
}
