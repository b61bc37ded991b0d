// Stand-in for Minecraft's Villager: a villager with a profession and the gossip it has heard.
package net.minecraft.world.entity.npc;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.gossip.GossipContainer;
import net.minecraft.world.level.Level;

/**
 * Breeds a plain new villager, unlike Minecraft, which gives the young a parent's or the biome's
 * type.
 */
public class Villager extends AgeableMob {
    private VillagerData villagerData = new VillagerData(VillagerProfession.NONE, 1);
    private final GossipContainer gossips = new GossipContainer();

    public Villager(EntityType<? extends Villager> type, Level level) {
        super(type, level);
    }

    public VillagerData m_7141_() { // getVillagerData
        return villagerData;
    }

    public void setVillagerData(VillagerData data) {
        this.villagerData = data;
    }

    public GossipContainer m_35517_() { // getGossips
        return gossips;
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) { // getBreedOffspring
        return EntityType.VILLAGER.m_20615_(level);
    }
}
