package Evsavex;

import java.io.File;
import java.util.LinkedHashMap;

import org.bukkit.Location;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class, named in plugin.yml: it reads the reward from config.yml and the finish location from
 * daten.yml, and registers the four finish sign listeners.
 */
public class JnRMain extends JavaPlugin {

	public Daten daten;
	public int itemID;
	public int amount;

	@Override
	public void onEnable() {
		saveDefaultConfig();
		itemID = getConfig().getInt("ItemID");
		amount = getConfig().getInt("Amount");
		daten = new Daten(new File(getDataFolder(), "daten.yml"));

		PluginManager manager = getServer().getPluginManager();
		manager.registerEvents(new SignListener(this), this);
		manager.registerEvents(new SignListener2(this), this);
		manager.registerEvents(new SignListener3(this), this);
		manager.registerEvents(new SignListener4(this), this);
	}

	/** The location for a mapping with world, x, y, z, yaw and pitch; numbers may be whole or decimal. */
	public Location transformLocation(LinkedHashMap<String, Object> map) {
		return new Location(getServer().getWorld((String) map.get("world")), number(map, "x"), number(map, "y"),
				number(map, "z"), (float) number(map, "yaw"), (float) number(map, "pitch"));
	}

	private static double number(LinkedHashMap<String, Object> map, String key) {
		return ((Number) map.get(key)).doubleValue();
	}
}
