/*
 * Handles the slimeswap command for one shared RandomItemListener, which onEnable registers for
 * events: a valid argument either calls its reset or sets the matching mode, then the reply
 * reports the listener's current mode.
 */
package me.mividex.slimeSwap;

import java.util.Locale;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class SlimeSwap extends JavaPlugin {

    private final RandomItemListener listener = new RandomItemListener();

    @Override
    public void onEnable() { getServer().getPluginManager().registerEvents(listener, this); }

    // ====== Command ======
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // A bad argument count or word returns false, so the server replies with the usage text.
        if (args.length != 1 || !args[0].matches("(?i)off|same|different|reset")) return false;
        if (args[0].equalsIgnoreCase("reset")) listener.resetSameMappings();
        else listener.setMode(RandomItemListener.Mode.valueOf(args[0].toUpperCase(Locale.ROOT)));
        sender.sendMessage("SlimeSwap mode: " + listener.getMode());
        return true;
    }
}
