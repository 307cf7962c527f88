// Stand-in for the Bukkit API.
package org.bukkit.entity;
import java.util.*;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
public class Player implements CommandSender {
    final String name;
    final boolean op;
    final List<String> permissions;
    public double health = 20;
    public final List<String> messages = new ArrayList<>();
    public Player(String name, boolean op, String... permissions) { this.name = name; this.op = op; this.permissions = List.of(permissions); }
    public String getName() { return name; }
    public String getDisplayName() { return name; }
    /**
     * Fixed for every player.
     */
    public Location getLocation() { return new Location(0, 64, 0); }
    public void damage(double amount) { health -= amount; }
    public void sendMessage(String message) { messages.add(message); }
    /**
     * Listed names only; op grants nothing, unlike Bukkit's op-default permissions.
     */
    public boolean hasPermission(String permission) { return permissions.contains(permission); }
    public boolean isOp() { return op; }
}
