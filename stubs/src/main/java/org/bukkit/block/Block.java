// Stand-in for the Bukkit API.
package org.bukkit.block;
import java.util.*;
import org.bukkit.Material;
public record Block(int x, int y, int z) {
    /**
     * One map, unlike Bukkit's worlds.
     */
    static final Map<Block, Material> world = new HashMap<>();
    public Material getType() { return world.getOrDefault(this, Material.AIR); }
    public void setType(Material type) { world.put(this, type); }
}
