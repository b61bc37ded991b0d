/*
 * Registers ten blocks under runicages in a Forge deferred register: nine depleted rock variants
 * and a young flax block. The rocks all take their properties from stone(), while young flax
 * copies the properties of another vanilla block directly in its supplier. Each block's behaviour
 * lives in its own class; this file only names the blocks and builds them when the register fires.
 */
package com.garnerel.runicages.registry;

import com.garnerel.runicages.blocks.ore.depleted.DepletedAdamantiteRockBlock;
import com.garnerel.runicages.blocks.ore.depleted.DepletedBluriteRockBlock;
import com.garnerel.runicages.blocks.ore.depleted.DepletedClayRockBlock;
import com.garnerel.runicages.blocks.ore.depleted.DepletedCopperRockBlock;
import com.garnerel.runicages.blocks.ore.depleted.DepletedIronRockBlock;
import com.garnerel.runicages.blocks.ore.depleted.DepletedLuminiteRockBlock;
import com.garnerel.runicages.blocks.ore.depleted.DepletedMithrilRockBlock;
import com.garnerel.runicages.blocks.ore.depleted.DepletedSilverRockBlock;
import com.garnerel.runicages.blocks.ore.depleted.DepletedTinRockBlock;
import com.garnerel.runicages.blocks.plants.YoungFlaxBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

//Blocks that only appear in the world as another block's later state: no block items
public class SpecialBlockInit {

    /**
     * Until this register is attached to the mod event bus, none of the ten RegistryObjects below
     * resolves, and get() on any of them fails.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "runicages");

    //Depleted rocks grow back into their BlockInit rock on a random tick
    public static final RegistryObject<Block>
            DEPLETED_TIN_ROCK = BLOCKS.register("depleted_tin_rock", () -> new DepletedTinRockBlock(stone()));
    /**
     * stone() runs inside each supplier, so every rock gets its own Properties object, built when
     * the register fires. Changing one rock's properties in its own class leaves the others alone.
     */
    public static final RegistryObject<Block>
            DEPLETED_COPPER_ROCK = BLOCKS.register("depleted_copper_rock", () -> new DepletedCopperRockBlock(stone()));
    public static final RegistryObject<Block>
            DEPLETED_CLAY_ROCK = BLOCKS.register("depleted_clay_rock", () -> new DepletedClayRockBlock(stone()));
    public static final RegistryObject<Block>
            DEPLETED_IRON_ROCK = BLOCKS.register("depleted_iron_rock", () -> new DepletedIronRockBlock(stone()));
    public static final RegistryObject<Block>
            DEPLETED_BLURITE_ROCK = BLOCKS.register("depleted_blurite_rock", () -> new DepletedBluriteRockBlock(stone()));
    public static final RegistryObject<Block>
            DEPLETED_SILVER_ROCK = BLOCKS.register("depleted_silver_rock", () -> new DepletedSilverRockBlock(stone()));
    public static final RegistryObject<Block>
            DEPLETED_MITHRIL_ROCK = BLOCKS.register("depleted_mithril_rock", () -> new DepletedMithrilRockBlock(stone()));
    public static final RegistryObject<Block>
            DEPLETED_LUMINITE_ROCK = BLOCKS.register("depleted_luminite_rock", () -> new DepletedLuminiteRockBlock(stone()));
    /**
     * A new rock needs its block class plus a line of this form, and its registry name must be
     * lower-case and unique in this register.
     */
    public static final RegistryObject<Block>
            DEPLETED_ADAMANTITE_ROCK = BLOCKS.register("depleted_adamantite_rock", () -> new DepletedAdamantiteRockBlock(stone()));

    //Picked flax grows back into BlockInit.FLAX
    public static final RegistryObject<Block>
            YOUNG_FLAX = BLOCKS.register("young_flax", () -> new YoungFlaxBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50440_)));

    /**
     * All nine rocks share this method, so changing this one call changes the base properties of
     * every depleted rock at once.
     */
    private static BlockBehaviour.Properties stone() {
        return BlockBehaviour.Properties.m_60926_(Blocks.f_50069_); // copies stone
    }
}
