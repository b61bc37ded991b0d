// Stand-in for Minecraft's UseOnContext: who used which item on which face of which block.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class UseOnContext {
    private static final Direction[] BY_2D = {Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST};
    private final Level level;
    private final Player player;
    private final InteractionHand hand;
    private final ItemStack itemStack;
    private final BlockPos clickedPos;
    private final Direction clickedFace;

    public UseOnContext(Level level, Player player, InteractionHand hand, ItemStack itemStack, BlockPos clickedPos,
            Direction clickedFace) {
        this.level = level;
        this.player = player;
        this.hand = hand;
        this.itemStack = itemStack;
        this.clickedPos = clickedPos;
        this.clickedFace = clickedFace;
    }

    /** The player's use of the item in the hand on the given face of the block. */
    public UseOnContext(Player player, InteractionHand hand, BlockPos clickedPos, Direction clickedFace) {
        this(player.m_9236_(), player, hand, player.m_21120_(hand), clickedPos, clickedFace);
    }

    public Level m_43725_() { // getLevel
        return level;
    }

    public Player m_43723_() { // getPlayer
        return player;
    }

    public InteractionHand m_43724_() { // getHand
        return hand;
    }

    public ItemStack m_43722_() { // getItemInHand
        return itemStack;
    }

    public BlockPos m_8083_() { // getClickedPos
        return clickedPos;
    }

    public Direction m_43719_() { // getClickedFace
        return clickedFace;
    }

    /** The horizontal direction the player faces (north when there is no player). */
    public Direction m_8125_() { // getHorizontalDirection
        if (player == null) {
            return Direction.NORTH;
        }
        return BY_2D[(int) Math.floor(player.m_146908_() / 90.0 + 0.5) & 3];
    }
}
