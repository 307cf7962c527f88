// Stand-in for the Bukkit API.
package org.bukkit.event.entity;
import org.bukkit.entity.Player;
public class PlayerDeathEvent {
    final Player player;
    /**
     * Null at start, unlike Bukkit.
     */
    String deathMessage;
    public PlayerDeathEvent(Player player) { this.player = player; }
    public Player getEntity() { return player; }
    public String getDeathMessage() { return deathMessage; }
    public void setDeathMessage(String deathMessage) { this.deathMessage = deathMessage; }
}
