/*
 * Attaches this mod's fifteen per-player capability providers when a qualifying player entity is
 * created. It copies their data when the game replaces a player entity, and pushes every
 * capability's values to the client at login and respawn. The same fifteen capabilities are listed
 * in attachCapability, copyOnRespawn and sendToClient, so adding one means updating all three
 * lists.
 */
package com.garnerel.runicages.capability.runicextradata;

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
import com.garnerel.runicages.capability.smithing.RunicAgesSmithingCapability;
import com.garnerel.runicages.capability.strength.RunicAgesStrengthCapability;
import com.garnerel.runicages.capability.thieving.RunicAgesThievingCapability;
import com.garnerel.runicages.capability.woodcutting.RunicAgesWoodcuttingCapability;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "runicages", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class RunicAgesExtraDataCapabilityHandler {
    /**
     * Key for the extra-data provider; the skill providers get keys from attach in the same
     * runicages namespace, and every key on one entity must differ.
     */
    public static final ResourceLocation RA_EXTRADATA_CAP = new ResourceLocation("runicages", "ra_extradata");
    @SubscribeEvent
    public static void attachCapability(final AttachCapabilitiesEvent<Entity> event)
    {
        // Non-players, and players that fail the second check, fall into the empty branch and get
        // no providers.
        if (!(event.getObject() instanceof Player) || !event.getObject().m_6084_())
        {
        } else {
            // A new provider for each entity, so each player owns separate data.
            RunicAgesExtraDataCapability.Provider provider = new RunicAgesExtraDataCapability.Provider();
            event.addCapability(RA_EXTRADATA_CAP, provider);
            attach(event, "ra_agility", new RunicAgesAgilityCapability.Provider());
            attach(event, "ra_attack", new RunicAgesAttackCapability.Provider());
            attach(event, "ra_crafting", new RunicAgesCraftingCapability.Provider());
            attach(event, "ra_defense", new RunicAgesDefenseCapability.Provider());
            attach(event, "ra_farming", new RunicAgesFarmingCapability.Provider());
            attach(event, "ra_herblore", new RunicAgesHerbloreCapability.Provider());
            attach(event, "ra_magic", new RunicAgesMagicCapability.Provider());
            attach(event, "ra_mining", new RunicAgesMiningCapability.Provider());
            attach(event, "ra_ranged", new RunicAgesRangedCapability.Provider());
            attach(event, "ra_runecrafting", new RunicAgesRunecraftingCapability.Provider());
            attach(event, "ra_smithing", new RunicAgesSmithingCapability.Provider());
            attach(event, "ra_strength", new RunicAgesStrengthCapability.Provider());
            attach(event, "ra_thieving", new RunicAgesThievingCapability.Provider());
            attach(event, "ra_woodcutting", new RunicAgesWoodcuttingCapability.Provider());
        }
    }

    @SubscribeEvent
    public static void copyOnRespawn(final PlayerEvent.Clone event)
    {
        // original is the entity being replaced and player is its successor, which starts with
        // freshly attached default capabilities.
        Player original = event.getOriginal();
        Player player = event.getEntity();
        // The old entity's capabilities may already be invalidated; reviving them lets
        // getCapability return its data for the copies below.
        original.reviveCaps();
        // Each line copies through an NBT round trip, and the nested ifPresent calls skip a
        // capability silently when either entity lacks it; for the extra data this uses
        // serializeNBT/deserializeNBT rather than the Provider's writeNBT/readNBT.
        original.getCapability(RunicAgesExtraDataCapability.Provider.RA_EXTRADATA).ifPresent(old -> player.getCapability(RunicAgesExtraDataCapability.Provider.RA_EXTRADATA).ifPresent(now -> now.deserializeNBT(old.serializeNBT())));
        original.getCapability(RunicAgesAgilityCapability.Provider.AGILITY_LEVEL).ifPresent(old -> player.getCapability(RunicAgesAgilityCapability.Provider.AGILITY_LEVEL).ifPresent(now -> now.deserializeNBT(old.serializeNBT())));
        original.getCapability(RunicAgesAttackCapability.Provider.ATTACK_LEVEL).ifPresent(old -> player.getCapability(RunicAgesAttackCapability.Provider.ATTACK_LEVEL).ifPresent(now -> now.deserializeNBT(old.serializeNBT())));
        original.getCapability(RunicAgesCraftingCapability.Provider.CRAFTING_LEVEL).ifPresent(old -> player.getCapability(RunicAgesCraftingCapability.Provider.CRAFTING_LEVEL).ifPresent(now -> now.deserializeNBT(old.serializeNBT())));
        original.getCapability(RunicAgesDefenseCapability.Provider.DEFENSE_LEVEL).ifPresent(old -> player.getCapability(RunicAgesDefenseCapability.Provider.DEFENSE_LEVEL).ifPresent(now -> now.deserializeNBT(old.serializeNBT())));
        original.getCapability(RunicAgesFarmingCapability.Provider.FARMING_LEVEL).ifPresent(old -> player.getCapability(RunicAgesFarmingCapability.Provider.FARMING_LEVEL).ifPresent(now -> now.deserializeNBT(old.serializeNBT())));
        original.getCapability(RunicAgesHerbloreCapability.Provider.HERBLORE_LEVEL).ifPresent(old -> player.getCapability(RunicAgesHerbloreCapability.Provider.HERBLORE_LEVEL).ifPresent(now -> now.deserializeNBT(old.serializeNBT())));
        original.getCapability(RunicAgesMagicCapability.Provider.MAGIC_LEVEL).ifPresent(old -> player.getCapability(RunicAgesMagicCapability.Provider.MAGIC_LEVEL).ifPresent(now -> now.deserializeNBT(old.serializeNBT())));
        original.getCapability(RunicAgesMiningCapability.Provider.MINING_LEVEL).ifPresent(old -> player.getCapability(RunicAgesMiningCapability.Provider.MINING_LEVEL).ifPresent(now -> now.deserializeNBT(old.serializeNBT())));
        original.getCapability(RunicAgesRangedCapability.Provider.RANGED_LEVEL).ifPresent(old -> player.getCapability(RunicAgesRangedCapability.Provider.RANGED_LEVEL).ifPresent(now -> now.deserializeNBT(old.serializeNBT())));
        original.getCapability(RunicAgesRunecraftingCapability.Provider.RUNECRAFTING_LEVEL).ifPresent(old -> player.getCapability(RunicAgesRunecraftingCapability.Provider.RUNECRAFTING_LEVEL).ifPresent(now -> now.deserializeNBT(old.serializeNBT())));
        original.getCapability(RunicAgesSmithingCapability.Provider.SMITHING_LEVEL).ifPresent(old -> player.getCapability(RunicAgesSmithingCapability.Provider.SMITHING_LEVEL).ifPresent(now -> now.deserializeNBT(old.serializeNBT())));
        original.getCapability(RunicAgesStrengthCapability.Provider.STRENGTH_LEVEL).ifPresent(old -> player.getCapability(RunicAgesStrengthCapability.Provider.STRENGTH_LEVEL).ifPresent(now -> now.deserializeNBT(old.serializeNBT())));
        original.getCapability(RunicAgesThievingCapability.Provider.THIEVING_LEVEL).ifPresent(old -> player.getCapability(RunicAgesThievingCapability.Provider.THIEVING_LEVEL).ifPresent(now -> now.deserializeNBT(old.serializeNBT())));
        original.getCapability(RunicAgesWoodcuttingCapability.Provider.WOODCUTTING_LEVEL).ifPresent(old -> player.getCapability(RunicAgesWoodcuttingCapability.Provider.WOODCUTTING_LEVEL).ifPresent(now -> now.deserializeNBT(old.serializeNBT())));
        // Invalidates the old entity's capabilities again once copying is done, so they no longer
        // hand out its data.
        original.invalidateCaps();
    }

    @SubscribeEvent
    public static void sendOnRespawn(final PlayerEvent.PlayerRespawnEvent event)
    {
        // Resends everything after respawn so the client view matches the server's values for the
        // new entity.
        sendToClient(event.getEntity());
    }

    @SubscribeEvent
    public static void sendOnLogin(final PlayerEvent.PlayerLoggedInEvent event)
    {
        // Login sync, so the client starts with the server's values for this player.
        sendToClient(event.getEntity());
    }

    /**
     * Fifteen separate syncs, one per capability class; the extra-data call sends a single
     * ClientExtraDataPacket and does nothing for a player without that capability.
     */
    private static void sendToClient(Player player)
    {
        RunicAgesExtraDataCapability.levelClientUpdate(player);
        RunicAgesAgilityCapability.levelClientUpdate(player);
        RunicAgesAttackCapability.levelClientUpdate(player);
        RunicAgesCraftingCapability.levelClientUpdate(player);
        RunicAgesDefenseCapability.levelClientUpdate(player);
        RunicAgesFarmingCapability.levelClientUpdate(player);
        RunicAgesHerbloreCapability.levelClientUpdate(player);
        RunicAgesMagicCapability.levelClientUpdate(player);
        RunicAgesMiningCapability.levelClientUpdate(player);
        RunicAgesRangedCapability.levelClientUpdate(player);
        RunicAgesRunecraftingCapability.levelClientUpdate(player);
        RunicAgesSmithingCapability.levelClientUpdate(player);
        RunicAgesStrengthCapability.levelClientUpdate(player);
        RunicAgesThievingCapability.levelClientUpdate(player);
        RunicAgesWoodcuttingCapability.levelClientUpdate(player);
    }

    /**
     * Puts the short name in the runicages namespace, so each provider is keyed runicages:name; a
     * name repeated on one entity would clash with an existing key.
     */
    private static void attach(AttachCapabilitiesEvent<Entity> event, String name, ICapabilityProvider provider) {
        event.addCapability(new ResourceLocation("runicages", name), provider);
    }
}
