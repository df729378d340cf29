/*
 * Handles the /Gang and /GangChat command executors. It sends the first argument to the matching
 * gang action, prints a usage block when the argument count is wrong, and opens a gang's menu when
 * the only argument is an existing gang's name. Console senders are turned away except for the
 * admin reload. The gang chat alias joins all arguments into one message for BandeChat. The plugin
 * reference is static and is set by the constructor, which must run before any command is handled.
 */
package com.Talvinix.bande.Commands;

import com.Talvinix.bande.Chat.BandeChat;
import com.Talvinix.bande.Configs.Config;
import com.Talvinix.bande.Main;
import com.Talvinix.bande.Menus.BandeMenu;
import com.Talvinix.bande.Players.Users;
import com.Talvinix.bande.Utils.BandeLists;
import com.Talvinix.bande.Utils.Create;
import com.Talvinix.bande.Utils.Delete;
import com.Talvinix.bande.Utils.Info;
import com.Talvinix.bande.Utils.Prices;

import java.io.File;
import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Bande implements CommandExecutor {

    private static Main plugin;

    public Bande(Main plugin){
        Bande.plugin = plugin;
    }

    /**
     * Every path returns true, so Bukkit never prints the command's own usage text; wrong input is
     * answered by the help blocks here instead.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String alias, String[] args){

        Player p = sender instanceof Player ? (Player) sender : null;
        // Console may run only "/Gang reload" with exactly one argument. This gate is why later
        // branches can use p without a null check: any other console input stops here.
        if(p == null && !(alias.equalsIgnoreCase("Gang") && args.length == 1 && args[0].equalsIgnoreCase("reload"))) {
            sender.sendMessage(plugin.prefix + "§cDenne kommando kan kun bruges af spillere!");
            return true;
        }

        // Subcommands are matched case-insensitively and before the gang-name fallback, so a gang
        // named "help" or "list" cannot be opened with /gang <name>.
        if(alias.equalsIgnoreCase("Gang")) {
            // With no arguments, a gang member gets their own gang's menu and anyone else gets the
            // creation menu.
            if (args.length == 0) {
                String bande = Users.getBande(p);
                if (bande != null) {
                    BandeMenu.openBandeGUI(p, bande);
                } else {
                    BandeMenu.createBandeGUI(p);
                }
                return true;
            } else if (args[0].equalsIgnoreCase("help")) {
                BandeUtils.commandHelp(p);
                return true;
            } else if (args[0].equalsIgnoreCase("new")) {
                if(args.length == 2) {
                    Create.newBande(args[1], p);
                    return true;
                }
                p.sendMessage("§e§m§l---------<-§6 Bande Hjælp §e§m§l->---------");
                p.sendMessage("§a/gang new <navn> §8 - §7Opret en ny bande. §aPris: §2" + Prices.getCreatePrice() +"$");
                p.sendMessage("§e§m§l---------<-§6 Bande Hjælp §e§m§l->---------");
                return true;
            } else if (args[0].equalsIgnoreCase("deposit")) {
                if(args.length == 2) {
                    BandeUtils.deposit(p, args[1]);
                    return true;
                }
                p.sendMessage("§e§m§l---------<-§6 Bande Hjælp §e§m§l->---------");
                p.sendMessage("§a/gang deposit <antal> §8 - §7Sæt penge ind i din bande. OBS: De kan ikke trækkes ud igen!");
                p.sendMessage("§e§m§l---------<-§6 Bande Hjælp §e§m§l->---------");
                return true;
            } else if (args[0].equalsIgnoreCase("delete")) {
                if(args.length == 1) {
                    Delete.delBande(p);
                    return true;
                }
                p.sendMessage("§e§m§l---------<-§6 Bande Hjælp §e§m§l->---------");
                p.sendMessage("§a/bande delete §8 - §7Slet din bande. (Du skal være Leder af banden.)");
                p.sendMessage("§e§m§l---------<-§6 Bande Hjælp §e§m§l->---------");
                return true;
            } else if (args[0].equalsIgnoreCase("addMember")) {
                if(args.length == 2) {
                    Users.addMember(p, args[1]);
                    return true;
                }
                p.sendMessage("§e§m§l---------<-§6 Bande Hjælp §e§m§l->---------");
                p.sendMessage("§a/gang addMember <Spiller> §8 - §7Tilføj en spiller til din bande. (Du skal være Leder af banden.)");
                p.sendMessage("§e§m§l---------<-§6 Bande Hjælp §e§m§l->---------");
                return true;
            } else if (args[0].equalsIgnoreCase("remMember")) {
                if(args.length == 2) {
                    Users.remMember(p, args[1]);
                    return true;
                }
                p.sendMessage("§e§m§l---------<-§6 Bande Hjælp §e§m§l->---------");
                p.sendMessage("§a/gang remMember <Spiller> §8 - §7Fjern en spiller fra din bande. (Du skal være Leder af banden.)");
                p.sendMessage("§e§m§l---------<-§6 Bande Hjælp §e§m§l->---------");
                return true;
            } else if (args[0].equalsIgnoreCase("leave")) {
                if (args.length == 1) {
                    Users.leaveGang(p);
                    return true;
                }
                p.sendMessage("§e§m§l---------<-§6 Bande Hjælp §e§m§l->---------");
                p.sendMessage("§a/gang leave §8 - §7Forlad den bande du er medlem af. (Du kan ikke bruge denne kommand som leder af Banden.");
                p.sendMessage("§e§m§l---------<-§6 Bande Hjælp §e§m§l->---------");
                return true;
            } else if (args[0].equalsIgnoreCase("info")) {
                if (args.length == 1) {
                    BandeUtils.sendInfo(p);
                    return true;
                } else if (args.length == 2) {
                    // The gang name is lowercased, matching the lowercased gang file names used by
                    // the fallback branch below.
                    BandeUtils.sendWithArgsInfo(p, args[1].toLowerCase());
                    return true;
                }
                p.sendMessage("§e§m§l---------<-§6 Bande Hjælp §e§m§l->---------");
                p.sendMessage("§a/gang info §8 - §7Få informationer omkring din bande");
                p.sendMessage("§e§m§l---------<-§6 Bande Hjælp §e§m§l->---------");
                return true;
            } else if (args[0].equalsIgnoreCase("accept")) {
                if (args.length == 1) {
                    Users.accept(p);
                    return true;
                }
            } else if (args[0].equalsIgnoreCase("deny")) {
                if (args.length == 1) {
                    Users.deny(p);
                    return true;
                }
            } else if (args[0].equalsIgnoreCase("list")) {
                // Lists every gang as "name [level]", then falls through to the final return true.
                for (String bande : BandeLists.getBandeList()) {
                    p.sendMessage(Info.getName(bande) + " [" + Info.getLvL(bande) + "]");
                }
            }else if(args[0].equalsIgnoreCase("reload")){
                // Players without bande.admin get the no-permission reply. Console passes
                // hasPermission and reaches this branch only with exactly one argument, so the
                // usage block below, which uses p, is only reached by players.
                if(sender.hasPermission("bande.admin")){
                    if (args.length == 1) {
                        // If loadYamls fails, the sender is told to check the console, and the
                        // result decides which message is sent.
                        if (!Config.loadYamls()) {
                            sender.sendMessage(plugin.prefix + "§cPlugin configs kunne ikke reloades! Se konsollen.");
                            return true;
                        }
                        sender.sendMessage(plugin.prefix + "§aPlugin er blevet reloaded!");
                        return true;
                    }
                    p.sendMessage("§e§m§l---------<-§6 Bande Hjælp §e§m§l->---------");
                    p.sendMessage("§a/gang reload §8 - §7Reloader Bande plugin configs");
                    p.sendMessage("§e§m§l---------<-§6 Bande Hjælp §e§m§l->---------");
                    return true;
                }else{
                    BandeUtils.NoPermission(p);
                }
            } else if (args.length == 1) {
                // A single unknown word is taken as a gang name and mapped to Gangs/<name>.yml in
                // lowercase, so "/gang Foo" looks for foo.yml.
                File bandeFile = new File(plugin.getDataFolder() + "/Gangs/" + args[0].toLowerCase() + ".yml");
                // Both paths are made canonical before the prefix check, so a name like
                // "../config" resolves to the data folder's config.yml, falls outside Gangs and is
                // reported as not existing, just as a missing file is.
                if (!isInsideFolder(new File(plugin.getDataFolder() + "/Gangs"), bandeFile) || !bandeFile.exists()) {
                    p.sendMessage(plugin.prefix + "§cBanden §4" + args[0] + "§c eksistere ikke.");
                    return true;
                }
                // With no return here, control falls through the GangChat check to the final
                // return true.
                BandeMenu.openBandeGUI(p, args[0].toLowerCase());
            } else {
                BandeUtils.sendErrorMessage(p);
                return true;
            }
        }
        // The Gang block above ends every branch in a return or a fall-through. This block is
        // reached with a real command only under the chat aliases.
        if(alias.equalsIgnoreCase("GangChat") || alias.equalsIgnoreCase("gc")){
            if(args.length == 0){
                p.sendMessage("§e§m§l---------<-§6 Bande Hjælp §e§m§l->---------");
                p.sendMessage("§a/gangchat <message> §8 - §7Skriv en besked til din bande.");
                p.sendMessage("§e§m§l---------<-§6 Bande Hjælp §e§m§l->---------");
                return true;
            }
            StringBuilder sb = new StringBuilder();
            // Arguments are joined with single spaces and trim removes the trailing one, so
            // ["hej", "alle"] becomes "hej alle".
            for(int i = 0; i < args.length; i++) {
                sb.append(args[i]).append(" ");
            }
            String allArgs = sb.toString().trim();
            BandeChat.sendGangMessage(p, allArgs);
            return true;
        }
        // Reached by list, by opening a gang menu, by accept or deny with extra arguments, by
        // reload without permission, and by any alias not handled above.
        return true;
    }

    /**
     * Returns false when the canonical path cannot be resolved, so an unresolvable name is treated
     * as outside the folder.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            // Path.startsWith compares whole name elements, not characters, so a sibling folder
            // such as Gangs2 does not count as inside Gangs.
            return file.getCanonicalFile().toPath().startsWith(folder.getCanonicalFile().toPath());
        } catch (IOException e) {
            return false;
        }
    }
}
