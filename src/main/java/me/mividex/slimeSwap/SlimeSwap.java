package me.mividex.slimeSwap;

import org.bukkit.plugin.java.JavaPlugin;

public class SlimeSwap extends JavaPlugin {

    private final RandomItemListener listener = new RandomItemListener();

    @Override
    public void onEnable() { getServer().getPluginManager().registerEvents(listener, this); }
}
