package com.garnerel.runicages;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;

/** Each test starts on a fresh server of the stand-in game, with the mod loaded as the game loads it, and one player. */
public abstract class GameTest {
    protected MinecraftServer server;
    protected ServerPlayer player;

    @BeforeEach
    void startGame() {
        server = new MinecraftServer();
        player = server.join("Player");
    }

    /** How many of the item the player carries in its 36 inventory slots. */
    protected int count(Item item) {
        return player.m_150109_().f_35974_.stream().filter(stack -> stack.m_41720_() == item).mapToInt(ItemStack::m_41613_).sum();
    }

    protected int count(String item) {
        return count(ForgeRegistries.ITEMS.getValue(new ResourceLocation(item)));
    }

    /** Runs the lines as the player types them and returns what the player was told. */
    protected List<String> type(String... lines) {
        int before = player.getMessages().size();
        for (String line : lines) {
            // The first character of each line is dropped, so every line must start with one
            // prefix character: "/use" runs "use".
            server.runCommand(player, line.substring(1));
        }
        // Only the messages added while these lines ran, copied so that later messages cannot show
        // up in the returned list.
        return new ArrayList<>(player.getMessages().subList(before, player.getMessages().size()));
    }
}
