/*
 * Forge calls these three handlers on the mod event bus, and only in a client, because the
 * subscriber annotation limits them to Dist.CLIENT. Menu screens are bound inside enqueueWork,
 * while model layers and renderers are registered directly on their events. Each binding calls
 * get() on a registered object, so MenuInit and EntityTypeInit must already hold their entries
 * when these events fire.
 */
package com.garnerel.runicages.client;

import com.garnerel.runicages.client.model.BlackBearModel;
import com.garnerel.runicages.client.model.DeadlyRedSpiderModel;
import com.garnerel.runicages.client.model.GrizzlyBearModel;
import com.garnerel.runicages.client.model.ImpModel;
import com.garnerel.runicages.client.model.UnicornModel;
import com.garnerel.runicages.client.render.RenderBlackBear;
import com.garnerel.runicages.client.render.RenderBronzeArrow;
import com.garnerel.runicages.client.render.RenderDeadlyRedSpider;
import com.garnerel.runicages.client.render.RenderGrizzlyBear;
import com.garnerel.runicages.client.render.RenderImp;
import com.garnerel.runicages.client.render.RenderUnicorn;
import com.garnerel.runicages.client.screen.AdamantiteAlloyFurnaceScreen;
import com.garnerel.runicages.client.screen.AlloyFurnaceScreen;
import com.garnerel.runicages.client.screen.BankScreen;
import com.garnerel.runicages.client.screen.GoldSmithingFurnaceScreen;
import com.garnerel.runicages.client.screen.IronAlloyFurnaceScreen;
import com.garnerel.runicages.client.screen.MagicBookScreen;
import com.garnerel.runicages.client.screen.MithrilAlloyFurnaceScreen;
import com.garnerel.runicages.client.screen.MoldPressScreen;
import com.garnerel.runicages.client.screen.SewingKitScreen;
import com.garnerel.runicages.client.screen.SilverSmithingFurnaceScreen;
import com.garnerel.runicages.client.screen.SmithingFurnaceScreen;
import com.garnerel.runicages.client.screen.SpinningWheelScreen;
import com.garnerel.runicages.client.screen.SteelAlloyFurnaceScreen;
import com.garnerel.runicages.registry.EntityTypeInit;
import com.garnerel.runicages.registry.MenuInit;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

// The client's start-up: each menu's screen, the mobs' model layers and every entity's renderer.
@Mod.EventBusSubscriber(modid = "runicages", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers the block to the main client thread, since the setup event may run
        // off that thread and MenuScreens.register is not meant to be called concurrently.
        event.enqueueWork(() -> {
            // Each pair binds a menu type to the screen constructor the client uses when the
            // server opens that menu; a menu type left out here has no screen on the client.
            MenuScreens.register(MenuInit.SMITHING_FURNACE_MENU.get(), SmithingFurnaceScreen::new);
            MenuScreens.register(MenuInit.GOLD_SMITHING_FURNACE_MENU.get(), GoldSmithingFurnaceScreen::new);
            MenuScreens.register(MenuInit.SILVER_SMITHING_FURNACE_MENU.get(), SilverSmithingFurnaceScreen::new);
            MenuScreens.register(MenuInit.STEEL_ALLOY_FURNACE_MENU.get(), SteelAlloyFurnaceScreen::new);
            MenuScreens.register(MenuInit.ADAMANTITE_ALLOY_FURNACE_MENU.get(), AdamantiteAlloyFurnaceScreen::new);
            MenuScreens.register(MenuInit.ALLOY_FURNACE_MENU.get(), AlloyFurnaceScreen::new);
            MenuScreens.register(MenuInit.IRON_ALLOY_FURNACE_MENU.get(), IronAlloyFurnaceScreen::new);
            MenuScreens.register(MenuInit.MITHRIL_ALLOY_FURNACE_MENU.get(), MithrilAlloyFurnaceScreen::new);
            MenuScreens.register(MenuInit.SPINNING_WHEEL_MENU.get(), SpinningWheelScreen::new);
            MenuScreens.register(MenuInit.MOLD_PRESS_MENU.get(), MoldPressScreen::new);
            MenuScreens.register(MenuInit.SEWING_KIT_MENU.get(), SewingKitScreen::new);
            // MagicBookScreen serves the MAGIC_BOOK menu; the screen opened by the key in
            // ClientForgeEvents is a separate class built directly.
            MenuScreens.register(MenuInit.MAGIC_BOOK_MENU.get(), MagicBookScreen::new);
            MenuScreens.register(MenuInit.BANK_MENU.get(), BankScreen::new);
        });
    }

    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Each model's LAYER_LOCATION is paired with its createBodyLayer factory; the game later
        // bakes these definitions, so any model that asks for a location not registered here fails
        // at that point.
        event.registerLayerDefinition(BlackBearModel.LAYER_LOCATION, BlackBearModel::createBodyLayer);
        event.registerLayerDefinition(GrizzlyBearModel.LAYER_LOCATION, GrizzlyBearModel::createBodyLayer);
        event.registerLayerDefinition(UnicornModel.LAYER_LOCATION, UnicornModel::createBodyLayer);
        event.registerLayerDefinition(ImpModel.LAYER_LOCATION, ImpModel::createBodyLayer);
        event.registerLayerDefinition(DeadlyRedSpiderModel.LAYER_LOCATION, DeadlyRedSpiderModel::createBodyLayer);
    }

    /**
     * An entity type registered in EntityTypeInit but missing here has no renderer on the client.
     */
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Mobs get their own renderer classes, each constructed with the renderer context the
        // event supplies.
        event.registerEntityRenderer(EntityTypeInit.BLACK_BEAR.get(), RenderBlackBear::new);
        event.registerEntityRenderer(EntityTypeInit.GRIZZLY_BEAR.get(), RenderGrizzlyBear::new);
        event.registerEntityRenderer(EntityTypeInit.UNICORN.get(), RenderUnicorn::new);
        event.registerEntityRenderer(EntityTypeInit.IMP.get(), RenderImp::new);
        event.registerEntityRenderer(EntityTypeInit.DEADLY_RED_SPIDER.get(), RenderDeadlyRedSpider::new);

        // The spell projectiles share vanilla's ThrownItemRenderer, which draws the item the
        // entity supplies as a flat sprite.
        event.registerEntityRenderer(EntityTypeInit.AIR_STRIKE.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(EntityTypeInit.WATER_STRIKE.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(EntityTypeInit.EARTH_STRIKE.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(EntityTypeInit.FIRE_STRIKE.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(EntityTypeInit.CONFUSE.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(EntityTypeInit.WEAKEN.get(), ThrownItemRenderer::new);
        // The arrow alone among the projectiles has its own renderer class.
        event.registerEntityRenderer(EntityTypeInit.BRONZE_ARROW.get(), RenderBronzeArrow::new);
    }
}
