// A plain stand-in for the Bukkit API and server: only the members that Main calls.
package org;

import java.lang.annotation.*;
import java.lang.reflect.Method;
import java.util.*;

public interface bukkit {
	enum Material { DIAMOND_AXE }
	enum Sound { ORB_PICKUP }
	enum Effect { POTION_BREAK }

	class Bukkit {
		static Bukkit server = new Bukkit();
		Object listener;
		public static Bukkit getServer() { return server; }
		public Bukkit getPluginManager() { return this; }
		public command.CommandSender getConsoleSender() { return new command.CommandSender(); }
		public void registerEvents(event.Listener listener, plugin.java.JavaPlugin plugin) { this.listener = listener; }
		public void callEvent(Object event) throws Exception {
			// Unlike Bukkit, which delivers an event only to handlers whose parameter type matches
			// it, this stub invokes every annotated method of the one registered listener with any
			// event.
			for (Method m : listener.getClass().getMethods()) if (m.isAnnotationPresent(bukkit.event.EventHandler.class)) m.invoke(listener, event);
		}

		public static void main(String[] args) throws Exception {
			Properties yml = new Properties();
			yml.load(Bukkit.class.getResourceAsStream("/plugin.yml"));
			plugin.java.JavaPlugin plugin = (plugin.java.JavaPlugin) Class.forName(yml.getProperty("main")).newInstance();
			plugin.onEnable();
			entity.Player op = new entity.Player(), other = new entity.Player();
			op.op = true;
			for (entity.Player player : new entity.Player[] { op, other }) plugin.onCommand(player, new command.Command("witheraxe"), "witheraxe", new String[0]);
			for (int i = 0; i < 50; i++) server.callEvent(new event.entity.EntityDamageByEntityEvent(op, other));
		}
	}

	interface command {
		class Command {
			String name;
			public Command(String name) { this.name = name; }
			public String getName() { return name; }
		}

		class CommandSender {
			public boolean op;
			/**
			 * Prints to standard output, which the tests capture, where Bukkit sends the message
			 * to the sender.
			 */
			public void sendMessage(String message) { System.out.println(message); }
			public boolean hasPermission(String permission) { return op; }
		}
	}

	interface enchantments {
		enum Enchantment { DAMAGE_ALL }
	}

	interface entity {
		class Player extends command.CommandSender {
			inventory.ItemStack hand;
			public Player getInventory() { return this; }
			public Player getWorld() { return this; }
			public Player getLocation() { return this; }
			public void addItem(inventory.ItemStack... items) { hand = items[0]; }
			public inventory.ItemStack getItemInHand() { return hand; }
			public void addPotionEffect(potion.PotionEffect effect) { System.out.println(effect); }
			public void playEffect(Player location, Effect effect, int data) { System.out.println(effect); }
			public void playSound(Player location, Sound sound, float volume, float pitch) { System.out.println(sound); }
		}
	}

	interface event {
		interface Listener {}

		@Retention(RetentionPolicy.RUNTIME)
		@interface EventHandler {}

		interface entity {
			class EntityDamageByEntityEvent {
				Object damager, entity;
				public EntityDamageByEntityEvent(Object damager, Object entity) { this.damager = damager; this.entity = entity; }
				public Object getDamager() { return damager; }
				public Object getEntity() { return entity; }
			}
		}
	}

	interface inventory {
		class ItemStack extends meta.ItemMeta {
			Material type;
			public ItemStack(Material type) { this.type = type; }
			public Material getType() { return type; }
			/**
			 * Always true here, unlike Bukkit, which returns whether the stack has meta defined.
			 */
			public boolean hasItemMeta() { return true; }
			public ItemStack getItemMeta() { return this; }
			public void addEnchantment(enchantments.Enchantment enchantment, int level) {}
			public void setItemMeta(meta.ItemMeta meta) {}
		}

		interface meta {
			class ItemMeta {
				String name;
				public void setDisplayName(String name) { this.name = name; }
				public String getDisplayName() { return name; }
				public boolean hasDisplayName() { return name != null; }
				public void setLore(List<String> lore) {}
			}
		}
	}

	interface plugin {
		interface java {
			abstract class JavaPlugin {
				public abstract void onEnable();
				public abstract boolean onCommand(command.CommandSender sender, command.Command command, String label, String[] args);
			}
		}
	}

	interface potion {
		enum PotionEffectType { WITHER }

		class PotionEffect {
			String text;
			public PotionEffect(PotionEffectType type, int duration, int amplifier) { text = type + " " + duration + " " + amplifier; }
			public String toString() { return text; }
		}
	}
}
