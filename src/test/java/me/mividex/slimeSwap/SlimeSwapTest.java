package me.mividex.slimeSwap;

import static org.junit.Assert.assertEquals;

import org.bukkit.Server;
import org.junit.Test;

public class SlimeSwapTest {

    @Test
    public void startsInOffAndKeepsDrops() throws Exception {
        Server server = new Server();
        assertEquals("Drops: [2 COBBLESTONE]", server.run("break STONE COBBLESTONE:2"));
        assertEquals("Drops: [3 ROTTEN_FLESH]", server.run("kill ZOMBIE ROTTEN_FLESH:3"));
    }
}
