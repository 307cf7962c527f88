/*
 * Bukkit plugin that damages players standing in configured block types, swaps in a custom death
 * message for deaths inside a stonecutter, and answers a "damage" command with a reload
 * sub-command. On enable it writes the default config and registers itself as both event listener
 * and command executor, so every handler reads its messages and block lists from the one shared
 * plugin configuration. The first move event seen for a player starts a repeating task for that
 * player. The player set records who already has a task, so later moves start no second one.
 */
package ru.lanlenor.DamageManager;

import com.sun.istack.internal.NotNull;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;

public final class DamageManager extends JavaPlugin implements Listener, CommandExecutor {

    // Players with a damage timer
    private final Set<Player> DamageTimerPlayers = new HashSet<>();

    // Enable Plugin
    @Override
    public void onEnable()
    {
        // Configuration
        this.getConfig().options().copyDefaults(true);
        // saveDefaultConfig writes the bundled config.yml only when no file exists yet, so edits
        // made on the server survive restarts.
        this.saveDefaultConfig();

        // Activity message
        Bukkit.getLogger().info("§r§6" + getDescription().getFullName() + " §9enabled successfully.§r");
        Bukkit.getLogger().info("§r§9Coded by §6Kestrel§9[§6" + getDescription().getWebsite() + "§9].§r");

        // Registering Method
        Bukkit.getPluginManager().registerEvents(this, this);
        // getCommand returns null when the plugin description declares no "damage" command, and
        // requireNonNull then makes enabling fail with an exception.
        Objects.requireNonNull(getCommand("damage")).setExecutor(this);
    }

    // Tab Complete Command Method
    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args)
    {
        // Only the first argument position gets a suggestion, and "reload" is offered whatever has
        // been typed so far.
        if (args.length == 1) {
            List<String> SubCommandList = new ArrayList<>();
            SubCommandList.add("reload");
            return SubCommandList;
        }
        // No suggestions for other argument positions
        return null;
    }

    // Command
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args)
    {
        // A bare "/damage" replies with the name and version from the plugin description.
        if (args.length == 0) {
            sender.sendMessage(
                    "§r§9" +
                            this.getDescription().getName() +
                            " version §6" +
                            this.getDescription().getVersion() +
                            " §9by Kestrel.§r" + "\n" +
                            "§r§9https://plugins.example/resources/damagemanager/§r");
            return true;
        }
        else
        {
            if (args[0].equalsIgnoreCase("reload"))
            {
                // All three checks must pass together: the wildcard node, the reload node and
                // operator status.
                if (sender.hasPermission("damagemanager.permissions.*") &&
                    sender.hasPermission("damagemanager.permissions.reload") &&
                    sender.isOp())
                {
                    // reloadConfig rereads the file from disk, so the reply fetched next already
                    // comes from the new configuration.
                    this.reloadConfig();
                    Bukkit.getLogger().info("§r§f[§6" +
                            this.getDescription().getName() +
                            "§f] §aConfiguration reloaded by §6" +
                            sender.getName() +
                            "§a.§r");
                    String ConfigurationReloadedMessage =
                            Objects.requireNonNull(this.getConfig()
                            .getString("PluginSystemMessages.ConfigurationReloadedMessage"));
                    // Replacing "&" with "§" turns config colour codes such as "&a" into Minecraft
                    // formatting codes.
                    sender.sendMessage(ConfigurationReloadedMessage.replace("&", "§"));
                }
                else
                {
                    String AccessDeniedMessage =
                            Objects.requireNonNull(this.getConfig()
                                    .getString("PluginSystemMessages.AccessDeniedMessage"));
                    sender.sendMessage(AccessDeniedMessage.replace("&", "§"));
                }
            }
            else
            {
                // If the user hasn't entered a known sub-command,
                // sends a sub-command message
                String SubCommandMessage =
                        Objects.requireNonNull(this.getConfig()
                                .getString("PluginSystemMessages.SubCommandMessage"));
                sender.sendMessage(SubCommandMessage.replace("&", "§"));
            }
        }
        // Every branch returns true, so Bukkit never prints the command's usage text.
        return true;
    }

    // Player Move Method
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void PlayerMoveHandler (PlayerMoveEvent event)
    {
        // Set.add returns false when the player is already present, so only the first move per
        // player reaches the scheduler.
        if (!DamageTimerPlayers.add(event.getPlayer())) return;
        // The task runs on the main thread with no delay and then every 20 ticks, one second at
        // the normal 20 ticks per second, and it keeps the player from that first event.
        Bukkit.getScheduler().runTaskTimer (
            this, () -> {
                // The block checked is the one containing the player's location, their feet, not
                // the block beneath them.
                Block PlayerBlock = event.getPlayer().getLocation().clone().subtract(0,0,0).getBlock();
                    for(String ConfigurationBlockName : this.getConfig().getStringList("DamageBlocksList")) {
                        // Names are upper-cased with Locale.ROOT to match enum constants, so
                        // "magma_block" becomes MAGMA_BLOCK; Material.valueOf throws
                        // IllegalArgumentException for a name with no such constant.
                        if (PlayerBlock.getType() == Material.valueOf(
                                ConfigurationBlockName.toUpperCase(Locale.ROOT))) {
                            if (!event.getPlayer().hasPermission("damagemanager.permissions.bypass") &&
                                    !event.getPlayer().hasPermission("damagemanager.permissions.*"))
                            {
                                // damage(1) takes half a heart each second while the player stays
                                // in a listed block.
                                event.getPlayer().damage(1);
                            }
                        }
            }
            }, 0, 20);
    }

    // Player Death Method
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void PlayerDeathHandler (PlayerDeathEvent event)
    {
        Block PlayerBlock = event.getEntity().getLocation().clone().subtract(0,0,0).getBlock();
        // Only deaths whose location is inside a stonecutter get the configured message; all other
        // deaths keep the default one.
        if (PlayerBlock.getType() == Material.STONECUTTER)
        {
            // The "$PlayerName" placeholder is filled with the display name before the colour
            // codes are converted.
            String PlayerDeathMessage = Objects.requireNonNull(this.getConfig().
                    getString("PlayerDeathMessage")).replace("$PlayerName", event.getEntity().getDisplayName());
            event.setDeathMessage(PlayerDeathMessage.replace("&", "§"));
        }
    }
}
