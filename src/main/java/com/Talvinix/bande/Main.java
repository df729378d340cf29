/*
 * Starts the plugin. It requires a Vault economy provider, then runs each helper class's
 * constructor so they store the plugin instance, sets the config file paths, creates the shared
 * state maps, prepares and loads the YAML configs, and registers listeners and commands. Any
 * failure along the way disables the plugin and stops the rest of setup. The order matters: files
 * and maps are set before firstRun and loadYamls read them, and listeners are registered only
 * after the configs load.
 */
package com.Talvinix.bande;

import com.Talvinix.bande.Chat.BandeChat;
import com.Talvinix.bande.Chat.Prefix;
import com.Talvinix.bande.Commands.Bande;
import com.Talvinix.bande.Commands.BandeUtils;
import com.Talvinix.bande.Configs.Config;
import com.Talvinix.bande.Events.ClickEvent;
import com.Talvinix.bande.Events.PlayerHitEvent;
import com.Talvinix.bande.Events.PlayerJoin;
import com.Talvinix.bande.Events.PlayerKillEvent;
import com.Talvinix.bande.LevelSystem.KillDelaySystem;
import com.Talvinix.bande.LevelSystem.PromoteClass;
import com.Talvinix.bande.PlaceHolder.PlaceHolders;
import com.Talvinix.bande.Players.Users;
import com.Talvinix.bande.Ranks.Ranks;
import com.Talvinix.bande.Utils.BandeLists;
import com.Talvinix.bande.Utils.Create;
import com.Talvinix.bande.Utils.Delete;
import com.Talvinix.bande.Utils.Info;
import com.Talvinix.bande.Utils.Invites;
import com.Talvinix.bande.Utils.LaunchFireworks;
import com.Talvinix.bande.Utils.Prices;
import com.Talvinix.bande.Utils.SetInfo;
import com.Talvinix.bande.Vaults.VaultsUtils;
import com.google.common.collect.HashMultimap;

import java.io.File;
import java.util.HashMap;
import java.util.logging.Logger;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
    public String ConsolePrefix = "[Gang] ";
    /**
     * Chat prefix put in front of player-facing messages by the other classes, which read it
     * through their stored plugin reference.
     */
    public String prefix = "§7[§bGang§7] §7➯ §f";
    private static final Logger log = Logger.getLogger("Minecraft");
    /**
     * Stays null until setupEconomy finds a provider; onEnable stops before any other setup when
     * it does not.
     */
    public Economy econ = null;

    @Override
    public void onEnable(){
        if(!setupEconomy()) {
            log.severe(String.format("[%s] - Disabled due to no Vault dependency found!", getDescription().getName()));
            getServer().getPluginManager().disablePlugin(this);
            return;
        }
        // These constructors are run only for their side effect of storing this plugin in each
        // class's static field. Later code reads those fields, so these calls must come first.
        new Config(this);
        new PlayerJoin(this);
        new PlayerKillEvent(this);
        new ClickEvent(this);
        new Create(this);
        new Delete(this);
        new Bande(this);
        new BandeUtils(this);
        new BandeChat(this);
        new Users(this);
        new BandeLists(this);
        new Info(this);
        new Ranks(this);
        new SetInfo(this);
        new Invites(this);
        new VaultsUtils(this);
        new Prices();

        new KillDelaySystem(this);

        new PromoteClass(this);
        new LaunchFireworks(this);

        new Prefix(this);

        // Each file is rooted in the plugin's data folder and must be set before firstRun and
        // loadYamls use it.
        Config.configFile = new File(this.getDataFolder(),"config.yml");
        Config.pricesFile = new File(this.getDataFolder(),"prices.yml");
        Config.levelFile = new File(this.getDataFolder(), "level.yml");
        Config.shopFile = new File(this.getDataFolder(),"shop.yml");

        // These shared maps hold per-player pending state. They are made fresh on every enable, so
        // pending invites, cooldowns and chat prompts do not survive a reload.
        Invites.targetPlayer = new HashMap<>();
        Invites.cooldownTime = new HashMap<>();

        // targetPlayers is a multimap, so one key can hold several values at once.
        KillDelaySystem.targetPlayers = HashMultimap.create();
        KillDelaySystem.CooldownPlayer = new HashMap<>();

        Create.chatPlayer = new HashMap<>();
        ClickEvent.invitePlayer = new HashMap<>();
        ClickEvent.names = new HashMap<>();
        ClickEvent.desposit = new HashMap<>();
        ClickEvent.renameRank = new HashMap<>();
        ClickEvent.newRank = new HashMap<>();

        // Any exception while preparing the config files disables the plugin. Its stack trace goes
        // to standard error instead of the plugin logger.
        try{
            Config.firstRun();
        }catch (Exception e){
            e.printStackTrace();
            getServer().getPluginManager().disablePlugin(this);
            return;
        }
        // Empty configurations are created here and filled by loadYamls on the next step.
        Config.config = new YamlConfiguration();
        Config.prices = new YamlConfiguration();
        Config.level = new YamlConfiguration();
        Config.Shop = new YamlConfiguration();

        if(!Config.loadYamls()) {
            getServer().getPluginManager().disablePlugin(this);
            return;
        }

        // Registering new instances runs the constructors again, which stores this same plugin in
        // the static fields once more.
        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(new PlayerJoin(this), this);
        pm.registerEvents(new PlayerKillEvent(this), this);
        pm.registerEvents(new ClickEvent(this), this);
        pm.registerEvents(new Prefix(this), this);

        pm.registerEvents(new PlayerHitEvent(), this);

        // Both command names share one executor class, which tells them apart by alias.
        getCommand("Gang").setExecutor(new Bande(this));
        getCommand("GangChat").setExecutor(new Bande(this));

        // Placeholders are registered only when MVdWPlaceholderAPI is enabled, so the plugin still
        // runs without it.
        if(Bukkit.getServer().getPluginManager().isPluginEnabled("MVdWPlaceholderAPI")) {
            new PlaceHolders(this);

            PlaceHolders.getPlacerHolder();
        }
    }

    /**
     * Succeeds only if the Vault plugin is present and some plugin has registered an Economy
     * service with a provider.
     */
    private boolean setupEconomy() {
        if (getServer().getPluginManager().getPlugin("Vault") == null) {
            return false;
        }
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            return false;
        }
        econ = rsp.getProvider();
        return econ != null;
    }
}
