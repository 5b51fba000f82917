/*
 * Runs the stub server once through Bukkit.main, capturing everything printed to standard output
 * as lines, then checks those lines in order. First comes the enable message, then the replies to
 * a permitted and an unpermitted player, then what fifty hits printed. The last test calls
 * onDamage directly with an unnamed diamond axe and fails on any potion effect.
 */
package me.caldaza.witheredaxe;

import static org.junit.Assert.*;

import java.io.*;
import java.util.*;

import org.bukkit.*;
import org.junit.*;

public class MainTest {
	static List<String> out;

	@BeforeClass
	public static void runServer() throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		try {
			Bukkit.main(new String[0]);
		} finally {
			System.setOut(console);
		}
		out = Arrays.asList(bytes.toString("UTF-8").split("\\R"));
	}

	@Test
	public void enablingCreditsTheAuthor() {
		assertEquals(Main.Prefix + "\u00a7amade by : SampleAuthor", out.get(0));
	}

	@Test
	public void commandGivesTheAxeToAPermittedPlayerOnly() {
		assertEquals(Arrays.asList(Main.Prefix + "\u00a7eYou get Withered axe", "ORB_PICKUP",
				Main.Prefix + "\u00a74You don't have permission to execute this command."), out.subList(1, 4));
	}

	@Test
	public void axeWithersAboutFortyPercentOfHits() {
		List<String> hits = out.subList(4, out.size());
		int withers = Collections.frequency(hits, "WITHER 140 2");
		// Fifty hits are fired, so this accepts between 5 and 35 withers.
		assertTrue(withers >= 5 && withers <= 35);
		// Lines from index 4 must come in wither and break pairs; an odd count would make subList
		// throw.
		for (int i = 0; i < hits.size(); i += 2) {
			assertEquals(Arrays.asList("WITHER 140 2", "POTION_BREAK"), hits.subList(i, i + 2));
		}
	}

	@Test
	public void plainDiamondAxeNeverWithers() {
		entity.Player hitter = new entity.Player();
		hitter.addItem(new inventory.ItemStack(Material.DIAMOND_AXE));
		for (int i = 0; i < 50; i++) new Main().onDamage(new event.entity.EntityDamageByEntityEvent(hitter, new entity.Player() {
			public void addPotionEffect(potion.PotionEffect effect) { fail(); }
		}));
	}
}
