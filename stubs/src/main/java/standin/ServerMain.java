// Stand-in for the game server, not the real one: it loads the plug-in's jar as a server does, then reads player
// actions from standard input, one a line, and prints what the players see:
//   op NAME | sign NAME BLOCK LINE1 LINE2 | click NAME BLOCK | left NAME BLOCK | click NAME | wait TICKS
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ServerMain {
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()},
				ServerMain.class.getClassLoader());
		// Only main and name are read here; Bukkit's loader also requires a version in plugin.yml
		// and refuses a plug-in without one.
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor()
				.newInstance();
		plugin.init(server, new File("plugins", (String) description.get("name")));
		plugin.onEnable();

		Map<String, Player> players = new HashMap<String, Player>();
		Map<String, Block> blocks = new HashMap<String, Block>();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] word = (line.trim() + "    ").split(" +", -1);
			Player player = players.computeIfAbsent(word[1], Player::new);
			Block block = word[2].isEmpty() ? null
					: blocks.computeIfAbsent(word[2], name -> new Block(name, new BlockState()));
			if (word[0].equals("op")) {
				player.setOp(true);
			} else if (word[0].equals("sign")) {
				Sign sign = new Sign();
				block.setState(sign);
				SignChangeEvent event = new SignChangeEvent(block, player, new String[] {word[3], word[4], "", ""});
				server.getPluginManager().callEvent(event);
				if (block.getState() == sign) {
					for (int i = 0; i < 4; i++) {
						sign.setLine(i, event.getLine(i));
					}
					server.seen.add(word[2] + " is a sign: " + sign.getLine(0) + " / " + sign.getLine(1));
				}
			} else if (word[0].equals("click") || word[0].equals("left")) {
				Action action = word[0].equals("left") ? Action.LEFT_CLICK_BLOCK
						: block == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK;
				server.getPluginManager().callEvent(new PlayerInteractEvent(player, action, block));
			} else if (word[0].equals("wait")) {
				server.getScheduler().advance(Long.parseLong(word[1]));
			} else if (!word[0].isEmpty()) {
				server.seen.add("unknown action: " + line);
			}
			for (String seen : server.seen) {
				System.out.println(seen);
			}
			server.seen.clear();
		}
	}
}
