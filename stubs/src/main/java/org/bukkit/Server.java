// Stand-in for a Minecraft server: starts the plug-in that plugin.yml names and answers console lines.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Scanner;
import org.bukkit.block.BlockState;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockDropItemEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final Properties pluginYml = new Properties(); // reads its "key: value" lines
    private final List<Listener> listeners = new ArrayList<>();
    private final JavaPlugin plugin;

    public Server() throws Exception {
        pluginYml.load(Server.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(pluginYml.getProperty("main")).getConstructor().newInstance();
        plugin.setServer(this);
        plugin.onEnable();
    }

    public Server getPluginManager() { return this; }
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    private void callEvent(Object event) throws Exception {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
            }
        }
    }

    public String run(String line) throws Exception {
        String[] words = line.trim().split(" +");
        List<ItemStack> drops = new ArrayList<>();
        for (int i = 2; i < words.length; i++) {
            String[] drop = words[i].split(":");
            drops.add(new ItemStack(Material.valueOf(drop[0]), drop.length > 1 ? Integer.parseInt(drop[1]) : 1));
        }
        if (words[0].equals("kill")) {
            callEvent(new EntityDeathEvent(EntityType.valueOf(words[1]), drops));
            return "Drops: " + drops;
        }
        List<Item> items = drops.stream().map(Item::new).toList();
        callEvent(new BlockDropItemEvent(new BlockState(Material.valueOf(words[1])), items));
        return "Drops: " + items.stream().map(Item::getItemStack).toList();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) System.out.println(server.run(in.nextLine()));
    }
}
