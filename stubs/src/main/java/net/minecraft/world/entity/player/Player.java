// Stand-in for Minecraft's Player: a living entity with an inventory that receives chat messages.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory(this);
    private final List<String> messages = new ArrayList<>();
    /** Where the host shows every message a player receives; the console prints them. */
    public static BiConsumer<Player, String> chatSink = (player, text) -> {
    };

    public Player(Level level, String name) {
        super(EntityType.f_20532_, level);
        this.name = name;
    }

    public String getScoreboardName() {
        return name;
    }

    public Inventory m_150109_() { // getInventory
        return inventory;
    }

    /** What this player was told, oldest first. */
    public List<String> getMessages() {
        return messages;
    }

    protected void receive(Component message) {
        messages.add(message.getString());
        chatSink.accept(this, message.getString());
    }

    public void m_213846_(Component message) { // sendSystemMessage
        receive(message);
    }

    public void m_5661_(Component message, boolean actionBar) { // displayClientMessage
        receive(message);
    }

    public void displayClientMessage(Component message, boolean actionBar) {
        m_5661_(message, actionBar);
    }
}
