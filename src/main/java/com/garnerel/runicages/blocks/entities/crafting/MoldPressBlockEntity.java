/*
 * Runs a timed mold press over a fourteen-slot item inventory. On each tick where level.m_5776_()
 * is false, progress rises, and once it reaches maxProgress craftItem works through the slots in
 * two stages. First it turns Items.f_42461_ in the mold slots 0, 2, 5, 8 and 11 into blank molds,
 * then it combines a single mold with ingredients from the slots after it into a filled mold. The
 * handler reaches other code through the item-handler capability, while MoldPressMenu receives
 * this entity and the ContainerData carrying progress and maxProgress. Crafting needs a player
 * stored by setPlayerEntity first.
 */
package com.garnerel.runicages.blocks.entities.crafting;

import com.garnerel.runicages.client.menu.MoldPressMenu;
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

public class MoldPressBlockEntity extends BlockEntity implements MenuProvider {


    /**
     * Fixes the handler size at construction, giving slots 0 to 13; craftItem reads slots by fixed
     * index, so every index used there must stay below this count.
     */
    private int numslots = 14;
    /**
     * Every slot change, including the extractItem and setStackInSlot calls in craftItem, triggers
     * m_6596_ on this entity.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(this.numslots) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
        }
    };

    /**
     * Stays empty until onLoad runs, so an ITEM_HANDLER query made before then gets an empty
     * optional rather than the handler.
     */
    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();

    /*Playerentity*/
    private Player usingPlayer;

    /**
     * Stores the player craftItem requires; while none is set, craftItem returns at once and
     * progress keeps climbing past maxProgress. The field is not written to NBT, so after a reload
     * it is null until this is called again.
     */
    public void setPlayerEntity(Player player) {
        this.usingPlayer = player;
    }

    protected final ContainerData data;
    private int progress = 0;
    /**
     * Number of tick calls per craft: progress counts 1, 2, 3 and craftItem first runs on the call
     * where it reaches 36. Only progress is saved, so a value written here through the
     * ContainerData is lost on reload and the field returns to 36.
     */
    private int maxProgress = 36;

    public MoldPressBlockEntity(BlockPos pWorldPosition, BlockState pBlockState) {
        super(BlockEntityInit.MOLD_PRESS.get(), pWorldPosition, pBlockState);
        // Reads and writes go through MoldPressBlockEntity.this to the live fields, so the menu
        // and the tick see the same values; other indexes read 0 and writes to them are ignored.
        this.data = new ContainerData() {
            @Override
            public int m_6413_(int pIndex) {
                switch(pIndex) {
                    case 0: return MoldPressBlockEntity.this.progress;
                    case 1: return MoldPressBlockEntity.this.maxProgress;
                    default: return 0;
                }
            }

            @Override
            public void m_8050_(int pIndex, int pValue) {
                switch (pIndex) {
                    case 0: MoldPressBlockEntity.this.progress = pValue; break;
                    case 1: MoldPressBlockEntity.this.maxProgress = pValue; break;
                }
            }

            @Override
            public int m_6499_() {
                // Reports two values, matching the two indexes the switches above handle.
                return 2;
            }
        };
    }


    @Override
    public Component m_5446_() {
        return Component.m_237113_("Mold Press");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int pContainerId, Inventory pInventory, Player pPlayer) {
        // Each call builds a new MoldPressMenu around this entity and the shared ContainerData, so
        // the menu sees the progress the tick updates.
        return new MoldPressMenu(pContainerId, pInventory, this, this.data);
    }

    /*Capability Handling*/
    @Override
    @Nonnull
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @javax.annotation.Nullable Direction side) {
        // Only the item-handler capability is answered here; the side is ignored, so every face
        // exposes all 14 slots, and any other capability falls through to the superclass.
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            return lazyItemHandler.cast();
        }

        return super.getCapability(cap, side);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // The supplier returns the same itemHandler instance each time, so capability users and
        // the menu work on one inventory.
        lazyItemHandler = LazyOptional.of(() -> itemHandler);
    }

    @Override
    public void invalidateCaps()  {
        super.invalidateCaps();
        // Invalidating tells holders of the optional handed out by getCapability that the handler
        // is no longer valid.
        lazyItemHandler.invalidate();

    }

    @Override
    protected void m_183515_(@NotNull CompoundTag tag) {
        // Saves the whole inventory under "inventory" and the current progress under "progress"
        // before the superclass adds its data; maxProgress and usingPlayer are not written.
        tag.m_128365_("inventory", itemHandler.serializeNBT());
        tag.m_128405_("progress", progress);
        super.m_183515_(tag);
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        // Restores the inventory and progress from the keys m_183515_ writes, after the superclass
        // has read its part.
        itemHandler.deserializeNBT(nbt.m_128469_("inventory"));
        progress = nbt.m_128451_("progress");
    }

    public void drops() {
        // Copies each handler slot into a SimpleContainer of the same size and passes it, with
        // this entity's f_58857_ and f_58858_, to Containers.m_19002_.
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }

        Containers.m_19002_(this.f_58857_, this.f_58858_, inventory);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, MoldPressBlockEntity pEntity) {
        // When level.m_5776_() is true the method returns before touching progress, so counting
        // and crafting run only where it is false.
        if(level.m_5776_()) {
            return;
        }

        // Progress rises on every call whether or not any slot holds a valid input; it returns to
        // 0 only when craftItem performs a conversion, so with nothing to craft, craftItem runs
        // again on every later call.
        pEntity.progress++;
        if(pEntity.progress >= pEntity.maxProgress) {
            craftItem(pEntity);
        }

        // Runs on every call that passes the m_5776_ check, whether or not a conversion happened.
        m_155232_(level, pos, state);
    }

    private static void craftItem(MoldPressBlockEntity entity) {

        // No conversion happens and progress is left as it is while no player has been stored.
        if(entity.usingPlayer == null)
        {
            return;
        }

        // Blank-to-mold step that replaces the whole stack in slot 0. Example: 3 of Items.f_42461_
        // in slot 0; extractItem leaves 2, then a TIARA_MOLD stack of 2 + 1 = 3 is set, so the
        // count is kept and only the item changes.
        if(entity.itemHandler.getStackInSlot(0).m_41720_() == Items.f_42461_){
            entity.itemHandler.extractItem(0, 1, false);
            entity.itemHandler.setStackInSlot(0, new ItemStack(ItemInit.TIARA_MOLD.get(),
                    entity.itemHandler.getStackInSlot(0).m_41613_() + 1));
            entity.progress = 0;
        }

        // The same conversion repeats for slots 8, 2, 11 and 5 with their own mold items; each
        // check is independent, so several slots can convert in one call.
        if(entity.itemHandler.getStackInSlot(8).m_41720_() == Items.f_42461_){
            entity.itemHandler.extractItem(8, 1, false);
            entity.itemHandler.setStackInSlot(8, new ItemStack(ItemInit.RING_MOLD.get(),
                    entity.itemHandler.getStackInSlot(8).m_41613_() + 1));
            entity.progress = 0;
        }

        if(entity.itemHandler.getStackInSlot(2).m_41720_() == Items.f_42461_){
            entity.itemHandler.extractItem(2, 1, false);
            entity.itemHandler.setStackInSlot(2, new ItemStack(ItemInit.NECKLACE_MOLD.get(),
                    entity.itemHandler.getStackInSlot(2).m_41613_() + 1));
            entity.progress = 0;
        }

        if(entity.itemHandler.getStackInSlot(11).m_41720_() == Items.f_42461_){
            entity.itemHandler.extractItem(11, 1, false);
            entity.itemHandler.setStackInSlot(11, new ItemStack(ItemInit.BRACELET_MOLD.get(),
                    entity.itemHandler.getStackInSlot(11).m_41613_() + 1));
            entity.progress = 0;
        }

        if(entity.itemHandler.getStackInSlot(5).m_41720_() == Items.f_42461_){
            entity.itemHandler.extractItem(5, 1, false);
            entity.itemHandler.setStackInSlot(5, new ItemStack(ItemInit.AMULET_MOLD.get(),
                    entity.itemHandler.getStackInSlot(5).m_41613_() + 1));
            entity.progress = 0;
        }

        // Fill steps need exactly one mold in the slot: extractItem then leaves 0 and the filled
        // mold is set with 0 + 1 = 1. Because the blank steps run first, a single f_42461_ in slot
        // 8 can become a RING_MOLD and be filled in the same call when slot 9 already matches.
        if(entity.itemHandler.getStackInSlot(8).m_41720_() == ItemInit.RING_MOLD.get() && entity.itemHandler.getStackInSlot(8).m_41613_() == 1 && entity.itemHandler.getStackInSlot(9).m_41720_() == Items.f_42417_){
            entity.itemHandler.extractItem(8, 1, false);
            // The ingredient checks compare only the item, not the count, so a larger ingredient
            // stack loses one per fill.
            entity.itemHandler.extractItem(9, 1, false);
            entity.itemHandler.setStackInSlot(8, new ItemStack(ItemInit.FILLED_GOLD_RING_MOLD.get(),
                    entity.itemHandler.getStackInSlot(8).m_41613_() + 1));
            entity.progress = 0;
        }

        // Once a rule above has replaced the RING_MOLD with a filled mold, the later ring checks
        // no longer match, so each mold slot gets at most one fill per call, taken in the order
        // written.
        if(entity.itemHandler.getStackInSlot(8).m_41720_() == ItemInit.RING_MOLD.get() && entity.itemHandler.getStackInSlot(8).m_41613_() == 1 && entity.itemHandler.getStackInSlot(9).m_41720_() == ItemInit.SILVER_BAR.get() && entity.itemHandler.getStackInSlot(10).m_41720_() == ItemInit.CUT_LAPIS_LAZULI.get()){
            entity.itemHandler.extractItem(8, 1, false);
            entity.itemHandler.extractItem(9, 1, false);
            entity.itemHandler.extractItem(10, 1, false);
            entity.itemHandler.setStackInSlot(8, new ItemStack(ItemInit.FILLED_LAPIS_LAZULI_RING_MOLD.get(),
                    entity.itemHandler.getStackInSlot(8).m_41613_() + 1));
            entity.progress = 0;
        }

        if(entity.itemHandler.getStackInSlot(8).m_41720_() == ItemInit.RING_MOLD.get() && entity.itemHandler.getStackInSlot(8).m_41613_() == 1 && entity.itemHandler.getStackInSlot(9).m_41720_() == ItemInit.SILVER_BAR.get() && entity.itemHandler.getStackInSlot(10).m_41720_() == ItemInit.SAPPHIRE.get()){
            entity.itemHandler.extractItem(8, 1, false);
            entity.itemHandler.extractItem(9, 1, false);
            entity.itemHandler.extractItem(10, 1, false);
            entity.itemHandler.setStackInSlot(8, new ItemStack(ItemInit.FILLED_SAPPHIRE_RING_MOLD.get(),
                    entity.itemHandler.getStackInSlot(8).m_41613_() + 1));
            entity.progress = 0;
        }

        // The necklace mold in slot 2 takes its single ingredient from slot 3.
        if(entity.itemHandler.getStackInSlot(2).m_41720_() == ItemInit.NECKLACE_MOLD.get() && entity.itemHandler.getStackInSlot(2).m_41613_() == 1 && entity.itemHandler.getStackInSlot(3).m_41720_() == Items.f_42417_){
            entity.itemHandler.extractItem(2, 1, false);
            entity.itemHandler.extractItem(3, 1, false);
            entity.itemHandler.setStackInSlot(2, new ItemStack(ItemInit.FILLED_GOLD_NECKLACE_MOLD.get(),
                    entity.itemHandler.getStackInSlot(2).m_41613_() + 1));
            entity.progress = 0;
        }

        // This bracelet rule also needs slot 13 to pass m_41619_, while the next one needs
        // SAPPHIRE in slot 13 and is the only bracelet rule that consumes from it.
        if(entity.itemHandler.getStackInSlot(11).m_41720_() == ItemInit.BRACELET_MOLD.get() && entity.itemHandler.getStackInSlot(11).m_41613_() == 1 && entity.itemHandler.getStackInSlot(12).m_41720_() == Items.f_42417_ && entity.itemHandler.getStackInSlot(13).m_41619_()){
            entity.itemHandler.extractItem(11, 1, false);
            entity.itemHandler.extractItem(12, 1, false);
            entity.itemHandler.setStackInSlot(11, new ItemStack(ItemInit.FILLED_GOLD_BRACELET_MOLD.get(),
                    entity.itemHandler.getStackInSlot(11).m_41613_() + 1));
            entity.progress = 0;
        }

        if(entity.itemHandler.getStackInSlot(11).m_41720_() == ItemInit.BRACELET_MOLD.get() && entity.itemHandler.getStackInSlot(11).m_41613_() == 1 &&
                entity.itemHandler.getStackInSlot(12).m_41720_() == Items.f_42417_ &&
                entity.itemHandler.getStackInSlot(13).m_41720_() == ItemInit.SAPPHIRE.get()){
            entity.itemHandler.extractItem(11, 1, false);
            entity.itemHandler.extractItem(12, 1, false);
            entity.itemHandler.extractItem(13, 1, false);
            entity.itemHandler.setStackInSlot(11, new ItemStack(ItemInit.FILLED_SAPPHIRE_BRACELET_MOLD.get(),
                    entity.itemHandler.getStackInSlot(11).m_41613_() + 1));
            entity.progress = 0;
        }

        // Amulet rules read slots 6 and 7: this one needs slot 7 to pass m_41619_, while the
        // sapphire and opal rules below each take one item from slot 7.
        if(entity.itemHandler.getStackInSlot(5).m_41720_() == ItemInit.AMULET_MOLD.get() && entity.itemHandler.getStackInSlot(5).m_41613_() == 1 && entity.itemHandler.getStackInSlot(6).m_41720_() == Items.f_42417_ && entity.itemHandler.getStackInSlot(7).m_41619_()){
            entity.itemHandler.extractItem(5, 1, false);
            entity.itemHandler.extractItem(6, 1, false);
            entity.itemHandler.setStackInSlot(5, new ItemStack(ItemInit.FILLED_GOLD_AMULET_MOLD.get(),
                    entity.itemHandler.getStackInSlot(5).m_41613_() + 1));
            entity.progress = 0;
        }

        // The tiara mold in slot 0 is filled from slot 1, which only SILVER_BAR matches.
        if(entity.itemHandler.getStackInSlot(0).m_41720_() == ItemInit.TIARA_MOLD.get() && entity.itemHandler.getStackInSlot(0).m_41613_() == 1 && entity.itemHandler.getStackInSlot(1).m_41720_() == ItemInit.SILVER_BAR.get()){
            entity.itemHandler.extractItem(0, 1, false);
            entity.itemHandler.extractItem(1, 1, false);
            entity.itemHandler.setStackInSlot(0, new ItemStack(ItemInit.FILLED_TIARA_MOLD.get(),
                    entity.itemHandler.getStackInSlot(0).m_41613_() + 1));
            entity.progress = 0;
        }

        if(entity.itemHandler.getStackInSlot(5).m_41720_() == ItemInit.AMULET_MOLD.get() && entity.itemHandler.getStackInSlot(5).m_41613_() == 1 &&
                entity.itemHandler.getStackInSlot(6).m_41720_() == Items.f_42417_ &&
                entity.itemHandler.getStackInSlot(7).m_41720_() == ItemInit.SAPPHIRE.get()){
            entity.itemHandler.extractItem(5, 1, false);
            entity.itemHandler.extractItem(6, 1, false);
            entity.itemHandler.extractItem(7, 1, false);
            entity.itemHandler.setStackInSlot(5, new ItemStack(ItemInit.FILLED_SAPPHIRE_AMULET_MOLD.get(),
                    entity.itemHandler.getStackInSlot(5).m_41613_() + 1));
            entity.progress = 0;
        }

        if(entity.itemHandler.getStackInSlot(5).m_41720_() == ItemInit.AMULET_MOLD.get() && entity.itemHandler.getStackInSlot(5).m_41613_() == 1 &&
                entity.itemHandler.getStackInSlot(6).m_41720_() == ItemInit.SILVER_BAR.get() &&
                entity.itemHandler.getStackInSlot(7).m_41720_() == ItemInit.OPAL.get()){
            entity.itemHandler.extractItem(5, 1, false);
            entity.itemHandler.extractItem(6, 1, false);
            entity.itemHandler.extractItem(7, 1, false);
            entity.itemHandler.setStackInSlot(5, new ItemStack(ItemInit.FILLED_OPAL_AMULET_MOLD.get(),
                    entity.itemHandler.getStackInSlot(5).m_41613_() + 1));
            entity.progress = 0;
        }

    }


}
