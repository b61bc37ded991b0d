/*
 * Keeps a two-slot sewing inventory and turns one material into one sewn piece once progress
 * reaches maxProgress. On each tick where level.m_5776_() is false, tick checks hasRecipe: a match
 * adds one to progress and crafts at maxProgress, while no match sets progress back to 0. progress
 * and maxProgress are shared with SewingKitMenu through the data object. The inventory is offered
 * as an item-handler capability from onLoad until invalidateCaps. Crafting XP goes to whichever
 * player was last passed to setPlayerEntity.
 */
package com.garnerel.runicages.blocks.entities.crafting;

import com.garnerel.runicages.capability.crafting.RunicAgesCraftingCapability;
import com.garnerel.runicages.capability.runicextradata.RunicAgesExtraDataCapability;
import com.garnerel.runicages.client.menu.SewingKitMenu;
import com.garnerel.runicages.registry.BlockEntityInit;
import com.garnerel.runicages.registry.ItemInit;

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

//The sewing hoop (SewingKitBlock): slot 0 the material, slot 1 what is sewn from it
public class SewingHoopBlockEntity extends BlockEntity implements MenuProvider {

    /**
     * Two slots; every change calls m_6596_() on this block entity, including the changes
     * craftItem makes.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(2) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
        }
    };

    /**
     * Stays empty until onLoad builds it, so a capability request before then gets an empty
     * optional.
     */
    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();

    protected final ContainerData data;
    private int progress = 0;
    /**
     * With a matching recipe, sewing takes 54 ticks: progress rises by one per tick and craftItem
     * fires at 54. Only progress is saved, so after loading maxProgress is back to 54.
     */
    private int maxProgress = 54;

    /*Playerentity*/
    private Player usingPlayer;

    /**
     * usingPlayer is not saved. After a reload it stays null until this is called again, and
     * craftItem then makes the item without giving XP.
     */
    public void setPlayerEntity(Player player) {
        this.usingPlayer = player;
    }

    public SewingHoopBlockEntity(BlockPos pWorldPosition, BlockState pBlockState) {
        super(BlockEntityInit.SEWING_KIT.get(), pWorldPosition, pBlockState);
        this.data = new ContainerData() {
            @Override
            public int m_6413_(int pIndex) {
                // Index 0 is progress and index 1 is maxProgress, matching the count of 2 below;
                // other indexes read as 0, and writes to them are ignored.
                switch(pIndex) {
                    case 0: return SewingHoopBlockEntity.this.progress;
                    case 1: return SewingHoopBlockEntity.this.maxProgress;
                    default: return 0;
                }
            }

            @Override
            public void m_8050_(int pIndex, int pValue) {
                switch (pIndex) {
                    case 0: SewingHoopBlockEntity.this.progress = pValue; break;
                    case 1: SewingHoopBlockEntity.this.maxProgress = pValue; break;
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
        return Component.m_237113_("Sewing Hoop");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int pContainerId, Inventory pInventory, Player pPlayer) {
        // The menu gets this entity and the same data object, so it reads the live progress
        // values.
        return new SewingKitMenu(pContainerId, pInventory, this, this.data);
    }

    /*Capability Handling*/
    @Override
    @Nonnull
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @javax.annotation.Nullable Direction side) {
        // Only the item-handler capability is answered here, with the same two slots for every
        // side, since side is not read.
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
        // Invalidating tells holders of the optional that the handler is gone; a later onLoad
        // makes a new one.
        lazyItemHandler.invalidate();
    }

    @Override
    protected void m_183515_(@NotNull CompoundTag tag) {
        // The keys inventory and progress must match those read in m_142466_; maxProgress and the
        // player are not written.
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
        // The slots are copied into a SimpleContainer of the same size so they can be passed, with
        // this entity's level and position, to Containers.m_19002_.
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }

        Containers.m_19002_(this.f_58857_, this.f_58858_, inventory);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, SewingHoopBlockEntity pEntity) {
        // Progress only changes when level.m_5776_() is false.
        if(level.m_5776_()) {
            return;
        }

        if(hasRecipe(pEntity)) {
            pEntity.progress++;
            // m_155232_ is called on both branches, after every change to progress.
            m_155232_(level, pos, state);
            // Using >= rather than == lets a maxProgress lowered through the data object below the
            // current progress still craft on the next tick.
            if(pEntity.progress >= pEntity.maxProgress) {
                craftItem(pEntity);
            }
        } else {
            // Losing the match at any point restarts from zero: taking the material out at
            // progress 30 leaves 0, not 30.
            pEntity.resetProgress();
            m_155232_(level, pos, state);
        }
    }

    //What the hoop sews, as the sewing kit says (ranged and magic armor): soft leather into a leather tunic,
    //a strip of cloth into a wizard robe top; anything else into nothing
    private static ItemStack sewnFrom(ItemStack material) {
        if (material.m_41720_() == ItemInit.SOFT_LEATHER.get()) {
            return new ItemStack(Items.f_42408_);
        }
        if (material.m_41720_() == ItemInit.STRIP_OF_CLOTH.get()) {
            return new ItemStack(ItemInit.WIZARD_ROBE_TOP.get());
        }
        return ItemStack.f_41583_;
    }

    //Armor does not stack: the hoop sews while the sewn piece has been taken out
    private static boolean hasRecipe(SewingHoopBlockEntity entity) {
        // Only the item type in slot 0 is tested; its count is not checked.
        return !sewnFrom(entity.itemHandler.getStackInSlot(0)).m_41619_() && entity.itemHandler.getStackInSlot(1).m_41619_();
    }

    private static void craftItem(SewingHoopBlockEntity entity) {
        // extractItem with simulate false really removes one item and returns it, and sewnFrom
        // turns that one item into the result. With 3 soft leather in slot 0, one is used and 2
        // remain for the next piece once slot 1 is emptied.
        entity.itemHandler.setStackInSlot(1, sewnFrom(entity.itemHandler.extractItem(0, 1, false)));
        entity.resetProgress();
        // With no player recorded the piece is still made; only the XP is skipped.
        if (entity.usingPlayer == null) {
            return;
        }
        // XP is given only when the player has both capabilities: 27 to crafting and the same 27
        // to the total, followed by a chat message.
        entity.usingPlayer.getCapability(RunicAgesExtraDataCapability.Provider.RA_EXTRADATA).ifPresent(extraData -> {
            entity.usingPlayer.getCapability(RunicAgesCraftingCapability.Provider.CRAFTING_LEVEL).ifPresent(crafting -> {
                crafting.addCraftingXP(entity.usingPlayer, 27);
                extraData.addxptotalxp(27);
                entity.usingPlayer.m_213846_(Component.m_237113_("+27 Crafting XP"));
            });
        });
    }

    /**
     * Only progress is reset; maxProgress keeps whatever value it has.
     */
    private void resetProgress() {
        this.progress = 0;
    }
}
