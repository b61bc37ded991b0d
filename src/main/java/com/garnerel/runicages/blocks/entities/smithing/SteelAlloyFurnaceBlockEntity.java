/*
 * Runs a four-slot alloy furnace block entity in which slot 0 takes fuel, slots 1 and 2 take
 * inputs and slot 3 receives output. The static tick burns down fuel and, while a
 * SteelAlloyFurnaceRecipe matches a snapshot of the slots, refuels when idle and advances
 * progress. Past maxProgress, craftItem takes one item from each of slots 0 to 2, adds one output
 * item and grants smithing XP to the player last given to setPlayerEntity. Progress and fuel
 * counters are shared with the menu through the ContainerData view and are saved in the tag with
 * the slot contents.
 */
package com.garnerel.runicages.blocks.entities.smithing;

import com.garnerel.runicages.capability.runicextradata.RunicAgesExtraDataCapability;
import com.garnerel.runicages.capability.smithing.RunicAgesSmithingCapability;
import com.garnerel.runicages.client.menu.SteelAlloyFurnaceMenu;
import com.garnerel.runicages.recipes.SteelAlloyFurnaceRecipe;
import com.garnerel.runicages.registry.BlockEntityInit;
import com.garnerel.runicages.registry.ItemInit;
import com.garnerel.runicages.util.RunicAgesConfig;

import java.util.Optional;
import java.util.Random;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SteelAlloyFurnaceBlockEntity extends BlockEntity implements MenuProvider {
    /**
     * Four slots used as fuel, input, input and output; every insert or extract, including those
     * in consumeFuel and craftItem, runs onContentsChanged.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(4) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
        }
    };

    /**
     * Stays empty until onLoad, so getCapability hands out an empty optional for the item handler
     * before then; invalidateCaps invalidates whatever was handed out.
     */
    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();

    protected final ContainerData data;
    private int progress = 0;
    /**
     * Crafting fires once progress exceeds this, so with 72 it happens on the 73rd burning tick
     * counted from zero. The value is not written to the tag, so a loaded entity keeps the 72 set
     * here.
     */
    private int maxProgress = 72;

    /**
     * Counts down by one per tick while above zero; maxFuelTime keeps the starting value of the
     * last fuel item and is only exposed through data index 3.
     */
    private int fuelTime = 0;
    private int maxFuelTime = 0;

    /**
     * Receives XP in craftItem; null until setPlayerEntity is called, and while null a craft still
     * yields output but grants no XP.
     */
    private Player usingPlayer;

    public SteelAlloyFurnaceBlockEntity(BlockPos pWorldPosition, BlockState pBlockState) {
        super(BlockEntityInit.STEEL_ALLOY_FURNACE.get(), pWorldPosition, pBlockState);
        // Exposes the four counters by index 0 to 3 for the menu; reads outside that range return
        // 0 and writes outside it are ignored.
        this.data = new ContainerData() {
            public int m_6413_(int index) {
                return switch (index) {
                    case 0 -> SteelAlloyFurnaceBlockEntity.this.progress;
                    case 1 -> SteelAlloyFurnaceBlockEntity.this.maxProgress;
                    case 2 -> SteelAlloyFurnaceBlockEntity.this.fuelTime;
                    case 3 -> SteelAlloyFurnaceBlockEntity.this.maxFuelTime;
                    default -> 0;
                };
            }

            public void m_8050_(int index, int value) {
                switch(index) {
                    case 0 -> SteelAlloyFurnaceBlockEntity.this.progress = value;
                    case 1 -> SteelAlloyFurnaceBlockEntity.this.maxProgress = value;
                    case 2 -> SteelAlloyFurnaceBlockEntity.this.fuelTime = value;
                    case 3 -> SteelAlloyFurnaceBlockEntity.this.maxFuelTime = value;
                }
            }

            public int m_6499_() {
                return 4;
            }
        };
    }

    public void setPlayerEntity(Player player) {
        this.usingPlayer = player;
    }

    public Component m_5446_() {
        return Component.m_237113_("Steel Alloy Furnace");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int pContainerId, Inventory pInventory, Player pPlayer) {
        // The menu gets this entity and the live data view, so counter changes made in tick are
        // visible through it without copying.
        return new SteelAlloyFurnaceMenu(pContainerId, pInventory, this, this.data);
    }

    @Override
    @Nonnull
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @javax.annotation.Nullable Direction side) {
        if(cap == ForgeCapabilities.ITEM_HANDLER) {
            return lazyItemHandler.cast();
        }

        return super.getCapability(cap, side);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        lazyItemHandler = LazyOptional.of(() -> itemHandler);
    }

    @Override
    public void invalidateCaps()  {
        super.invalidateCaps();
        lazyItemHandler.invalidate();
    }

    @Override
    protected void m_183515_(@NotNull CompoundTag tag) {
        // The alloy.* keys must match those read in m_142466_; maxProgress is not stored, as noted
        // on its field.
        tag.m_128365_("inventory", itemHandler.serializeNBT());
        tag.m_128405_("alloy.progress", progress);
        tag.m_128405_("alloy.fuelTime", fuelTime);
        tag.m_128405_("alloy.maxFuelTime", maxFuelTime);
        super.m_183515_(tag);
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        itemHandler.deserializeNBT(nbt.m_128469_("inventory"));
        progress = nbt.m_128451_("alloy.progress");
        fuelTime = nbt.m_128451_("alloy.fuelTime");
        maxFuelTime = nbt.m_128451_("alloy.maxFuelTime");
    }

    public void drops() {
        // Copies each slot stack into a SimpleContainer so Containers.m_19002_ can take them at
        // this entity's level and position.
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());

        for(int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }

        Containers.m_19002_(this.f_58857_, this.f_58858_, inventory);
    }

    /**
     * Removes one item from slot 0 and sets both counters to its burn time from
     * ForgeHooks.getBurnTime; an empty slot leaves the counters untouched. tick calls it only when
     * fuelTime is not positive and hasRecipe passed, which then requires an item accepted by
     * hasFueledSlot.
     */
    private void consumeFuel() {
        if(!itemHandler.getStackInSlot(0).m_41619_()) {
            this.fuelTime = ForgeHooks.getBurnTime(itemHandler.extractItem(0,1, false), RecipeType.f_44108_);
            this.maxFuelTime = this.fuelTime;
        }
    }

    /**
     * Fuel drops first, so when fuelTime goes from 1 to 0 the recipe branch can load the next fuel
     * item in the same tick and progress still advances without a gap.
     */
    public static void tick(Level pLevel, BlockPos pPos, BlockState pState, SteelAlloyFurnaceBlockEntity pBlockEntity) {
        if(isConsumingFuel(pBlockEntity)) {
            pBlockEntity.fuelTime--;
        }

        if(hasRecipe(pBlockEntity)) {
            if(hasFuelInFuelSlot(pBlockEntity) && !isConsumingFuel(pBlockEntity)) {
                pBlockEntity.consumeFuel();
                m_155232_(pLevel, pPos, pState);
            }

            if(isConsumingFuel(pBlockEntity)) {
                pBlockEntity.progress++;
                m_155232_(pLevel, pPos, pState);
                // Strict comparison: with maxProgress 72, progress runs 1 to 72 without crafting
                // and the craft fires when it reaches 73.
                if(pBlockEntity.progress > pBlockEntity.maxProgress) {
                    craftItem(pBlockEntity);
                }
            }
        } else {
            // Losing the recipe, the output room or any fuel source drops progress to 0, while
            // fuel already burning keeps counting down at the top.
            pBlockEntity.resetProgress();
            m_155232_(pLevel, pPos, pState);
        }
    }

    private static boolean hasFuelInFuelSlot(SteelAlloyFurnaceBlockEntity entity) {
        return !entity.itemHandler.getStackInSlot(0).m_41619_();
    }

    private static boolean isConsumingFuel(SteelAlloyFurnaceBlockEntity entity) {
        return entity.fuelTime > 0;
    }

    /**
     * Matches against a snapshot of all four slots, then also requires room in slot 3, either
     * burning fuel or an accepted item in slot 0, and slot 3 empty or holding the recipe output's
     * item.
     */
    private static boolean hasRecipe(SteelAlloyFurnaceBlockEntity entity) {
        Level level = entity.f_58857_;
        SimpleContainer inventory = new SimpleContainer(entity.itemHandler.getSlots());
        for(int i = 0; i < entity.itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, entity.itemHandler.getStackInSlot(i));
        }

        Optional<SteelAlloyFurnaceRecipe> match = level.m_7465_()
                .m_44015_(SteelAlloyFurnaceRecipe.Type.INSTANCE, inventory, level);

        return match.isPresent() && canInsertAmountIntoOutputSlot(inventory)
                && (isConsumingFuel(entity) || hasFueledSlot(entity)) &&
                canInsertItemIntoOutputSlot(inventory, match.get().getOutput());
    }

    /**
     * Compares only the item in slot 0 against the seven listed; count and stack data are ignored.
     */
    private static boolean hasFueledSlot(SteelAlloyFurnaceBlockEntity entity) {
        // Only these items are accepted in the fuel slot (slot 0)
        return entity.itemHandler.getStackInSlot(0).m_41720_() == Items.f_42413_ ||
                entity.itemHandler.getStackInSlot(0).m_41720_() == Items.f_42414_
                || entity.itemHandler.getStackInSlot(0).m_41720_() == Blocks.f_50353_.m_5456_()
                || entity.itemHandler.getStackInSlot(0).m_41720_() == Items.f_42448_
                || entity.itemHandler.getStackInSlot(0).m_41720_() == Items.f_42585_
                || entity.itemHandler.getStackInSlot(0).m_41720_() == ItemInit.NORMAL_TREE_LOG.get()
                || entity.itemHandler.getStackInSlot(0).m_41720_() == ItemInit.BIRCH_TREE_LOG.get();
    }

    /**
     * Re-matches the recipe on a fresh snapshot, so nothing is taken if the slots no longer match.
     * On a match, one item comes out of each of slots 0, 1 and 2, so the fuel slot loses an item
     * here in addition to the one consumeFuel took.
     */
    private static void craftItem(SteelAlloyFurnaceBlockEntity entity) {
        Level level = entity.f_58857_;
        SimpleContainer inventory = new SimpleContainer(entity.itemHandler.getSlots());
        for(int i = 0; i < entity.itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, entity.itemHandler.getStackInSlot(i));
        }

        Optional<SteelAlloyFurnaceRecipe> match = level.m_7465_()
                .m_44015_(SteelAlloyFurnaceRecipe.Type.INSTANCE, inventory, level);

        if(match.isPresent()) {
            entity.itemHandler.extractItem(0, 1, false);
            entity.itemHandler.extractItem(1, 1, false);
            entity.itemHandler.extractItem(2, 1, false);

            // Iron inputs only yield output on a 50% roll
            Random rand = new Random();
            // The roll is made on every craft and reused in the XP check for Items.f_42416_, which
            // then needs a roll of 0 whatever the inputs were.
            int ironsuccesschance = rand.nextInt(2);

            // The accepted pairs are Items.f_151050_ in both slots, or IRON_ORE with
            // Items.f_151050_ in either order; a roll of 1 leaves slot 3 unchanged although the
            // inputs are already gone. These checks read the snapshot built before the
            // extractions.
            if ((inventory.m_8020_(1).m_41720_() == Items.f_151050_ && inventory.m_8020_(2).m_41720_() == Items.f_151050_ || inventory.m_8020_(1).m_41720_() == ItemInit.IRON_ORE.get() && inventory.m_8020_(2).m_41720_() == Items.f_151050_ || inventory.m_8020_(1).m_41720_() == Items.f_151050_ && inventory.m_8020_(2).m_41720_() == ItemInit.IRON_ORE.get())
                    && ironsuccesschance == 0) {
                // Slot 3 is rebuilt from the output's item with the old count plus one, so each
                // craft adds exactly one item whatever the recipe output's own count.
                entity.itemHandler.setStackInSlot(3, new ItemStack(match.get().getOutput().m_41720_(),
                        entity.itemHandler.getStackInSlot(3).m_41613_() + 1));

            }
            // This condition is the exact negation of the pair test above, so every other input
            // combination adds one item unconditionally and at most one of the two branches runs.
            if ((inventory.m_8020_(1).m_41720_() != Items.f_151050_ || inventory.m_8020_(2).m_41720_() != Items.f_151050_) && (inventory.m_8020_(1).m_41720_() != ItemInit.IRON_ORE.get() || inventory.m_8020_(2).m_41720_() != Items.f_151050_) && (inventory.m_8020_(1).m_41720_() != Items.f_151050_ || inventory.m_8020_(2).m_41720_() != ItemInit.IRON_ORE.get())) {
                entity.itemHandler.setStackInSlot(3, new ItemStack(match.get().getOutput().m_41720_(),
                        entity.itemHandler.getStackInSlot(3).m_41613_() + 1));
            }

            // Without a recorded player, progress still resets so the next craft starts from zero.
            if(entity.usingPlayer == null)
            {
                entity.resetProgress();
                return;
            }

            // All XP grants and the progress reset below run inside this callback, so they happen
            // only when the player has the extra-data capability.
            entity.usingPlayer.getCapability(RunicAgesExtraDataCapability.Provider.RA_EXTRADATA).ifPresent(ed -> {
                // XP depends on the item now in slot 3 and on RunicAgesConfig.modernrs:
                // Items.f_42416_ gives 2 or else 12, BRONZE_BAR 1 or 6, STEEL_BAR 3 or 17. Each
                // amount goes both to the smithing capability and to addxptotalxp, with a matching
                // message, and every grant needs m_5776_ on the level to be false.
                if(ironsuccesschance == 0 && !entity.f_58857_.m_5776_() && entity.itemHandler.getStackInSlot(3).m_41720_() == Items.f_42416_)
                {
                    entity.usingPlayer.getCapability(RunicAgesSmithingCapability.Provider.SMITHING_LEVEL).ifPresent(smithingCap -> {
                        if (RunicAgesConfig.modernrs.get()) {
                            smithingCap.addSmithingXP(entity.usingPlayer, 2);
                            ed.addxptotalxp(2);
                            entity.usingPlayer.m_213846_(Component.m_237113_("+2 Smithing XP"));
                        }
                        // Tests the same config value negated, so exactly one of the two branches
                        // runs per craft.
                        if (!RunicAgesConfig.modernrs.get()) {
                            smithingCap.addSmithingXP(entity.usingPlayer, 12);
                            ed.addxptotalxp(12);
                            entity.usingPlayer.m_213846_(Component.m_237113_("+12 Smithing XP"));
                        }
                    });
                }

                // Unlike the branch above, this grant does not depend on the roll.
                if(!entity.f_58857_.m_5776_() && entity.itemHandler.getStackInSlot(3).m_41720_() == ItemInit.BRONZE_BAR.get())
                {
                    entity.usingPlayer.getCapability(RunicAgesSmithingCapability.Provider.SMITHING_LEVEL).ifPresent(smithingCap -> {
                        if (RunicAgesConfig.modernrs.get()) {
                            smithingCap.addSmithingXP(entity.usingPlayer, 1);
                            ed.addxptotalxp(1);
                            entity.usingPlayer.m_213846_(Component.m_237113_("+1 Smithing XP"));
                        }
                        if (!RunicAgesConfig.modernrs.get()) {
                            smithingCap.addSmithingXP(entity.usingPlayer, 6);
                            ed.addxptotalxp(6);
                            entity.usingPlayer.m_213846_(Component.m_237113_("+6 Smithing XP"));
                        }
                    });
                }

                // Also independent of the roll; a slot 3 item outside these three gives no XP.
                if(!entity.f_58857_.m_5776_() && entity.itemHandler.getStackInSlot(3).m_41720_() == ItemInit.STEEL_BAR.get())
                {
                    entity.usingPlayer.getCapability(RunicAgesSmithingCapability.Provider.SMITHING_LEVEL).ifPresent(smithingCap -> {
                        if (RunicAgesConfig.modernrs.get()) {
                            smithingCap.addSmithingXP(entity.usingPlayer, 3);
                            ed.addxptotalxp(3);
                            entity.usingPlayer.m_213846_(Component.m_237113_("+3 Smithing XP"));
                        }
                        if (!RunicAgesConfig.modernrs.get()) {
                            smithingCap.addSmithingXP(entity.usingPlayer, 17);
                            ed.addxptotalxp(17);
                            entity.usingPlayer.m_213846_(Component.m_237113_("+17 Smithing XP"));
                        }
                    });
                }

                // Runs after the XP checks whatever item slot 3 holds, so the next craft again
                // needs 73 burning ticks.
                entity.resetProgress();
            });

        }
    }

    /**
     * Only progress is cleared; fuelTime and maxFuelTime keep their values.
     */
    private void resetProgress() {
        this.progress = 0;
    }

    private static boolean canInsertItemIntoOutputSlot(SimpleContainer inventory, ItemStack output) {
        // Compares items only, so any stack data on the existing output is not checked; an empty
        // slot 3 also passes.
        return inventory.m_8020_(3).m_41720_() == output.m_41720_() || inventory.m_8020_(3).m_41619_();
    }

    private static boolean canInsertAmountIntoOutputSlot(SimpleContainer inventory) {
        // Reads only slot 3, comparing its m_41741_ with its m_41613_; craftItem adds one item per
        // pass, so this and the item check in hasRecipe gate each craft.
        return inventory.m_8020_(3).m_41741_() > inventory.m_8020_(3).m_41613_();
    }
}
