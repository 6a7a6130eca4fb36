/*
 * Drives the plug-in through the stub Server's console lines and checks the printed drops: off
 * passes them through, same keeps one drawn type per item type until reset, and different draws
 * per drop. Random outcomes are matched by regex or retried.
 */
package me.mividex.slimeSwap;

import static org.junit.Assert.*;

import org.bukkit.Server;
import org.junit.Test;

public class SlimeSwapTest {

    // Gear is unbreakable at random
    private static String swapped(Server server, String line) throws Exception {
        return server.run(line).replace(" unbreakable", "");
    }

    @Test
    public void startsInOffAndKeepsDrops() throws Exception {
        Server server = new Server();
        assertEquals("Drops: [2 COBBLESTONE]", server.run("break STONE COBBLESTONE:2"));
        assertEquals("Drops: [3 ROTTEN_FLESH]", server.run("kill ZOMBIE ROTTEN_FLESH:3"));
    }

    @Test
    public void commandSetsSameThatKeepsOneItemPerTypeUntilReset() throws Exception {
        Server server = new Server();
        assertEquals("/slimeswap <off|same|different|reset>", server.run("slimeswap on"));
        assertEquals("SlimeSwap mode: SAME", server.run("slimeswap Same"));
        // Both stone stacks must share one drawn type, keeping amounts 2 and 1.
        String twoOfOne = "Drops: \\[2 (\\w+), 1 \\1]", line = "break STONE STONE:2 STONE", block = swapped(server, line);
        assertTrue(block.matches(twoOfOne));
        assertTrue(swapped(server, "kill ZOMBIE ROTTEN_FLESH:2 ROTTEN_FLESH:0").matches(twoOfOne));
        server.run("slimeswap different");
        server.run("slimeswap same");
        String drawn = swapped(server, line);
        assertEquals(block, drawn);
        // Retries reset up to 50 times so one repeated draw cannot fail the test.
        for (int i = 0; i < 50 && drawn.equals(block); i++) {
            server.run("slimeswap reset");
            drawn = swapped(server, line);
        }
        assertNotEquals(block, drawn);
    }

    @Test
    public void differentDrawsEachDropAndSomeGearUnbreakable() throws Exception {
        Server server = new Server();
        server.run("slimeswap different");
        // 300 drops make an all-one-type result very unlikely.
        String drops = server.run("break STONE" + " STONE".repeat(300));
        assertFalse(drops.replace(" unbreakable", "").matches("Drops: \\[1 (\\w+)(, 1 \\1)*]"));
        assertFalse(drops.matches(".* (AIR|WATER|LEGACY_).*"));
        // Some type must show up unbreakable and later plain, so the flag varies per drop.
        assertTrue(drops.matches(".* (\\w+) unbreakable.* \\1,.*"));
    }
}
