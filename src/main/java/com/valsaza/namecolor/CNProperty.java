/*
 * Holds one player's chosen name color and bold, italic and underline flags. Instances are kept in
 * a shared static map by player UUID and written to and read from YAML through serialize and
 * deserialize. generatePrefix turns the flags into a string of § codes.
 */
package com.valsaza.namecolor;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.configuration.serialization.ConfigurationSerializable;

public class CNProperty implements ConfigurationSerializable {
	/**
	 * Filled by Core from properties.yml on enable and written back on disable.
	 */
	public static HashMap<UUID,CNProperty> properties = new HashMap<>();
	private boolean bold = false;
	private boolean italic = false;
	private boolean underline = false;
	private char color = 'r';
	private String prefix = "";
	public CNProperty(){ 
	}
	/**
	 * The color code goes first because a color code clears format codes placed before it. Color
	 * 'c' with bold and underline gives "§c§l§n", and the result is also cached for getPrefix.
	 */
	public String generatePrefix(){
		String p = "§" + this.color;
		if(this.bold){
			p += "§l";
		}
		if(this.italic){
			p += "§o";
		}
		if(this.underline){
			p += "§n";
		}
		this.prefix = p;
		return p;
	}
	public boolean isBold() {
		return bold;
	}
	public void setBold(boolean bold) {
		this.bold = bold;
	}
	public boolean isItalic() {
		return italic;
	}
	public void setItalic(boolean italic) {
		this.italic = italic;
	}
	public boolean isUnderline() {
		return underline;
	}
	public void setUnderline(boolean underline) {
		this.underline = underline;
	}
	public char getColorChar() {
		return color;
	}
	public ChatColor getColor() {
		return (color == 'r' ? null : ChatColor.getByChar(color));
	}
	public void setColor(char color) {
		this.color = color;
	}
	
	public Map<String, Object> serialize() {
		HashMap<String,Object> data = new HashMap<>();
		data.put("bold", this.bold);
		data.put("italic", this.italic);
		data.put("underline", this.underline);
		data.put("color", this.color);
		return data;
	}
	public static CNProperty deserialize(Map<String, Object> map) {
		CNProperty property = new CNProperty();
		boolean bold = (Boolean)map.get("bold");
		boolean italic = (Boolean)map.get("italic");
		boolean underline = (Boolean)map.get("underline");
		char color = ((String)map.get("color")).charAt(0);
		property.setBold(bold);
		property.setItalic(italic);
		property.setUnderline(underline);
		property.setColor(color);
		
		return property;
	}
	/**
	 * Returns "" until generatePrefix runs, also on objects built by deserialize, since the prefix
	 * is not serialized.
	 */
	public String getPrefix(){
		return prefix;
	}
}
