package org.bukkit.command;

/**
 * Stand-in for the Bukkit API: the server console.
 */
public class ConsoleCommandSender extends CommandSender {
	public ConsoleCommandSender() {
		super("console");
	}
}
