// Stand-in for Forge's NetworkHooks: opens a menu for a player (server menu, then the client side) and makes spawn packets.
package net.minecraftforge.network;

import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
    private static int nextContainerId;

    public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) {
        return new ClientboundAddEntityPacket(entity);
    }

    /** Opens the menu; the client side receives the position. */
    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        openScreen(player, provider, buf -> buf.writeBlockPos(pos));
    }

    /** Closes the player's open menu, makes the provider's menu as the player's open menu and hands the extra data to the client. */
    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
        if (player.containerMenu != null) {
            player.containerMenu.removed(player);
            player.containerMenu = null;
        }
        // All players share one counter here, while Forge advances each player's own. Both cycle 1
        // to 100, so after 100 comes 1.
        nextContainerId = nextContainerId % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(nextContainerId, player.m_150109_(), player);
        if (menu == null) {
            return;
        }
        FriendlyByteBuf data = new FriendlyByteBuf();
        extraData.accept(data);
        // Forge also initialises the menu and posts PlayerContainerEvent.Open at this point; this
        // stub does neither.
        player.containerMenu = menu;
        openOnClient(player, menu, provider.m_5446_(), data);
    }

    /** The player's client makes its copy of the menu from the extra data and shows the screen registered for its type. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void openOnClient(ServerPlayer player, AbstractContainerMenu menu, Component title, FriendlyByteBuf data) {
        LocalPlayer client = Minecraft.getInstance().player;
        if (client != null && client.m_20148_().equals(player.m_20148_()) && menu.getType() != null) {
            MenuType type = menu.getType();
            client.containerMenu = type.create(menu.containerId, client.m_150109_(), data);
            MenuScreens.create(type, client.containerMenu, title);
        }
    }
}
