// Stand-in for Minecraft's server: loads the mod, opens one flat level, lets players join and leave (saving their capabilities) and runs their commands.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.commands.GameCommands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.tags.TagLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.loot.LootModifierManager;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.server.ServerLifecycleHooks;

public class MinecraftServer {
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final ServerLevel overworld;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Map<UUID, CompoundTag> savedPlayers = new HashMap<>();
    /** The world folder's saved data files by name, kept in memory. */
    private final Map<String, CompoundTag> worldData;

    public MinecraftServer() {
        this(new HashMap<>());
    }

    /** A server on the world another server saved (its saveWorld()): the level's saved data is read from it. */
    public MinecraftServer(Map<String, CompoundTag> worldData) {
        this.worldData = worldData;
        ServerLifecycleHooks.handleServerAboutToStart(this);
        ModLoader.load();
        overworld = new ServerLevel(this, new DimensionDataStorage(worldData));
        Minecraft.getInstance().level = new ClientLevel();
        Minecraft.getInstance().setSingleplayerServer(this);
        overworld.m_7465_().load();
        TagLoader.loadAll();
        LootModifierManager.load();
        GameCommands.register(dispatcher);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    public ServerLevel m_129783_() { // overworld
        return overworld;
    }

    public List<ServerPlayer> getPlayers() {
        return players;
    }

    /** A player joins at the spawn point, with what was saved when it last left; its client copy becomes this process's client player. */
    public ServerPlayer join(String name) {
        ServerPlayer player = place(name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
        connect(player);
        if (savedPlayers.containsKey(player.m_20148_())) {
            player.deserializeCaps(savedPlayers.get(player.m_20148_()));
        }
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /** A new player at the spawn point, in the level. */
    private ServerPlayer place(String name, UUID id) {
        ServerPlayer player = new ServerPlayer(overworld, name);
        player.m_20084_(id);
        player.m_6034_(0, 64, 0);
        overworld.m_7967_(player);
        players.add(player);
        return player;
    }

    /** The client gets its copy of the player: a new client player, with no screen open. */
    private void connect(ServerPlayer player) {
        Minecraft.getInstance().setScreen(null);
        LocalPlayer client = new LocalPlayer(Minecraft.getInstance().level, player.getScoreboardName());
        client.m_20084_(player.m_20148_());
        Minecraft.getInstance().player = client;
        syncClient();
    }

    /**
     * The game's respawn: the old player is removed and its capabilities invalidated, a new player object takes its place at
     * the spawn point and Clone is fired (after death if the old one is dead); then the respawn is sent, so the client gets
     * its new player, and PlayerRespawnEvent is fired.
     */
    public ServerPlayer respawn(ServerPlayer old) {
        players.remove(old);
        old.m_146870_();
        old.invalidateCaps();
        ServerPlayer player = place(old.getScoreboardName(), old.m_20148_());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, old.m_21223_() <= 0));
        connect(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
        return player;
    }

    /** The player leaves; its capabilities are saved for when it joins again. */
    public void leave(ServerPlayer player) {
        savedPlayers.put(player.m_20148_(), player.serializeCaps());
        players.remove(player);
        player.m_146870_();
        player.invalidateCaps();
        if (Minecraft.getInstance().player != null && Minecraft.getInstance().player.m_20148_().equals(player.m_20148_())) {
            Minecraft.getInstance().player = null;
        }
    }

    /** Runs a line the player typed, without its leading slash; a line that is no command gets the game's answer. */
    public void runCommand(ServerPlayer player, String line) {
        try {
            // Only syntax errors are caught. Minecraft also catches any other exception and tells
            // the player the command failed, while here it ends the run.
            dispatcher.execute(line, new CommandSourceStack(player, overworld));
        } catch (CommandSyntaxException e) {
            // getMessage adds the position and context, where Minecraft sends only the raw
            // message.
            player.m_213846_(Component.m_237113_(e.getMessage()).withStyle(ChatFormatting.RED));
            // Minecraft shows at most ten characters up to the error point, with "..." before
            // longer input, not the whole line.
            player.m_213846_(Component.m_237113_(line + "<--[HERE]").withStyle(ChatFormatting.RED));
        }
        syncClient();
    }

    /** Saves the world: the level's saved data marked dirty is written to the world's files, which are returned. */
    public Map<String, CompoundTag> saveWorld() {
        overworld.m_8895_().m_78151_();
        return worldData;
    }

    public void tick() {
        overworld.tick();
        syncClient();
    }

    /**
     * The updates the game sends each tick: the client copy stands where the server player does, and the client's copy of
     * the open menu shows the server menu's slots and progress values.
     */
    private void syncClient() {
        LocalPlayer client = Minecraft.getInstance().player;
        for (ServerPlayer player : players) {
            if (client != null && client.m_20148_().equals(player.m_20148_())) {
                client.m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_());
                AbstractContainerMenu menu = player.containerMenu;
                AbstractContainerMenu clientMenu = client.containerMenu;
                if (menu != null && clientMenu != null && clientMenu.containerId == menu.containerId) {
                    for (int i = 0; i < menu.slots.size(); i++) {
                        if (clientMenu.getSlot(i).getItem() != menu.getSlot(i).getItem()) {
                            clientMenu.getSlot(i).set(menu.getSlot(i).getItem().m_41777_());
                        }
                    }
                    for (int d = 0; d < menu.getDataSlots().size(); d++) {
                        for (int i = 0; i < menu.getDataSlots().get(d).m_6499_(); i++) {
                            clientMenu.getDataSlots().get(d).m_8050_(i, menu.getDataSlots().get(d).m_6413_(i));
                        }
                    }
                }
            }
        }
    }
}
