/*
 * Plugin entry point. onLoad registers CNProperty for YAML serialization. onEnable caches the
 * config texts, wires the command and inventory listener, and loads saved player properties from
 * properties.yml into CNProperty.properties, which onDisable writes back. The two static helpers
 * convert between a color code char and the menu item that stands for it.
 */
package com.valsaza.namecolor;

import com.valsaza.namecolor.commands.ColorNameCommand;
import com.valsaza.namecolor.events.CNInvEvent;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.configuration.serialization.ConfigurationSerialization;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.MaterialData;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin{
	/**
	 * Set first in onEnable, because Assets.init and the command read the config through it.
	 */
	public static Core ins;
	private static File propertyFile;
	private static FileConfiguration propertyCfg;
	public void onEnable(){
		ins = this;
		Assets.init();
		getCommand("colorname").setExecutor(new ColorNameCommand());
		Bukkit.getServer().getPluginManager().registerEvents(new CNInvEvent(), this);
		saveDefaultConfig();
		
		// properties.yml lives in the plugin data folder, which is made first because
		// createNewFile fails without its parent directory.
		propertyFile = new File(getDataFolder(),"properties.yml");
		if(!propertyFile.exists()){
				try {
					getDataFolder().mkdir();
					propertyFile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
		propertyCfg = YamlConfiguration.loadConfiguration(propertyFile);
		// Each key under props is a player UUID string whose value YAML rebuilds as a CNProperty.
		// That only works because onLoad registered the class before this runs.
		ConfigurationSection sect = propertyCfg.getConfigurationSection("props");
		if(sect != null){
			for(String key : sect.getKeys(false)){
				
					// A key that is not a valid UUID makes fromString throw, which ends the load
					// loop.
					UUID id = UUID.fromString(key);
					CNProperty.properties.put(id, (CNProperty)sect.get(key));
			}
		}
	}
	public void onLoad(){
		// Runs before onEnable, so the YAML loader knows the class when properties.yml is read.
		ConfigurationSerialization.registerClass(CNProperty.class);
	}
	
	public void onDisable(){
		// Overwriting props first drops the old section, so entries no longer in the map are not
		// kept in the file.
		propertyCfg.set("props", "");
		for(UUID id : CNProperty.properties.keySet()){
			propertyCfg.set("props." + id.toString(),CNProperty.properties.get(id));
		}
		try {
			propertyCfg.save(propertyFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Builds the menu item for a colour. Codes 3 and 4 use prismarine shard and redstone instead
	 * of a dye. Any other unmatched char, such as a format code, leaves a plain INK_SACK. chatColor
	 * must not be null, so getColor's result for 'r' cannot be passed in.
	 */
	public static ItemStack getDyeColor(ChatColor chatColor){
		char color = chatColor.getChar();
		ItemStack item = new ItemStack(Material.INK_SACK);
		switch(color){
		case '0':
			item.setData(new MaterialData(Material.INK_SACK,DyeColor.BLACK.getDyeData()));
			break;
		case '1':
			item.setData(new MaterialData(Material.INK_SACK,DyeColor.BLUE.getDyeData()));
			break;
		case '2':
			item.setData(new MaterialData(Material.INK_SACK,DyeColor.GREEN.getDyeData()));
			break;
		case '3':
			item.setType(Material.PRISMARINE_SHARD);
			break;
		case '4':
			item.setType(Material.REDSTONE);
			break;
		case '5':
			item.setData(new MaterialData(Material.INK_SACK,DyeColor.PURPLE.getDyeData()));
			break;
		case '6':
			item.setData(new MaterialData(Material.INK_SACK,DyeColor.ORANGE.getDyeData()));
			break;
		case '7':
			item.setData(new MaterialData(Material.INK_SACK,DyeColor.SILVER.getDyeData()));
			break;
		case '8':
			item.setData(new MaterialData(Material.INK_SACK,DyeColor.GRAY.getDyeData()));
			break;
		case '9':
			item.setData(new MaterialData(Material.INK_SACK,DyeColor.CYAN.getDyeData()));
			break;
		case 'a':
			item.setData(new MaterialData(Material.INK_SACK,DyeColor.LIME.getDyeData()));
			break;
		case 'b':
			item.setData(new MaterialData(Material.INK_SACK,DyeColor.LIGHT_BLUE.getDyeData()));
			break;
		case 'c':
			item.setData(new MaterialData(Material.INK_SACK,DyeColor.RED.getDyeData()));
			break;
		case 'd':
			item.setData(new MaterialData(Material.INK_SACK,DyeColor.PINK.getDyeData()));
			break;
		case 'e':
			item.setData(new MaterialData(Material.INK_SACK,DyeColor.YELLOW.getDyeData()));
			break;
		case 'f':
			item.setData(new MaterialData(Material.INK_SACK,DyeColor.WHITE.getDyeData()));
			break;
		}
		return item;
	}
	/**
	 * Maps a menu item back to a color code char. INK_SACK items are matched by their data value,
	 * while redstone and prismarine shard give '4' and '3', the same pairs used in getDyeColor.
	 * Any other material or unmatched data value falls back to '0'.
	 */
	public static char getCharOfItem(ItemStack item){
		if(item.getType() == Material.INK_SACK){
			switch(item.getData().getData()){
			case 0:
				return '0';
			case 4:
				return '1';
			case 2:
				return '2';
			case 12:
				return 'b';
			case 1:
				return 'c';
			case 5:
				return '5';
			case 14:
				return '6';
			case 15:
				return 'f';
			case 8:
				return '8';
			case 6:
				return '9';
			case 10:
				return 'a';
			case 9:
				return 'd';
			case 11:
				return 'e';
			case 7:
				return '7';
			}
		}
		if(item.getType() == Material.REDSTONE) return '4';
		if(item.getType() == Material.PRISMARINE_SHARD) return '3';
		return '0';
	}
}
