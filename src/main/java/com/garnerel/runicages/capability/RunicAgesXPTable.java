package com.garnerel.runicages.capability;

import java.util.function.IntConsumer;
import java.util.function.IntSupplier;
import java.util.function.ObjIntConsumer;

import net.minecraft.world.entity.player.Player;

/** RuneScape's experience table, and the level-up every skill makes when its XP reaches its next-level XP. */
public class RunicAgesXPTable {

    private static final int MAX_LEVEL = 99;

    /** The XP level L needs: floor((sum for n = 1 .. L-1 of floor(n + 300 * 2^(n/7))) / 4). */
    public static int xpForLevel(int level) {
        double points = 0;
        for (int n = 1; n < level; n++) {
            points += Math.floor(n + 300 * Math.pow(2, n / 7.0));
        }
        // For level 2: floor(1 + 300 * 2^(1/7)) = 332, and 332 / 4 = 83; level 1 gives 0.
        return (int) Math.floor(points / 4);
    }

    /** Raises the level one at a time while the XP reaches the next-level XP, which becomes the following level's XP. */
    public static void levelUp(Player player, IntSupplier xp, IntSupplier level, IntSupplier nextXP,
            ObjIntConsumer<Player> addLevel, IntConsumer setNextXP) {
        // Each pass must raise level through addLevel, or this loop never ends.
        while (level.getAsInt() < MAX_LEVEL && xp.getAsInt() >= nextXP.getAsInt()) {
            addLevel.accept(player, 1);
            // The level is already raised here, so at new level 2 this stores xpForLevel(3) = 174.
            setNextXP.accept(xpForLevel(level.getAsInt() + 1));
        }
    }
}
