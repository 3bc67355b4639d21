/*
 * Handles /colorname: after the sender and permission checks it either reloads the config texts or
 * opens the color menu for the player.
 */
package com.valsaza.namecolor.commands;

import com.valsaza.namecolor.Assets;
import com.valsaza.namecolor.Core;
import com.valsaza.namecolor.events.CNInvEvent;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ColorNameCommand implements CommandExecutor {
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("colorname")){
			// Non-players are turned away first, because the menu below needs a Player.
			if(!(cs instanceof Player)){
				cs.sendMessage(Assets.PREFIX + " " + Assets.CONSOLE_MSG);
				return true;
			}
			if(!cs.hasPermission("colorname.use")){
				cs.sendMessage(Assets.PREFIX + " " + Assets.NOPERM_MSG);
				return true;
			}
			// Reload needs the extra colorname.reload permission. reloadConfig runs before
			// Assets.init so the cached texts are rebuilt from the freshly read file, and no reply
			// is sent on success.
			if(args.length == 1 && args[0].equalsIgnoreCase("reload")){
				if(cs.hasPermission("colorname.reload")){
					Core.ins.reloadConfig();
					Assets.init();
					return true;
				}else{
					cs.sendMessage(Assets.PREFIX + " " + Assets.NOPERM_MSG);
					return true;
				}
			}
			Player p = (Player)cs;
			CNInvEvent.showInventory(p);
			
		}
		// Returning true on every path keeps Bukkit from printing the command's usage text.
		return true;
	}

}
