/*
 * Loads the plugin once through the stub server and puts a stonecutter where every stub player
 * stands. One test drives the damage command and tab completion; the other fires move and death
 * events, runs 40 scheduler ticks, then checks health and the death message.
 */
package ru.lanlenor.DamageManager;

import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.List;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.junit.*;

public class DamageManagerTest {

    static final Bukkit Server = Bukkit.getPluginManager();
    static DamageManager Plugin;

    // Start, a stonecutter at spawn
    @BeforeClass
    public static void Enable() throws Exception
    {
        // loadPlugin builds the class named by main in plugin.yml and calls its onEnable.
        Plugin = (DamageManager) Server.loadPlugin();
        new Location(0, 64, 0).getBlock().setType(Material.STONECUTTER);
    }

    // Commands and tab completion
    @Test
    public void Commands() throws Exception
    {
        var Damage = Plugin.getCommand("damage");
        var Config = Path.of("plugins/DamageManager/config.yml");
        String[] Reload = {"damagemanager.permissions.*", "damagemanager.permissions.reload"};
        Player Steve = new Player("Steve", true, Reload), Alex = new Player("Alex", false, Reload);
        // Swapping the text on disk shows that reload re-reads the file; readString throws if the
        // file is absent.
        Files.writeString(Config, Files.readString(Config).replace("Reloaded.", "Edited."));
        Damage.execute(Steve, "damage");
        Damage.execute(Steve, "damage", "foo");
        Damage.execute(Steve, "damage", "reload");
        // Alex holds the same permissions as Steve and differs only in not being op, yet is
        // denied.
        Damage.execute(Alex, "damage", "reload");
        Files.delete(Config);
        assertTrue(Steve.messages.get(0).contains("version §61.0"));
        assertEquals(List.of("§cUse /damage reload", "§aEdited."), Steve.messages.subList(1, 3));
        assertEquals(List.of("§cDenied."), Alex.messages);
        assertEquals(List.of("reload"), Plugin.onTabComplete(null, null, null, new String[1]));
    }

    // Damage, one timer a player, and death in a stonecutter
    @Test
    public void Stonecutter() throws Exception
    {
        Player Steve = new Player("Steve", false), Alex = new Player("Alex", false, "damagemanager.permissions.bypass");
        var Death = new PlayerDeathEvent(Steve);
        // Steve's second move must not start a second timer for him.
        for (var Moved : List.of(Steve, Steve, Alex)) Server.callEvent(new PlayerMoveEvent(Moved));
        Server.callEvent(Death);
        for (int Tick = 0; Tick < 40; Tick++) Server.tick();
        // Alex, holding the bypass permission, keeps full health.
        assertEquals(List.of(18.0, 20.0), List.of(Steve.health, Alex.health));
        assertEquals("§cSteve was cut.", Death.getDeathMessage());
    }
}
