/*
 * Gives players a named, enchanted diamond axe through a permission-gated command, and watches
 * player-on-player hits so that a hit with an axe bearing that name can apply Wither to the
 * victim. The item builder sets the display name that the damage handler later checks, so the two
 * must stay in step.
 */
package me.caldaza.witheredaxe;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Main extends JavaPlugin implements Listener {
	/**
	 * Section-sign formatting codes start every message the plugin sends.
	 */
	public static String Prefix = "\u00a78[\u00a7aWithered Axe\u00a78] ";

	//On Enabling plugin Register events
	public void onEnable() {
		// Registering this instance is what lets onDamage receive events; without it the axe has
		// no effect.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		Bukkit.getServer().getConsoleSender().sendMessage(Prefix + "\u00a7amade by : SampleAuthor");
	}
	
	//Withered axe item build
	public static ItemStack PoisonedAxe() {
		ItemStack Wither = new ItemStack(Material.DIAMOND_AXE);
		Wither.addEnchantment(Enchantment.DAMAGE_ALL, 3);
		List < String > Lore = new ArrayList < String > ();
		ItemMeta ImW = Wither.getItemMeta();
		// onDamage matches this exact name, so changing it here stops existing axes from working
		// unless the check changes too.
		ImW.setDisplayName("\u00a75Withered Axe");
		Lore.add("");
		Lore.add("\u00a77Wither III");
		Lore.add("\u00a76Soulbound");
		ImW.setLore(Lore);
		Wither.setItemMeta(ImW);
		return Wither;
	}
	
	//Withered axe hitting part
	@EventHandler
	public void onDamage(EntityDamageByEntityEvent e) {
		if (e.getEntity() instanceof Player && e.getDamager() instanceof Player) {
			Player P = (Player) e.getEntity();
			Player D = (Player) e.getDamager();
			ItemStack I = D.getItemInHand();
			// Only the name (in any letter case) and the type are tested, not lore or enchantment,
			// so any diamond axe renamed to this text counts.
			if (I != null && I.hasItemMeta() && I.getItemMeta().hasDisplayName() && I.getItemMeta().getDisplayName().equalsIgnoreCase("\u00a75Withered Axe") && I.getType() == Material.DIAMOND_AXE) {
				Random R = new Random();
				// RR is uniform over 1..100, so the values 1 to 40 give a 40% chance.
				int RR = R.nextInt(100) + 1;
				if (RR <= 40) {
					// Duration is in ticks, so 140 at 20 ticks per second is 7 seconds; amplifier
					// 2 is zero-based, giving level III as the lore says.
					P.addPotionEffect(new PotionEffect(PotionEffectType.WITHER, 140, 2));
					P.getWorld().playEffect(P.getLocation(), Effect.POTION_BREAK, 0);
					return;
				}
			}
		}
	}

	//Command for getting withered axe
	public boolean onCommand(CommandSender sender, Command cmd, String commandlabel, String[] args) {
		// The console and other non-player senders are ignored silently; returning true keeps
		// Bukkit from printing usage text.
		if (!(sender instanceof Player)) {
			return true;
		}
		Player P = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("Witheraxe")) {
			if (!sender.hasPermission("wither.axe")) {
				sender.sendMessage(Prefix + "\u00a74You don't have permission to execute this command.");
				return true;
			}
			P.getInventory().addItem(PoisonedAxe());
			P.sendMessage(Prefix + "\u00a7eYou get Withered axe");
			P.playSound(P.getLocation(), Sound.ORB_PICKUP, 1.0F, 0.0F);
		}
		return true;
	}
}
