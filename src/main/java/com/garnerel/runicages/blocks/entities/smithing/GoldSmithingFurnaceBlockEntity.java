/*
 * Runs a three-slot furnace: slot 0 holds fuel, slot 1 the input that craftItem consumes, and slot
 * 2 the output. The static tick method asks hasRecipe, which copies the slots into a
 * SimpleContainer, looks up a GoldSmithingFurnaceRecipe and checks the fuel and the room left in
 * the output slot. While those checks pass, tick advances progress until craftItem removes one
 * fuel and one input and adds one output item. progress and maxProgress are shared with
 * GoldSmithingFurnaceMenu through the ContainerData in data. After each craft, the Player last
 * passed to setPlayerEntity gets smithing or crafting XP, chosen by the item in the output slot.
 */
package com.garnerel.runicages.blocks.entities.smithing;

import com.garnerel.runicages.capability.crafting.RunicAgesCraftingCapability;
import com.garnerel.runicages.capability.runicextradata.RunicAgesExtraDataCapability;
import com.garnerel.runicages.capability.smithing.RunicAgesSmithingCapability;
import com.garnerel.runicages.client.menu.GoldSmithingFurnaceMenu;
import com.garnerel.runicages.recipes.GoldSmithingFurnaceRecipe;
import com.garnerel.runicages.registry.BlockEntityInit;
import com.garnerel.runicages.registry.ItemInit;
import com.garnerel.runicages.util.RunicAgesConfig;

import java.util.Optional;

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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GoldSmithingFurnaceBlockEntity extends BlockEntity implements MenuProvider {
    /**
     * Slot 0 is fuel (see hasFuel), slot 1 is the input and slot 2 is the output; every change to
     * any slot calls m_6596_ on the enclosing entity.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(3) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
        }
    };
    /**
     * Stays empty until onLoad wraps itemHandler, so getCapability hands out an empty optional
     * before then; invalidateCaps invalidates whatever was handed out.
     */
    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();
    /**
     * Exposes progress at index 0 and maxProgress at index 1 to the menu built in m_7208_; both
     * are read straight from the fields, so the menu sees current values.
     */
    protected final ContainerData data;
    private int progress = 0;
    /**
     * This value is not written to NBT, so after loading it is back to 72 whatever data last set
     * it to.
     */
    private int maxProgress = 72; //time to smelt in ticks

    /**
     * Set only through setPlayerEntity and never saved; it stays null until then, and while it is
     * null crafts still happen but no XP is given.
     */
    private Player usingPlayer;

    public GoldSmithingFurnaceBlockEntity(BlockPos pWorldPosition, BlockState pBlockState) {
        super(BlockEntityInit.GOLD_SMITHING_FURNACE.get(), pWorldPosition, pBlockState);
        // Index 0 reads and writes progress and index 1 reads and writes maxProgress; any other
        // index reads as 0 and writes to it are ignored. m_6499_ returns 2 to match those two
        // indices.
        this.data = new ContainerData() {
            @Override
            public int m_6413_(int index) {
                int value;
                switch (index) {
                    case 0:
                        value = GoldSmithingFurnaceBlockEntity.this.progress;
                        break;
                    case 1:
                        value = GoldSmithingFurnaceBlockEntity.this.maxProgress;
                        break;
                    default:
                        value = 0;
                }

                return value;
            }

            @Override
            public void m_8050_(int index, int value) {
                switch (index) {
                    case 0:
                        GoldSmithingFurnaceBlockEntity.this.progress = value;
                        break;
                    case 1:
                        GoldSmithingFurnaceBlockEntity.this.maxProgress = value;
                        break;
                }

            }

            @Override
            public int m_6499_() {
                return 2;
            }
        };
    }

    /**
     * Replaces any earlier player, so whoever was set last is credited by every later craft, even
     * when another player fills the furnace.
     */
    public void setPlayerEntity(Player player)
    {
        this.usingPlayer = player;
    }

    @Override
    public Component m_5446_() {
        return Component.m_237113_("Gold Smithing Furnace");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        // The menu gets this entity and the shared data, so progress shown through it follows the
        // fields directly.
        return new GoldSmithingFurnaceMenu(id, inventory, this, this.data);
    }

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @javax.annotation.Nullable Direction side) {
        // Only the item-handler capability is answered here, for every side including null; any
        // other capability goes to super.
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
    public void invalidateCaps() {
        super.invalidateCaps();
        lazyItemHandler.invalidate();
    }

    @Override
    protected void m_183515_(@NotNull CompoundTag nbt) {
        // Writes the slots under "inventory" and progress under its own key; these keys must match
        // the ones read back in m_142466_, and maxProgress is not stored.
        nbt.m_128365_("inventory", itemHandler.serializeNBT());
        nbt.m_128405_("smithing_furnace.progress", this.progress);

        super.m_183515_(nbt);
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        // Runs after super and reads the same two keys that m_183515_ writes, replacing the slot
        // contents and progress.
        itemHandler.deserializeNBT(nbt.m_128469_("inventory"));
        progress = nbt.m_128451_("smithing_furnace.progress");
    }

    /**
     * Copies each slot into a temporary SimpleContainer and passes it, with f_58857_ and f_58858_,
     * to Containers.m_19002_.
     */
    public void drops() {
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }

        Containers.m_19002_(this.f_58857_, this.f_58858_, inventory);
    }

   /**
    * Each call in which hasRecipe is true adds one to progress; any call in which it is false, for
    * example after the fuel is taken out, drops progress back to 0, so a craft cannot resume
    * partway. m_155232_ is called on both branches.
    */
   public static void tick(Level level, BlockPos blockPos, BlockState blockState, GoldSmithingFurnaceBlockEntity pEntity) {
        if(hasRecipe(pEntity)) {
            pEntity.progress++;
            m_155232_(level, blockPos, blockState);

            // The test is strictly greater, so with maxProgress at 72 progress runs 1 to 72 and
            // the 73rd consecutive passing call crafts.
            if(pEntity.progress > pEntity.maxProgress) {
                craftItem(pEntity);
            }
        } else {
            pEntity.resetProgress();
            m_155232_(level, blockPos, blockState);
        }
    }

   /**
    * Works on a SimpleContainer copy of all three slots because the recipe lookup takes a
    * container. The && chain stops at the first false check, so match.get() is only reached once
    * match.isPresent() is true.
    */
   private static boolean hasRecipe(GoldSmithingFurnaceBlockEntity entity) {
        Level level = entity.f_58857_;
        SimpleContainer inventory = new SimpleContainer(entity.itemHandler.getSlots());
        for (int i = 0; i < entity.itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, entity.itemHandler.getStackInSlot(i));
        }

        Optional<GoldSmithingFurnaceRecipe> match = level.m_7465_()
                .m_44015_(GoldSmithingFurnaceRecipe.Type.INSTANCE, inventory, level);

        // canInsertAmountIntoOutputSlot only asks whether slot 2 has room for one more item, which
        // fits craftItem adding exactly one.
        return match.isPresent() && canInsertAmountIntoOutputSlot(inventory)
                && canInsertItemIntoOutputSlot(inventory, match.get().getOutput()) &&
                hasFuel(entity);
    }

    /**
     * Fuel is judged only by the item in slot 0: five vanilla items or blocks, or either of the
     * two ItemInit logs. Stack size is not checked, since craftItem takes just one per craft.
     */
    private static boolean hasFuel(GoldSmithingFurnaceBlockEntity entity)
    {
        return entity.itemHandler.getStackInSlot(0).m_41720_() == Items.f_42413_
                || entity.itemHandler.getStackInSlot(0).m_41720_() == Items.f_42414_
                || entity.itemHandler.getStackInSlot(0).m_41720_() == Blocks.f_50353_.m_5456_()
                || entity.itemHandler.getStackInSlot(0).m_41720_() == Items.f_42448_
                || entity.itemHandler.getStackInSlot(0).m_41720_() == Items.f_42585_ ||
                entity.itemHandler.getStackInSlot(0).m_41720_() == ItemInit.NORMAL_TREE_LOG.get() ||
                entity.itemHandler.getStackInSlot(0).m_41720_() == ItemInit.BIRCH_TREE_LOG.get();
    }

    /**
     * Repeats the lookup from hasRecipe on a fresh copy of the slots, because the match found
     * there is not kept between calls.
     */
    private static void craftItem(GoldSmithingFurnaceBlockEntity entity) {
        Level level = entity.f_58857_;
        SimpleContainer inventory = new SimpleContainer(entity.itemHandler.getSlots());
        for (int i = 0; i < entity.itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, entity.itemHandler.getStackInSlot(i));
        }

        Optional<GoldSmithingFurnaceRecipe> match = level.m_7465_()
                .m_44015_(GoldSmithingFurnaceRecipe.Type.INSTANCE, inventory, level);

        // Fuel and input are each reduced by one only when a recipe still matches; passing false
        // to extractItem commits the removal instead of simulating it.
        if(match.isPresent()) {
            //Use fuel
            entity.itemHandler.extractItem(0,1, false);
            //Take raw bars
            entity.itemHandler.extractItem(1,1, false);
            // Builds a new stack of the recipe output's item with the old slot 2 count plus one,
            // so 5 in slot 2 becomes 6. Only the item of getOutput() is used, so the recipe's own
            // count does not change the amount added.
            entity.itemHandler.setStackInSlot(2, new ItemStack(match.get().getOutput().m_41720_(),
                    entity.itemHandler.getStackInSlot(2).m_41613_() + 1));
            // Puts progress back to 0, so the next item again needs 73 passing ticks.
            entity.resetProgress();
        }

        // Without a recorded player the craft still stands, but everything below is skipped and no
        // XP is awarded.
        if (entity.usingPlayer == null)
        {
            return;
        }
            // XP is chosen by the item now in slot 2, which after a craft is the recipe output.
            // Each branch below is a separate if guarded by !f_58857_.m_5776_(). Each award is
            // also added to the player's total through addxptotalxp, and a text component with the
            // same number is passed to the player's m_213846_.
            entity.usingPlayer.getCapability(RunicAgesExtraDataCapability.Provider.RA_EXTRADATA).ifPresent(extradata -> {

                //Smiths

                if(!entity.f_58857_.m_5776_() && entity.itemHandler.getStackInSlot(2).m_41720_() == ItemInit.BLURITE_BAR.get())
                {
                    entity.usingPlayer.getCapability(RunicAgesSmithingCapability.Provider.SMITHING_LEVEL).ifPresent(smithing -> {
                        // With RunicAgesConfig.modernrs true a blurite bar gives 2 Smithing XP,
                        // and with it false it gives 8; the two ifs test opposite values, so
                        // exactly one of them runs.
                        if(RunicAgesConfig.modernrs.get()){smithing.addSmithingXP(entity.usingPlayer, 2);
                            extradata.addxptotalxp(2);
                            entity.usingPlayer.m_213846_(Component.m_237113_("+2 Smithing XP"));}
                        if(!RunicAgesConfig.modernrs.get()) {smithing.addSmithingXP(entity.usingPlayer, 8);
                            extradata.addxptotalxp(8);
                            entity.usingPlayer.m_213846_(Component.m_237113_("+8 Smithing XP"));}
                    });
                }
                if(!entity.f_58857_.m_5776_() && entity.itemHandler.getStackInSlot(2).m_41720_() == ItemInit.SILVER_BAR.get())
                {
                    entity.usingPlayer.getCapability(RunicAgesSmithingCapability.Provider.SMITHING_LEVEL).ifPresent(smithing -> {
                        // Silver bars use the same split as blurite bars: 2 Smithing XP when
                        // modernrs is true, 8 otherwise.
                        if(RunicAgesConfig.modernrs.get()){smithing.addSmithingXP(entity.usingPlayer, 2);
                            extradata.addxptotalxp(2);
                            entity.usingPlayer.m_213846_(Component.m_237113_("+2 Smithing XP"));}
                        if(!RunicAgesConfig.modernrs.get()) {smithing.addSmithingXP(entity.usingPlayer, 8);
                            extradata.addxptotalxp(8);
                            entity.usingPlayer.m_213846_(Component.m_237113_("+8 Smithing XP"));}
                    });
                }
                if(!entity.f_58857_.m_5776_() && entity.itemHandler.getStackInSlot(2).m_41720_() == Items.f_42417_)
                {
                    entity.usingPlayer.getCapability(RunicAgesSmithingCapability.Provider.SMITHING_LEVEL).ifPresent(smithing -> {
                        // Keyed on the vanilla item Items.f_42417_ rather than an ItemInit entry;
                        // it gives 7 Smithing XP when modernrs is true and 22 otherwise.
                        if(RunicAgesConfig.modernrs.get()){smithing.addSmithingXP(entity.usingPlayer, 7);
                            extradata.addxptotalxp(7);
                            entity.usingPlayer.m_213846_(Component.m_237113_("+7 Smithing XP"));}
                        if(!RunicAgesConfig.modernrs.get()) {smithing.addSmithingXP(entity.usingPlayer, 22);
                            extradata.addxptotalxp(22);
                            entity.usingPlayer.m_213846_(Component.m_237113_("+22 Smithing XP"));}
                    });
                }

                //Craft

                if(!entity.f_58857_.m_5776_() && entity.itemHandler.getStackInSlot(2).m_41720_() == ItemInit.CLAY_POT.get())
                {
                    // Crafting products ignore modernrs: each one has a single fixed amount,
                    // ranging from 6 for the clay pot here up to 65 for the unstrung sapphire
                    // amulet.
                    entity.usingPlayer.getCapability(RunicAgesCraftingCapability.Provider.CRAFTING_LEVEL).ifPresent(crafting -> {
                        crafting.addCraftingXP(entity.usingPlayer, 6);
                        extradata.addxptotalxp(6);
                        entity.usingPlayer.m_213846_(Component.m_237113_("+6 Crafting XP"));
                    });
                }
                if(!entity.f_58857_.m_5776_() && entity.itemHandler.getStackInSlot(2).m_41720_() == ItemInit.PIE_DISH.get())
                {
                    entity.usingPlayer.getCapability(RunicAgesCraftingCapability.Provider.CRAFTING_LEVEL).ifPresent(crafting -> {
                        crafting.addCraftingXP(entity.usingPlayer,10);
                        extradata.addxptotalxp(10);
                        entity.usingPlayer.m_213846_(Component.m_237113_("+10 Crafting XP"));
                    });
                }
                if(!entity.f_58857_.m_5776_() && entity.itemHandler.getStackInSlot(2).m_41720_() == ItemInit.GOLD_RING.get())
                {
                    entity.usingPlayer.getCapability(RunicAgesCraftingCapability.Provider.CRAFTING_LEVEL).ifPresent(crafting -> {
                        crafting.addCraftingXP(entity.usingPlayer, 15);
                        extradata.addxptotalxp(15);
                        entity.usingPlayer.m_213846_(Component.m_237113_("+15 Crafting XP"));
                    });
                }
                if(!entity.f_58857_.m_5776_() && entity.itemHandler.getStackInSlot(2).m_41720_() == ItemInit.GOLD_NECKLACE.get())
                {
                    entity.usingPlayer.getCapability(RunicAgesCraftingCapability.Provider.CRAFTING_LEVEL).ifPresent(crafting -> {
                        crafting.addCraftingXP(entity.usingPlayer,20);
                        extradata.addxptotalxp(20);
                        entity.usingPlayer.m_213846_(Component.m_237113_("+20 Crafting XP"));
                    });
                }
                if(!entity.f_58857_.m_5776_() && entity.itemHandler.getStackInSlot(2).m_41720_() == ItemInit.GOLD_BRACELET.get())
                {
                    entity.usingPlayer.getCapability(RunicAgesCraftingCapability.Provider.CRAFTING_LEVEL).ifPresent(crafting -> {
                        crafting.addCraftingXP(entity.usingPlayer,25);
                        extradata.addxptotalxp(25);
                        entity.usingPlayer.m_213846_(Component.m_237113_("+25 Crafting XP"));
                    });
                }
                if(!entity.f_58857_.m_5776_() && entity.itemHandler.getStackInSlot(2).m_41720_() == ItemInit.UNSTRUNG_GOLD_AMULET.get())
                {
                    entity.usingPlayer.getCapability(RunicAgesCraftingCapability.Provider.CRAFTING_LEVEL).ifPresent(crafting -> {
                        crafting.addCraftingXP(entity.usingPlayer,30);
                        extradata.addxptotalxp(30);
                        entity.usingPlayer.m_213846_(Component.m_237113_("+30 Crafting XP"));
                    });
                }
                if(!entity.f_58857_.m_5776_() && entity.itemHandler.getStackInSlot(2).m_41720_() == ItemInit.TIARA.get())
                {
                    entity.usingPlayer.getCapability(RunicAgesCraftingCapability.Provider.CRAFTING_LEVEL).ifPresent(crafting -> {
                        crafting.addCraftingXP(entity.usingPlayer,52);
                        extradata.addxptotalxp(52);
                        entity.usingPlayer.m_213846_(Component.m_237113_("+52 Crafting XP"));
                    });
                }
                if(!entity.f_58857_.m_5776_() && entity.itemHandler.getStackInSlot(2).m_41720_() == ItemInit.LAPIS_LAZULI_RING.get())
                {
                    entity.usingPlayer.getCapability(RunicAgesCraftingCapability.Provider.CRAFTING_LEVEL).ifPresent(crafting -> {
                        crafting.addCraftingXP(entity.usingPlayer, 38);
                        extradata.addxptotalxp(38);
                        entity.usingPlayer.m_213846_(Component.m_237113_("+38 Crafting XP"));
                    });
                }
                if(!entity.f_58857_.m_5776_() && entity.itemHandler.getStackInSlot(2).m_41720_() == ItemInit.SAPPHIRE_RING.get())
                {
                    entity.usingPlayer.getCapability(RunicAgesCraftingCapability.Provider.CRAFTING_LEVEL).ifPresent(crafting -> {
                        crafting.addCraftingXP(entity.usingPlayer, 40);
                        extradata.addxptotalxp(40);
                        entity.usingPlayer.m_213846_(Component.m_237113_("+40 Crafting XP"));
                    });
                }
                if(!entity.f_58857_.m_5776_() && entity.itemHandler.getStackInSlot(2).m_41720_() == ItemInit.SAPPHIRE_BRACELET.get())
                {
                    entity.usingPlayer.getCapability(RunicAgesCraftingCapability.Provider.CRAFTING_LEVEL).ifPresent(crafting -> {
                        crafting.addCraftingXP(entity.usingPlayer, 60);
                        extradata.addxptotalxp(60);
                        entity.usingPlayer.m_213846_(Component.m_237113_("+60 Crafting XP"));
                    });
                }
                if(!entity.f_58857_.m_5776_() && entity.itemHandler.getStackInSlot(2).m_41720_() == ItemInit.UNSTRUNG_SAPPHIRE_AMULET.get())
                {
                    entity.usingPlayer.getCapability(RunicAgesCraftingCapability.Provider.CRAFTING_LEVEL).ifPresent(crafting -> {
                        crafting.addCraftingXP(entity.usingPlayer, 65);
                        extradata.addxptotalxp(65);
                        entity.usingPlayer.m_213846_(Component.m_237113_("+65 Crafting XP"));
                    });
                }
                if(!entity.f_58857_.m_5776_() && entity.itemHandler.getStackInSlot(2).m_41720_() == ItemInit.UNSTRUNG_OPAL_AMULET.get())
                {
                    entity.usingPlayer.getCapability(RunicAgesCraftingCapability.Provider.CRAFTING_LEVEL).ifPresent(crafting -> {
                        crafting.addCraftingXP(entity.usingPlayer, 15);
                        extradata.addxptotalxp(15);
                        entity.usingPlayer.m_213846_(Component.m_237113_("+15 Crafting XP"));
                    });
                }
                if(!entity.f_58857_.m_5776_() && entity.itemHandler.getStackInSlot(2).m_41720_() == ItemInit.OPAL_RING.get())
                {
                    entity.usingPlayer.getCapability(RunicAgesCraftingCapability.Provider.CRAFTING_LEVEL).ifPresent(crafting -> {
                        crafting.addCraftingXP(entity.usingPlayer, 10);
                        extradata.addxptotalxp(10);
                        entity.usingPlayer.m_213846_(Component.m_237113_("+10 Crafting XP"));
                    });
                }
            });
    }

    /**
     * Only progress is reset; maxProgress keeps whatever value data last wrote to it.
     */
    private void resetProgress() {
        this.progress = 0;
    }

    /**
     * True when slot 2 already holds the same item as the output, or when m_41619_ reports it as
     * empty; the stack count is left to canInsertAmountIntoOutputSlot.
     */
    private static boolean canInsertItemIntoOutputSlot(SimpleContainer inventory, ItemStack output) {
        return inventory.m_8020_(2).m_41720_() == output.m_41720_() || inventory.m_8020_(2).m_41619_();
    }

    /**
     * Room for one more exists while m_41741_ exceeds m_41613_ on slot 2; if m_41741_ gives 64, a
     * count of 63 passes and a count of 64 fails.
     */
    private static boolean canInsertAmountIntoOutputSlot(SimpleContainer inventory) {
        return inventory.m_8020_(2).m_41741_() > inventory.m_8020_(2).m_41613_();
    }
}
