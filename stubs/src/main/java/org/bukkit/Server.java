// Stand-in for a Minecraft server: starts the plug-in that plugin.yml names, answers console lines.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.block.BlockState;
import org.bukkit.command.Command;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockDropItemEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final Properties pluginYml = new Properties();
    private final List<Listener> listeners = new ArrayList<>();
    private final JavaPlugin plugin;

    public Server() throws Exception {
        // Parses plugin.yml as flat properties rather than YAML.
        pluginYml.load(Server.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(pluginYml.getProperty("main")).getConstructor().newInstance();
        plugin.setServer(this);
        plugin.onEnable();
    }

    /**
     * Returns the server itself as its plugin manager, where Bukkit gives a separate
     * PluginManager.
     */
    public Server getPluginManager() { return this; }
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    private void callEvent(Object event) throws Exception {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Calls every annotated handler whose first parameter fits, in reflection order;
                // Bukkit also orders by priority and honors ignoreCancelled.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
            }
        }
    }

    public String run(String line) throws Exception {
        String[] words = line.trim().split(" +");
        if (!words[0].matches("break|kill")) {
            StringBuilder said = new StringBuilder();
            String[] args = Arrays.copyOfRange(words, 1, words.length);
            return plugin.onCommand(said::append, new Command(), words[0], args) ? said.toString() : pluginYml.getProperty("usage");
        }
        List<ItemStack> drops = new ArrayList<>();
        for (int i = 2; i < words.length; i++) {
            String[] drop = (words[i] + ":1").split(":");
            drops.add(new ItemStack(Material.valueOf(drop[0]), Integer.parseInt(drop[1])));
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
