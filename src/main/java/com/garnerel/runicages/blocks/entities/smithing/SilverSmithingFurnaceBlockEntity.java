/*
 * Runs a three-slot furnace block entity that counts progress on each tick while a
 * SilverSmithingFurnaceRecipe matches and slot 0 holds an accepted fuel. When the count runs out,
 * it consumes one fuel and one input and adds one output item to slot 2. The static tick method
 * drives the cycle through hasRecipe and craftItem, which both build a SimpleContainer copy of the
 * handler's stacks to query the recipe manager. Progress and maxProgress are shared with the menu
 * through the ContainerData, and the inventory and progress are written to and read from the block
 * entity's tag. When a player has been registered with setPlayerEntity, each finished craft also
 * grants smithing or crafting XP and a chat message, chosen by the item now in the output slot.
 */
package com.garnerel.runicages.blocks.entities.smithing;

import com.garnerel.runicages.capability.crafting.RunicAgesCraftingCapability;
import com.garnerel.runicages.capability.runicextradata.RunicAgesExtraDataCapability;
import com.garnerel.runicages.capability.smithing.RunicAgesSmithingCapability;
import com.garnerel.runicages.client.menu.SilverSmithingFurnaceMenu;
import com.garnerel.runicages.recipes.SilverSmithingFurnaceRecipe;
import com.garnerel.runicages.registry.BlockEntityInit;
import com.garnerel.runicages.registry.ItemInit;
import com.garnerel.runicages.util.RunicAgesConfig;

import java.util.Optional;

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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SilverSmithingFurnaceBlockEntity extends BlockEntity implements MenuProvider {
    /**
     * Player credited with XP by craftItem. It is set only through setPlayerEntity and is not
     * written to the tag, so it is null for a new or reloaded entity until set again, and while it
     * is null no XP is granted.
     */
    private Player usingPlayer;

    /**
     * Slot 0 holds fuel, slot 1 the recipe input and slot 2 the output, as used by hasFuel,
     * craftItem and the two output checks. Every change to the contents calls back into the outer
     * block entity.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(3) {
        @Override
        protected void onContentsChanged(int slot) {
            SilverSmithingFurnaceBlockEntity.this.m_6596_();
        }
    };
    /**
     * Stays empty until onLoad wraps itemHandler, so item handler queries made before loading get
     * an empty optional.
     */
    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();

    /**
     * Two-value view of progress at index 0 and maxProgress at index 1, handed to
     * SilverSmithingFurnaceMenu; writes through it change this entity's fields directly.
     */
    protected final ContainerData data;
    private int progress = 0;
    /**
     * Ticks of progress needed before a craft. Because tick crafts only once progress exceeds it,
     * a value of 72 means the craft lands on the 73rd consecutive matching tick. It is not saved,
     * so it is 72 again after loading.
     */
    private int maxProgress = 72;

    public SilverSmithingFurnaceBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(BlockEntityInit.SILVER_SMITHING_FURNACE.get(), pPos, pBlockState);
        this.data = new ContainerData() {
            public int m_6413_(int index) {
                switch (index) {
                    case 0:
                        return SilverSmithingFurnaceBlockEntity.this.progress;
                    case 1:
                        return SilverSmithingFurnaceBlockEntity.this.maxProgress;
                    default:
                        // Any index other than 0 or 1 reads as 0, and writes to such an index are
                        // ignored, consistent with the reported count of 2.
                        return 0;
                }
            }

            public void m_8050_(int index, int value) {
                switch(index) {
                    case 0:
                        SilverSmithingFurnaceBlockEntity.this.progress = value;
                        break;
                    case 1:
                        SilverSmithingFurnaceBlockEntity.this.maxProgress = value;
                        break;
                }
            }

            public int m_6499_() {
                return 2;
            }
        };
    }
public void setPlayerEntity(Player playerEntity){usingPlayer = playerEntity;}
    @Override
    public Component m_5446_() {
        return Component.m_237113_("Silver Smithing Furnace");
    }

    @Override
    public @Nullable AbstractContainerMenu m_7208_(int pContainerId, Inventory pPlayerInventory, Player pPlayer) {
        // The menu receives this entity and the same data object that exposes progress and
        // maxProgress.
        return new SilverSmithingFurnaceMenu(pContainerId, pPlayerInventory, this, this.data);
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Only the item handler capability is served here, and it is the same for every side
        // because the direction is not checked.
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
        // These keys must match the ones read back in m_142466_. maxProgress and usingPlayer are
        // not stored.
        tag.m_128365_("inventory", itemHandler.serializeNBT());
        tag.m_128405_("smithing_furnace.progress", progress);

        super.m_183515_(tag);
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        // Restores the three slots and the progress count, so a partly finished craft resumes
        // where it stopped.
        itemHandler.deserializeNBT(nbt.m_128469_("inventory"));
        progress = nbt.m_128451_("smithing_furnace.progress");
    }

    public void drops() {
        // Copies each stack into a temporary container of the same size so they can be handed to
        // Containers along with the level and position. The handler itself is not cleared here.
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }

        Containers.m_19002_(this.f_58857_, this.f_58858_, inventory);
    }

    public static void tick(Level level, BlockPos blockPos, BlockState blockState, SilverSmithingFurnaceBlockEntity pEntity) {
        // Progress advances only while hasRecipe holds on consecutive ticks. Any tick where it
        // fails resets progress to 0, so removing the fuel or input mid-craft loses all progress.
        // m_155232_ is called on both branches of every tick.
        if (hasRecipe(pEntity)) {

            pEntity.progress++;
            m_155232_(level, blockPos, blockState);

            // The test is strictly greater: progress 73 against maxProgress 72 triggers the craft,
            // which then resets progress to 0.
            if(pEntity.progress > pEntity.maxProgress) {

                craftItem(pEntity);
            }

        } else {
            pEntity.resetProgress();
            m_155232_(level, blockPos, blockState);
        }
    }

    private static boolean hasRecipe(SilverSmithingFurnaceBlockEntity entity) {
        Level level = entity.f_58857_;
        SimpleContainer inventory = new SimpleContainer(entity.itemHandler.getSlots());
        for (int i = 0; i < entity.itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, entity.itemHandler.getStackInSlot(i));
        }

        Optional<SilverSmithingFurnaceRecipe> match = level.m_7465_()
                .m_44015_(SilverSmithingFurnaceRecipe.Type.INSTANCE, inventory, level);

        // All four checks must pass, in order: a recipe match on the copied slots, room left in
        // the output stack, an output item compatible with slot 2, and fuel in slot 0.
        return match.isPresent() && canInsertAmountIntoOutputSlot(inventory)
                && canInsertItemIntoOutputSlot(inventory, match.get().getOutput()) && hasFuel(entity);
    }

    private static boolean hasFuel(SilverSmithingFurnaceBlockEntity entity)
    {

        // Fuel is only an item identity check on slot 0 against seven accepted items, two of them
        // mod logs. The stack count is not examined and no burn time is kept, since craftItem
        // removes one fuel item per craft.
        return (((entity.itemHandler.getStackInSlot(0).m_41720_() == Items.f_42413_)
                || (entity.itemHandler.getStackInSlot(0).m_41720_() == Items.f_42414_)
                || (entity.itemHandler.getStackInSlot(0).m_41720_() == (Blocks.f_50353_.m_5456_()))
                || (entity.itemHandler.getStackInSlot(0).m_41720_() == Items.f_42448_)
                || (entity.itemHandler.getStackInSlot(0).m_41720_() == Items.f_42585_)
                || (entity.itemHandler.getStackInSlot(0).m_41720_() == ItemInit.NORMAL_TREE_LOG.get())
                || (entity.itemHandler.getStackInSlot(0).m_41720_() == ItemInit.BIRCH_TREE_LOG.get())));
    }

    private static void craftItem(SilverSmithingFurnaceBlockEntity entity) {
        Level level = entity.f_58857_;
        // The recipe is looked up again on a fresh copy instead of reusing the result from
        // hasRecipe.
        SimpleContainer inventory = new SimpleContainer(entity.itemHandler.getSlots());
        for (int i = 0; i < entity.itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, entity.itemHandler.getStackInSlot(i));
        }

        Optional<SilverSmithingFurnaceRecipe> match = level.m_7465_()
                .m_44015_(SilverSmithingFurnaceRecipe.Type.INSTANCE, inventory, level);

        if(match.isPresent()) {
            // One item is removed from the fuel slot and one from the input slot per craft,
            // whatever the recipe's own ingredient counts.
            entity.itemHandler.extractItem(0,1, false);
            entity.itemHandler.extractItem(1, 1, false);

            // The new stack uses only the recipe output's item and the old slot count plus one, so
            // 5 bars in slot 2 become 6. The output stack's own count is not used.
            entity.itemHandler.setStackInSlot(2, new ItemStack(match.get().getOutput().m_41720_(),
                    entity.itemHandler.getStackInSlot(2).m_41613_() + 1));

            entity.resetProgress();
        }

//This region deals with stuff gives EXP

        if(entity.usingPlayer==null)return;

        //xp tick region
        entity.usingPlayer.getCapability(RunicAgesExtraDataCapability.Provider.RA_EXTRADATA).ifPresent(extradatari -> {
            //This is the extra data capability, where the total collective XP is stored

            //Blurite bar smelting, 2 to 8 xp
            if((!entity.f_58857_.m_5776_()) && ((entity.itemHandler.getStackInSlot(2).m_41720_() == ItemInit.BLURITE_BAR.get()))) {
                // Awards depend only on which item sits in slot 2 after the craft, and every
                // branch is guarded by the same level check. For blurite bars, the config flag
                // gives 2 smithing XP when true and 8 when false.
                entity.usingPlayer.getCapability(RunicAgesSmithingCapability.Provider.SMITHING_LEVEL).ifPresent(smithing -> {
                    //modern
                    if(RunicAgesConfig.modernrs.get()) {
                        // The two config checks are complementary, so exactly one of the two
                        // awards is given for each craft.
                        smithing.addSmithingXP(entity.usingPlayer,2);
                        extradatari.addxptotalxp(2);
                        entity.usingPlayer.m_213846_(Component.m_237113_("+2 Smithing XP"));
                    }
                    //old school
                    if(!(RunicAgesConfig.modernrs.get())) {
                        smithing.addSmithingXP(entity.usingPlayer,8);
                        extradatari.addxptotalxp(8);
                        entity.usingPlayer.m_213846_(Component.m_237113_("+8 Smithing XP"));
                    }
                });

            }

            //Silver bar smelting, 2 to 8 xp
            if((!entity.f_58857_.m_5776_()) && ((entity.itemHandler.getStackInSlot(2).m_41720_() == ItemInit.SILVER_BAR.get()))) {
                // Uses the same 2-or-8 split as the blurite branch, for silver bars.
                entity.usingPlayer.getCapability(RunicAgesSmithingCapability.Provider.SMITHING_LEVEL).ifPresent(smithing -> {
                    //modern
                    if(RunicAgesConfig.modernrs.get()) {
                        smithing.addSmithingXP(entity.usingPlayer,2);
                        extradatari.addxptotalxp(2);
                        entity.usingPlayer.m_213846_(Component.m_237113_("+2 Smithing XP"));
                    }
                    //old school
                    if(!(RunicAgesConfig.modernrs.get())) {
                        smithing.addSmithingXP(entity.usingPlayer,8);
                        extradatari.addxptotalxp(8);
                        entity.usingPlayer.m_213846_(Component.m_237113_("+8 Smithing XP"));
                    }
                });

           }

            //clay pot, 6 xp
            if((!entity.f_58857_.m_5776_()) && ((entity.itemHandler.getStackInSlot(2).m_41720_() == ItemInit.CLAY_POT.get()))) {
                // Crafting products award through the crafting capability instead of smithing,
                // with a fixed amount that does not depend on the config flag. Each award is also
                // added to the extra-data total.
                entity.usingPlayer.getCapability(RunicAgesCraftingCapability.Provider.CRAFTING_LEVEL).ifPresent(crafting -> {

                    crafting.addCraftingXP(entity.usingPlayer,6);
                    extradatari.addxptotalxp(6);
                    entity.usingPlayer.m_213846_(Component.m_237113_("+6 Crafting XP"));

                });
            }

            //silver ring , 7.5 xp
            if((!entity.f_58857_.m_5776_()) && ((entity.itemHandler.getStackInSlot(2).m_41720_() == ItemInit.SILVER_RING.get()))) {
                entity.usingPlayer.getCapability(RunicAgesCraftingCapability.Provider.CRAFTING_LEVEL).ifPresent(crafting -> {

                    crafting.addCraftingXP(entity.usingPlayer, 7);
                    extradatari.addxptotalxp(7);
                    entity.usingPlayer.m_213846_(Component.m_237113_("+7.5 Crafting XP"));
                });
            }


            //pie dish, 10 xp
            if((!entity.f_58857_.m_5776_()) && ((entity.itemHandler.getStackInSlot(2).m_41720_() == ItemInit.PIE_DISH.get()))) {
                entity.usingPlayer.getCapability(RunicAgesCraftingCapability.Provider.CRAFTING_LEVEL).ifPresent(crafting -> {

                    crafting.addCraftingXP(entity.usingPlayer, 10);
                    extradatari.addxptotalxp(10);
                    entity.usingPlayer.m_213846_(Component.m_237113_("+10 Crafting XP"));
                });
            }

            //Tiara , 52 xp
            if((!entity.f_58857_.m_5776_()) && ((entity.itemHandler.getStackInSlot(2).m_41720_() == ItemInit.TIARA.get()))) {
                entity.usingPlayer.getCapability(RunicAgesCraftingCapability.Provider.CRAFTING_LEVEL).ifPresent(crafting -> {

                    // This is the largest fixed award here: 52 is added to crafting XP and to the
                    // total.
                    crafting.addCraftingXP(entity.usingPlayer, 52);
                    extradatari.addxptotalxp(52);
                    entity.usingPlayer.m_213846_(Component.m_237113_("+52 Crafting XP"));
                });
            }

            //Lapis lazuli ring , 38 xp
            if((!entity.f_58857_.m_5776_()) && ((entity.itemHandler.getStackInSlot(2).m_41720_() == ItemInit.LAPIS_LAZULI_RING.get()))) {
                entity.usingPlayer.getCapability(RunicAgesCraftingCapability.Provider.CRAFTING_LEVEL).ifPresent(crafting -> {

                    crafting.addCraftingXP(entity.usingPlayer, 38);
                    extradatari.addxptotalxp(38);
                    entity.usingPlayer.m_213846_(Component.m_237113_("+38 Crafting XP"));
                });
            }

            //Unstrung opal amulet, 15 xp
            if((!entity.f_58857_.m_5776_()) && ((entity.itemHandler.getStackInSlot(2).m_41720_() == ItemInit.UNSTRUNG_OPAL_AMULET.get()))) {
                entity.usingPlayer.getCapability(RunicAgesCraftingCapability.Provider.CRAFTING_LEVEL).ifPresent(crafting -> {

                    crafting.addCraftingXP(entity.usingPlayer, 15);
                    extradatari.addxptotalxp(15);
                    entity.usingPlayer.m_213846_(Component.m_237113_("+15 Crafting XP"));
                });
            }

            //Opal ring, 10 xp
            if((!entity.f_58857_.m_5776_()) && ((entity.itemHandler.getStackInSlot(2).m_41720_() == ItemInit.OPAL_RING.get()))) {
                // The item checks are independent ifs, but slot 2 holds a single item, so at most
                // one branch matches on any craft.
                entity.usingPlayer.getCapability(RunicAgesCraftingCapability.Provider.CRAFTING_LEVEL).ifPresent(crafting -> {

                    crafting.addCraftingXP(entity.usingPlayer, 10);
                    extradatari.addxptotalxp(10);
                    entity.usingPlayer.m_213846_(Component.m_237113_("+10 Crafting XP"));
                });
            }
        });

    }

    private void resetProgress() {
        // Runs after a successful craft and on every tick that has no valid recipe.
        this.progress = 0;
    }

    private static boolean canInsertItemIntoOutputSlot(SimpleContainer inventory, ItemStack output) {
        // Slot 2 accepts the output when it already holds the same item or when the second test on
        // that slot's stack passes. Only items are compared here, not counts, which
        // canInsertAmountIntoOutputSlot handles.
        return inventory.m_8020_(2).m_41720_() == output.m_41720_() || inventory.m_8020_(2).m_41619_();
    }

    private static boolean canInsertAmountIntoOutputSlot(SimpleContainer inventory) {
        // hasRecipe calls this before canInsertItemIntoOutputSlot. Both read the copied container
        // rather than the live handler.
        return inventory.m_8020_(2).m_41741_() > inventory.m_8020_(2).m_41613_();
    }
}
