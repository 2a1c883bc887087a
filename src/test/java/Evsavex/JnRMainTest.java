package Evsavex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each job of the plug-in, started as the server does it; events go through the server's plugin manager. */
class JnRMainTest {

	/**
	 * The second line of the four kinds of finish sign; every test repeats its checks once per
	 * number.
	 */
	static final List<String> NUMBERS = Arrays.asList("1", "2", "3", "4");
	/**
	 * The stub ChatColor prints as the section sign and its code, so this matches only if the
	 * plug-in joins the same colours in the same order, including the trailing space.
	 */
	static final String FINISHED = ChatColor.YELLOW + "You finished the" + ChatColor.AQUA + ChatColor.BOLD + " JUMP"
			+ ChatColor.RED + ChatColor.BOLD + "n" + ChatColor.AQUA + ChatColor.BOLD + "RUN ";

	/**
	 * A fresh folder for each test, so a config.yml or daten.yml written by one test never reaches
	 * another.
	 */
	@TempDir
	File folder;
	Server server;
	/**
	 * The stub's hasPermission returns isOp, so Steve fails every permission check while Admin,
	 * made operator in start, passes.
	 */
	Player steve = new Player("Steve");
	Player admin = new Player("Admin");

	/**
	 * A null file writes no daten.yml. config.yml is copied from the jar by saveDefaultConfig only
	 * when the test has not already written one.
	 */
	void start(String file, String text) throws IOException {
		if (file != null) {
			Files.write(new File(folder, file).toPath(), text.getBytes("UTF-8"));
		}
		// The Server constructor makes this server the one Bukkit.getServer() returns, so
		// messages, teleports and items are recorded in this test's seen list.
		server = new Server();
		admin.setOp(true);
		JnRMain plugin = new JnRMain();
		plugin.init(server, folder);
		plugin.onEnable();
	}

	/**
	 * Returns the event so the test can read the lines after the listeners have rewritten them;
	 * nothing copies them onto the block's sign.
	 */
	SignChangeEvent write(Player player, Block block, String number) {
		server.seen.clear();
		SignChangeEvent event = new SignChangeEvent(block, player, new String[] {"[JnR]", number, "", ""});
		server.getPluginManager().callEvent(event);
		return event;
	}

	/** What the player sees after a click of that kind on the finish sign with the number. */
	List<String> click(Player player, Action action, String number) {
		// The sign as a finish sign looks once made, with the same blue first line and green
		// number that operatorMakesFinishSigns expects the listener to write.
		Sign sign = new Sign();
		sign.setLine(0, ChatColor.BLUE + "[JnR]");
		sign.setLine(1, ChatColor.GREEN + number);
		server.seen.clear();
		server.getPluginManager().callEvent(new PlayerInteractEvent(player, action, new Block("b", sign)));
		return server.seen;
	}

	/** The finish as the player sees it, with "No Location found!" where the location is null. */
	List<String> finished(Player player, String location, String item) {
		// Three lines in this order: the finish message, then the teleport or the red notice, then
		// the item.
		String name = player.getName();
		return Arrays.asList(name + " reads: " + FINISHED, location == null ? name + " reads: " + ChatColor.RED
				+ "No Location found!" : name + " is teleported to " + location, name + " gets " + item);
	}

	@Test
	void operatorMakesFinishSigns() throws IOException {
		start(null, null);
		assertTrue(new File(folder, "config.yml").exists());
		for (String number : NUMBERS) {
			SignChangeEvent event = write(admin, new Block("b", new Sign()), number);
			assertEquals(ChatColor.BLUE + "[JnR]", event.getLine(0));
			assertEquals(ChatColor.GREEN + number, event.getLine(1));
			// Exactly one line, so creating a sign must neither teleport nor give anything.
			assertEquals(Arrays.asList("Admin reads: " + ChatColor.GREEN + "Successful created."), server.seen);
		}
	}

	@Test
	void signIsRefusedWithoutPermission() throws IOException {
		start(null, null);
		for (String number : NUMBERS) {
			Block block = new Block("b", new Sign());
			write(steve, block, number);
			assertEquals(Arrays.asList("Steve reads: " + ChatColor.RED + "No Permissions",
					"b breaks and drops as an item"), server.seen);
			// breakNaturally replaces the state with a plain BlockState, so the sign is gone.
			assertFalse(block.getState() instanceof Sign);
		}
	}

	@Test
	void playerFinishesOnceADayAtEachSign() throws IOException {
		Files.write(new File(folder, "config.yml").toPath(), "ItemID: 388\nAmount: 3\n".getBytes("UTF-8"));
		// SnakeYAML loads 10 as an Integer and 64.5 as a Double; transformLocation reads both
		// through Number, giving "10.0 64.5 -3.0 90.0 0.5".
		start("daten.yml", "DieLocation: {world: world, x: 10, y: 64.5, z: -3, yaw: 90, pitch: 0.5}\n");
		List<String> done = finished(steve, "world 10.0 64.5 -3.0 90.0 0.5", "3 of item 388");
		List<String> refused = Arrays.asList("Steve reads: " + ChatColor.RED + "You can just click all "
				+ ChatColor.GRAY + "24 Hours.");
		for (String number : NUMBERS) {
			assertEquals(done, click(steve, Action.RIGHT_CLICK_BLOCK, number));
			assertEquals(refused, click(steve, Action.RIGHT_CLICK_BLOCK, number));
		}
		// 20 ticks a second for 24 hours is 1,728,000 ticks. One tick short, every sign must still
		// refuse. The next advance(1) reaches tick 1,728,000, where the test expects all four
		// signs to work again.
		server.getScheduler().advance(20 * 60 * 60 * 24 - 1);
		for (String number : NUMBERS) {
			assertEquals(refused, click(steve, Action.RIGHT_CLICK_BLOCK, number));
		}
		server.getScheduler().advance(1);
		for (String number : NUMBERS) {
			assertEquals(done, click(steve, Action.RIGHT_CLICK_BLOCK, number));
		}
	}

	@Test
	void operatorFinishesOnEveryClick() throws IOException {
		start("daten.yml", "DieLocation: {world: nether, x: 1.5, y: 2, z: 3, yaw: 4, pitch: 5}\n");
		// No config.yml is written, so item 264 and amount 1 must come from the config.yml that
		// saveDefaultConfig copies out of the jar.
		List<String> done = finished(admin, "nether 1.5 2.0 3.0 4.0 5.0", "1 of item 264");
		for (String number : NUMBERS) {
			assertEquals(done, click(admin, Action.RIGHT_CLICK_BLOCK, number));
			// A second click must give the same finish, since operators get no 24-hour limit here.
			assertEquals(done, click(admin, Action.RIGHT_CLICK_BLOCK, number));
		}
	}

	@Test
	void itemIsGivenWithoutLocation() throws IOException {
		// An empty file loads as null, so Daten keeps its empty map and DieLocation is missing;
		// the item must still be given.
		start("daten.yml", "");
		for (String number : NUMBERS) {
			assertEquals(finished(admin, null, "1 of item 264"), click(admin, Action.RIGHT_CLICK_BLOCK, number));
			assertEquals(finished(steve, null, "1 of item 264"), click(steve, Action.RIGHT_CLICK_BLOCK, number));
		}
	}

	@Test
	void otherClicksAndSignsAreLeftAlone() throws IOException {
		start(null, null);
		for (String number : NUMBERS) {
			assertEquals(Collections.emptyList(), click(admin, Action.LEFT_CLICK_BLOCK, number));
		}
		Sign sign = new Sign();
		sign.setLine(1, "1");
		for (Block block : Arrays.asList(null, new Block("stone", new BlockState()), new Block("b", sign))) {
			// callEvent rethrows a handler's exception, so these three clicks must at least run
			// without one.
			server.getPluginManager().callEvent(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_BLOCK, block));
		}
		assertEquals("5", write(admin, new Block("b", new Sign()), "5").getLine(1));
		// write cleared server.seen first, so this list holds only what writing sign 5 produced.
		assertEquals(Collections.emptyList(), server.seen);
	}
}
