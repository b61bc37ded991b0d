/*
 * Declares the mod's client-side key bindings as static fields and registers them when the mod
 * event bus posts the key-mapping registration event. The bindings are built at class load, each
 * under the shared "key.category.runicages" category, and onKeyRegister hands them to the event
 * one by one so they show up in the controls screen. Only the magic-book binding sets an in-game
 * conflict context and uses a dotted translation key; the rest use plain names such as "spell_1"
 * with the default context.
 */
package com.garnerel.runicages.util;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

/**
 * Limited to the client and to the mod bus, because RegisterKeyMappingsEvent is posted on the mod
 * bus and key mappings exist only on the client.
 */
@Mod.EventBusSubscriber(modid = "runicages", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class RunicAgesKeyboardUtil {

    public static final String KEY_CATEGORY_RUNICAGES = "key.category.runicages";
    public static final String KEY_OPEN_MAGIC_BOOK = "key.runicages.open_magic_book";
    public static final String KEY_SPELL_1 = "key.runicages.spell_one";

    /**
     * Defaults to B, is limited to in-game use by KeyConflictContext.IN_GAME, and names its input
     * type (KEYSYM) explicitly, unlike the other bindings.
     */
    public static final KeyMapping OPENING_MAGIC_BOOK = new KeyMapping(KEY_OPEN_MAGIC_BOOK, KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_B, KEY_CATEGORY_RUNICAGES);

    /**
     * Defaults to Escape.
     */
    public static KeyMapping closing_magic_book = new KeyMapping("closing_magic_book",
            GLFW.GLFW_KEY_ESCAPE, KEY_CATEGORY_RUNICAGES);

    /**
     * spell_1 to spell_9 default to number-pad keys 1 to 9, and enter defaults to number-pad
     * Enter, declared between spell_5 and spell_6.
     */
    public static KeyMapping spell_1 = new KeyMapping("spell_1",
            GLFW.GLFW_KEY_KP_1, KEY_CATEGORY_RUNICAGES);
    public static KeyMapping spell_2 = new KeyMapping("spell_2",
            GLFW.GLFW_KEY_KP_2, KEY_CATEGORY_RUNICAGES);
    public static KeyMapping spell_3 = new KeyMapping("spell_3",
            GLFW.GLFW_KEY_KP_3, KEY_CATEGORY_RUNICAGES);
    public static KeyMapping spell_4 = new KeyMapping("spell_4",
            GLFW.GLFW_KEY_KP_4, KEY_CATEGORY_RUNICAGES);
    public static KeyMapping spell_5 = new KeyMapping("spell_5",
            GLFW.GLFW_KEY_KP_5, KEY_CATEGORY_RUNICAGES);
    public static KeyMapping enter = new KeyMapping("enter",
            GLFW.GLFW_KEY_KP_ENTER, KEY_CATEGORY_RUNICAGES);
    public static KeyMapping spell_6 = new KeyMapping("spell_6",
            GLFW.GLFW_KEY_KP_6, KEY_CATEGORY_RUNICAGES);
    public static KeyMapping spell_7 = new KeyMapping("spell_7",
            GLFW.GLFW_KEY_KP_7, KEY_CATEGORY_RUNICAGES);
    public static KeyMapping spell_8 = new KeyMapping("spell_8",
            GLFW.GLFW_KEY_KP_8, KEY_CATEGORY_RUNICAGES);
    public static KeyMapping spell_9 = new KeyMapping("spell_9",
            GLFW.GLFW_KEY_KP_9, KEY_CATEGORY_RUNICAGES);

    public static KeyMapping open_summary = new KeyMapping("open_summary",
            GLFW.GLFW_KEY_H, KEY_CATEGORY_RUNICAGES);
    /**
     * The mapping's own name is "open_split", not the field name, and that name is what the
     * controls settings store.
     */
    public static KeyMapping open_split_xp = new KeyMapping("open_split",
            GLFW.GLFW_KEY_Z, KEY_CATEGORY_RUNICAGES);

    @SubscribeEvent
    public static void onKeyRegister(RegisterKeyMappingsEvent event) {
        // A mapping declared above but left out of this list is not registered by this method, so
        // it would not appear in the controls screen.
        event.register(OPENING_MAGIC_BOOK);
        event.register(closing_magic_book);
        event.register(spell_1);
        event.register(spell_2);
        event.register(spell_3);
        event.register(spell_4);
        event.register(spell_5);
        event.register(enter);
        event.register(spell_6);
        event.register(spell_7);
        event.register(spell_8);
        event.register(spell_9);
        event.register(open_summary);
        event.register(open_split_xp);
    }
}
