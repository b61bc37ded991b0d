/*
 * Runs a timed spinning wheel over a two-slot inventory, with slot 0 as input and slot 1 as
 * output. On each tick where level.m_5776_() is false, progress rises, and at maxProgress
 * craftItem turns one input into BALL_OF_WOOL or BOWSTRING. It then awards crafting XP to the
 * player stored by setPlayerEntity. The handler reaches other code through the item-handler
 * capability, while progress and maxProgress reach SpinningWheelMenu through the ContainerData.
 * Progress drops back to 0 whenever the input slot passes m_41619_.
 */
package com.garnerel.runicages.blocks.entities.crafting;

import com.garnerel.runicages.capability.crafting.RunicAgesCraftingCapability;
import com.garnerel.runicages.capability.runicextradata.RunicAgesExtraDataCapability;
import com.garnerel.runicages.client.menu.SpinningWheelMenu;
import com.garnerel.runicages.recipes.SpinningWheelRecipe;
import com.garnerel.runicages.registry.BlockEntityInit;
import com.garnerel.runicages.registry.ItemInit;

import java.util.Optional;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SpinningWheelBlockEntity extends BlockEntity  implements MenuProvider {

    /**
     * Slot 0 holds the raw input and slot 1 the spun result; any change triggers m_6596_ on this
     * entity.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(2) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
        }
    };

    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();

    protected final ContainerData data;
    private int progress = 0;
    /**
     * A craft needs 54 tick calls with input present throughout, since an input slot passing
     * m_41619_ resets progress; only progress is saved, so maxProgress returns to 54 after a
     * reload.
     */
    private int maxProgress = 54;

    /*Playerentity*/
    private Player usingPlayer;

    /**
     * craftItem needs this player both to run and to receive the XP; it is not saved, so it is
     * null after a reload until set again.
     */
    public void setPlayerEntity(Player player) {
        this.usingPlayer = player;
    }

    public SpinningWheelBlockEntity(BlockPos pWorldPosition, BlockState pBlockState) {
        super(BlockEntityInit.SPINNING_WHEEL.get(), pWorldPosition, pBlockState);
        // Index 0 maps to progress and 1 to maxProgress through SpinningWheelBlockEntity.this, so
        // the menu sees live values; other indexes read 0 and writes to them are ignored.
        this.data = new ContainerData() {
            @Override
            public int m_6413_(int pIndex) {
                switch(pIndex) {
                    case 0: return SpinningWheelBlockEntity.this.progress;
                    case 1: return SpinningWheelBlockEntity.this.maxProgress;
                    default: return 0;
                }
            }

            @Override
            public void m_8050_(int pIndex, int pValue) {
                switch (pIndex) {
                    case 0: SpinningWheelBlockEntity.this.progress = pValue; break;
                    case 1: SpinningWheelBlockEntity.this.maxProgress = pValue; break;
                }
            }

            @Override
            public int m_6499_() {
                return 2;
            }
        };
    }


    @Override
    public Component m_5446_() {
        return Component.m_237113_("Spinning Wheel");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int pContainerId, Inventory pInventory, Player pPlayer) {
        return new SpinningWheelMenu(pContainerId, pInventory, this, this.data);
    }

    /*Capability Handling*/
    @Override
    @Nonnull
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @javax.annotation.Nullable Direction side) {
        // Only the item-handler capability is answered, for every side alike; it stays an empty
        // optional until onLoad.
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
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
        // Writes the inventory and progress before the superclass; maxProgress and usingPlayer are
        // not stored.
        tag.m_128365_("inventory", itemHandler.serializeNBT());
        tag.m_128405_("progress", progress);
        super.m_183515_(tag);
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        itemHandler.deserializeNBT(nbt.m_128469_("inventory"));
        progress = nbt.m_128451_("progress");
    }

    public void drops() {
        // Copies both slots into a SimpleContainer and hands it to Containers.m_19002_ with this
        // entity's f_58857_ and f_58858_.
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }

        Containers.m_19002_(this.f_58857_, this.f_58858_, inventory);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, SpinningWheelBlockEntity pEntity) {
        if(level.m_5776_()) {
            return;
        }

        // Progress rises and crafting is checked before the input-slot test below, so that reset
        // also runs right after a craft that used up the last input.
        pEntity.progress++;
        if(pEntity.progress >= pEntity.maxProgress) {
            craftItem(pEntity);
        }
        m_155232_(level, pos, state);

        // When slot 0 passes m_41619_ the counter goes back to 0 and m_155232_ runs a second time,
        // so a partial spin is lost rather than paused.
        if(pEntity.itemHandler.getStackInSlot(0).m_41619_()) {
            pEntity.resetProgress();
            m_155232_(level, pos, state);
        }
    }

    /**
     * Copies the slots into a SimpleContainer and asks level.m_7465_().m_44015_ for a
     * SpinningWheelRecipe.Type.INSTANCE match. Returns true only when one matches, slot 1 is below
     * its m_41741_ limit, and slot 1 either holds the output item or passes m_41619_.
     */
    private static boolean hasRecipe(SpinningWheelBlockEntity entity) {
        Level level = entity.f_58857_;
        SimpleContainer inventory = new SimpleContainer(entity.itemHandler.getSlots());
        for (int i = 0; i < entity.itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, entity.itemHandler.getStackInSlot(i));
        }

        Optional<SpinningWheelRecipe> match = level.m_7465_()
                .m_44015_(SpinningWheelRecipe.Type.INSTANCE, inventory, level);

        return match.isPresent() && canInsertAmountIntoOutputSlot(inventory)
                && canInsertItemIntoOutputSlot(inventory, match.get().getOutput());
    }

    private static void craftItem(SpinningWheelBlockEntity entity) {

        // Without a stored player nothing is spun and no XP is given.
        if(entity.usingPlayer == null)
        {
            return;
        }

        // Input in the ItemTags.f_13167_ tag becomes BALL_OF_WOOL in slot 1 only when slot 1
        // passes m_41619_; slot 0 loses one item per craft.
        if (entity.itemHandler.getStackInSlot(0).m_204117_(ItemTags.f_13167_) && entity.itemHandler.getStackInSlot(1).m_41619_()){
            entity.itemHandler.extractItem(0, 1, false);
            entity.itemHandler.setStackInSlot(1, new ItemStack(ItemInit.BALL_OF_WOOL.get(),
                    entity.itemHandler.getStackInSlot(1).m_41613_() + 1));
            entity.progress = 0;
        }

        // Both rules need slot 1 to pass m_41619_, so once the wool rule has filled it, the FLAX
        // rule cannot also run in the same call.
        if(entity.itemHandler.getStackInSlot(0).m_41720_() == ItemInit.FLAX.get() && entity.itemHandler.getStackInSlot(1).m_41619_()){
            entity.itemHandler.extractItem(0, 1, false);
            entity.itemHandler.setStackInSlot(1, new ItemStack(ItemInit.BOWSTRING.get(),
                    entity.itemHandler.getStackInSlot(1).m_41613_() + 1));
            entity.progress = 0;
        }

        if(entity.progress != 0) { return; } // nothing was spun
        // XP is given only when the player has both the extra-data and crafting capabilities. The
        // amount depends on what slot 1 now holds: 3 for BALL_OF_WOOL, 15 for BOWSTRING. That
        // amount goes to addCraftingXP and addxptotalxp and is shown to the player in a message.
        entity.usingPlayer.getCapability(RunicAgesExtraDataCapability.Provider.RA_EXTRADATA).ifPresent(extraData -> {
            if(!entity.f_58857_.m_5776_() &&
                    entity.itemHandler.getStackInSlot(1).m_41720_() == ItemInit.BALL_OF_WOOL.get()) {
                entity.usingPlayer.getCapability(RunicAgesCraftingCapability.Provider.CRAFTING_LEVEL).ifPresent(crafting -> {
                    crafting.addCraftingXP(entity.usingPlayer, 3);
                    extraData.addxptotalxp(3);
                    entity.usingPlayer.m_213846_(Component.m_237113_("+3 Crafting XP"));
                });
            }
            if(!entity.f_58857_.m_5776_() &&
                    entity.itemHandler.getStackInSlot(1).m_41720_() == ItemInit.BOWSTRING.get()) {
                entity.usingPlayer.getCapability(RunicAgesCraftingCapability.Provider.CRAFTING_LEVEL).ifPresent(crafting -> {
                    crafting.addCraftingXP(entity.usingPlayer, 15);
                    extraData.addxptotalxp(15);
                    entity.usingPlayer.m_213846_(Component.m_237113_("+15 Crafting XP"));
                });
            }
        });

    }

    /**
     * Tests the same item tag the wool rule in craftItem checks.
     */
    private static boolean isWool(ItemStack stack) {
        return stack.m_204117_(ItemTags.f_13167_);
    }

    private void resetProgress() {
        this.progress = 0;
    }

    private static boolean canInsertItemIntoOutputSlot(SimpleContainer inventory, ItemStack output) {
        // True when slot 1 holds the same item as the output, comparing only the item, or when
        // slot 1 passes m_41619_.
        return inventory.m_8020_(1).m_41720_() == output.m_41720_() || inventory.m_8020_(1).m_41619_();
    }

    private static boolean canInsertAmountIntoOutputSlot(SimpleContainer inventory) {
        // Compares slot 1's m_41741_ with its m_41613_: with 64 and 63 this returns true, with 64
        // and 64 it returns false.
        return inventory.m_8020_(1).m_41741_() > inventory.m_8020_(1).m_41613_();
    }


}
