/*
 * Sets up the mod. The constructor binds the common config, attaches every deferred register to
 * the mod event bus and puts six gameplay event handlers on the Forge bus. The instance methods
 * below are reached because the constructor registers this object on the mod bus. The static
 * registerCommands is reached through the class's @Mod.EventBusSubscriber annotation instead.
 * calculateShapes is a helper that block classes such as AdamantiteRockBlock call to build one
 * outline per facing.
 */
package com.garnerel.runicages;

import com.garnerel.runicages.capability.agility.RunicAgesAgilityCapability;
import com.garnerel.runicages.capability.attack.RunicAgesAttackCapability;
import com.garnerel.runicages.capability.crafting.RunicAgesCraftingCapability;
import com.garnerel.runicages.capability.defense.RunicAgesDefenseCapability;
import com.garnerel.runicages.capability.farming.RunicAgesFarmingCapability;
import com.garnerel.runicages.capability.herblore.RunicAgesHerbloreCapability;
import com.garnerel.runicages.capability.magic.RunicAgesMagicCapability;
import com.garnerel.runicages.capability.mining.RunicAgesMiningCapability;
import com.garnerel.runicages.capability.ranged.RunicAgesRangedCapability;
import com.garnerel.runicages.capability.runecrafting.RunicAgesRunecraftingCapability;
import com.garnerel.runicages.capability.runicextradata.RunicAgesExtraDataCapability;
import com.garnerel.runicages.capability.smithing.RunicAgesSmithingCapability;
import com.garnerel.runicages.capability.strength.RunicAgesStrengthCapability;
import com.garnerel.runicages.capability.thieving.RunicAgesThievingCapability;
import com.garnerel.runicages.capability.woodcutting.RunicAgesWoodcuttingCapability;
import com.garnerel.runicages.commands.CraftingLevelCommand;
import com.garnerel.runicages.commands.MagicLevelCommand;
import com.garnerel.runicages.commands.MiningLevelCommand;
import com.garnerel.runicages.commands.RunecraftingLevelCommand;
import com.garnerel.runicages.commands.SetHomeCommand;
import com.garnerel.runicages.commands.SmithingLevelCommand;
import com.garnerel.runicages.commands.TeleHomeCommand;
import com.garnerel.runicages.commands.WoodcuttingLevelCommand;
import com.garnerel.runicages.entities.mobs.BlackBearEntity;
import com.garnerel.runicages.entities.mobs.DeadlyRedSpiderEntity;
import com.garnerel.runicages.entities.mobs.GrizzlyBearEntity;
import com.garnerel.runicages.entities.mobs.ImpEntity;
import com.garnerel.runicages.entities.mobs.UnicornEntity;
import com.garnerel.runicages.event.CraftingEventHandler;
import com.garnerel.runicages.event.HerbloreEventHandler;
import com.garnerel.runicages.event.MagicEventHandler;
import com.garnerel.runicages.event.MeleeSkillsEventHandler;
import com.garnerel.runicages.event.MobDropsHandler;
import com.garnerel.runicages.event.WoodcuttingEventHandler;
import com.garnerel.runicages.network.SimpleNetworkHandler;
import com.garnerel.runicages.registry.BlockEntityInit;
import com.garnerel.runicages.registry.BlockInit;
import com.garnerel.runicages.registry.EffectInit;
import com.garnerel.runicages.registry.EntityTypeInit;
import com.garnerel.runicages.registry.ItemInit;
import com.garnerel.runicages.registry.LootModifierInit;
import com.garnerel.runicages.registry.MenuInit;
import com.garnerel.runicages.registry.RecipeInit;
import com.garnerel.runicages.registry.SpecialBlockInit;
import com.garnerel.runicages.util.RunicAgesConfig;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("runicages")
@Mod.EventBusSubscriber(modid = "runicages")
public class RunicAgesMain {

    public RunicAgesMain() {
        // The mod bus carries loading and registration events; the deferred registers and the
        // instance subscriptions below all attach to it.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Registering the instance subscribes its non-static @SubscribeEvent methods to mod-bus
        // events; the static registerCommands is picked up through the class annotation instead.
        modEventBus.register(this);
        // Values read elsewhere, such as RunicAgesConfig.modernrs in AdamantiteRockBlock, come
        // from this COMMON config spec.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, RunicAgesConfig.SPEC);

        // Each deferred register is attached to the mod bus so that its entries are created when
        // registration runs.
        ItemInit.ITEMS.register(modEventBus);
        BlockInit.BLOCKS.register(modEventBus);
        SpecialBlockInit.BLOCKS.register(modEventBus);
        BlockEntityInit.BLOCK_ENTITIES.register(modEventBus);
        EntityTypeInit.ENTITY_TYPES.register(modEventBus);
        EffectInit.MOB_EFFECTS.register(modEventBus);
        RecipeInit.SERIALIZERS.register(modEventBus);
        RecipeInit.TYPES.register(modEventBus);
        MenuInit.MENUS.register(modEventBus);
        LootModifierInit.LOOT_MODIFIER_SERIALIZERS.register(modEventBus);

        // These handlers listen on the Forge game bus, not the mod bus; each is registered as a
        // new object, so only its non-static @SubscribeEvent methods are subscribed.
        MinecraftForge.EVENT_BUS.register(new CraftingEventHandler());
        MinecraftForge.EVENT_BUS.register(new HerbloreEventHandler());
        MinecraftForge.EVENT_BUS.register(new MagicEventHandler());
        MinecraftForge.EVENT_BUS.register(new MeleeSkillsEventHandler());
        MinecraftForge.EVENT_BUS.register(new MobDropsHandler());
        MinecraftForge.EVENT_BUS.register(new WoodcuttingEventHandler());
    }

    @SubscribeEvent
    public void commonSetup(FMLCommonSetupEvent event) {
        // Network setup waits for common setup, which comes after the constructor's registrations.
        SimpleNetworkHandler.init();
    }

    @SubscribeEvent
    public void registerCapabilities(RegisterCapabilitiesEvent event) {
        // Fifteen capability types are registered by class; block code looks them up through their
        // Provider constants, such as RunicAgesMiningCapability.Provider.MINING_LEVEL.
        event.register(RunicAgesAgilityCapability.class);
        event.register(RunicAgesAttackCapability.class);
        event.register(RunicAgesCraftingCapability.class);
        event.register(RunicAgesDefenseCapability.class);
        event.register(RunicAgesFarmingCapability.class);
        event.register(RunicAgesHerbloreCapability.class);
        event.register(RunicAgesMagicCapability.class);
        event.register(RunicAgesMiningCapability.class);
        event.register(RunicAgesRangedCapability.class);
        event.register(RunicAgesRunecraftingCapability.class);
        event.register(RunicAgesExtraDataCapability.class);
        event.register(RunicAgesSmithingCapability.class);
        event.register(RunicAgesStrengthCapability.class);
        event.register(RunicAgesThievingCapability.class);
        event.register(RunicAgesWoodcuttingCapability.class);
    }

    @SubscribeEvent
    public void registerAttributes(EntityAttributeCreationEvent event) {
        // Each of the five mob types gets the attribute set built by its createAttributes()
        // followed by m_22265_(); a type left out here gets no entry from this event.
        event.put(EntityTypeInit.IMP.get(), ImpEntity.createAttributes().m_22265_());
        event.put(EntityTypeInit.GRIZZLY_BEAR.get(), GrizzlyBearEntity.createAttributes().m_22265_());
        event.put(EntityTypeInit.BLACK_BEAR.get(), BlackBearEntity.createAttributes().m_22265_());
        event.put(EntityTypeInit.UNICORN.get(), UnicornEntity.createAttributes().m_22265_());
        event.put(EntityTypeInit.DEADLY_RED_SPIDER.get(), DeadlyRedSpiderEntity.createAttributes().m_22265_());
    }

    @SubscribeEvent
    public static void registerCommands(RegisterCommandsEvent event) {
        // All eight commands add their nodes to the one dispatcher that the event supplies.
        CraftingLevelCommand.register(event.getDispatcher());
        MagicLevelCommand.register(event.getDispatcher());
        MiningLevelCommand.register(event.getDispatcher());
        RunecraftingLevelCommand.register(event.getDispatcher());
        SetHomeCommand.register(event.getDispatcher());
        SmithingLevelCommand.register(event.getDispatcher());
        TeleHomeCommand.register(event.getDispatcher());
        WoodcuttingLevelCommand.register(event.getDispatcher());
    }

    /** Turns a shape drawn facing north a quarter turn at a time until it faces the given horizontal direction. */
    public static VoxelShape calculateShapes(Direction to, VoxelShape shape) {
        // Lambdas may only capture effectively final locals, so the array lets the box callback
        // replace buffer[1]; slot 0 holds the shape being turned and slot 1 collects its turned
        // boxes.
        VoxelShape[] buffer = {shape, Shapes.m_83040_()};
        // Directions whose m_122416_() is negative take zero turns and return the input unchanged.
        // Otherwise the count is the distance from NORTH's value, and the +4 before % 4 keeps it
        // in 0..3 when that difference is negative: a value one below NORTH's gives (-1 + 4) % 4 =
        // 3 turns.
        int times = to.m_122416_() < 0 ? 0 : (to.m_122416_() - Direction.NORTH.m_122416_() + 4) % 4;
        for (int i = 0; i < times; i++) {
            // Each box of buffer[0] has its corners remapped as (x, z) -> (1 - z, x) and is folded
            // into buffer[1] through Shapes.m_83110_. For example, a box spanning x 0..0.25, z
            // 0.5..1 becomes x 0..0.5, z 0..0.25.
            buffer[0].m_83286_((minX, minY, minZ, maxX, maxY, maxZ) -> buffer[1] = Shapes.m_83110_(buffer[1],
                    Shapes.m_83048_(1 - maxZ, minY, minX, 1 - minZ, maxY, maxX)));
            // The turned shape becomes the input for the next turn, and slot 1 is reset to
            // Shapes.m_83040_() so that boxes from one turn are not carried into the next.
            buffer[0] = buffer[1];
            buffer[1] = Shapes.m_83040_();
        }
        return buffer[0];
    }
}
