// Stand-in for the client's keyboard, as a console command: /key <key mapping name, or right, left, up, down, enter, escape, shift sent to the open screen or to the key mapping bound to it> [hold].
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Map;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

public class KeyCommand {
    /** The keys a screen is sent, by the name typed after /key. */
    private static final Map<String, Integer> SCREEN_KEYS = Map.of("right", GLFW.GLFW_KEY_RIGHT, "left", GLFW.GLFW_KEY_LEFT,
            "up", GLFW.GLFW_KEY_UP, "down", GLFW.GLFW_KEY_DOWN, "enter", GLFW.GLFW_KEY_ENTER, "escape", GLFW.GLFW_KEY_ESCAPE, "shift", GLFW.GLFW_KEY_LEFT_SHIFT);

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("key").executes(KeyCommand::key));
    }

    private static int key(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        String[] args = GameCommands.args(context, 1);
        String name = args[0];
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.screen != null && SCREEN_KEYS.containsKey(name)) {
            minecraft.screen.keyPressed(SCREEN_KEYS.get(name), 0, 0);
            minecraft.tick();
            return 1;
        }
        KeyMapping mapping = mapping(minecraft, name);
        if (mapping != null && minecraft.screen != null) {
            // As in the game, while a screen is open it gets the key, not the key mapping.
            minecraft.screen.keyPressed(mapping.getKeyCode(), 0, 0);
            minecraft.tick();
            return 1;
        }
        if (mapping != null) {
            mapping.click();
            minecraft.tick();
            // "/key <name> hold" keeps the key down (the player holds it while acting) until the next /key <name>.
            mapping.setDown(args.length > 1 && args[1].equals("hold"));
            if (mapping == minecraft.options.keyShift) {
                // The client tells the server that its player sneaks while the sneak key is down.
                GameCommands.player(context).setShiftKeyDown(mapping.m_90857_());
            }
            return 1;
        }
        if (SCREEN_KEYS.containsKey(name)) {
            GameCommands.player(context).m_213846_(Component.m_237113_("No screen is open"));
            return 0;
        }
        throw new CommandSyntaxException("Unknown key '" + name + "'");
    }

    /**
     * The registered key mapping with this name, or whose name ends with "." and this name (key.runicages.open_magic_book or
     * open_magic_book), or bound to the key of this name (shift).
     */
    private static KeyMapping mapping(Minecraft minecraft, String name) {
        for (KeyMapping mapping : minecraft.options.keyMappings) {
            if (mapping.getName().equals(name)) {
                return mapping;
            }
        }
        for (KeyMapping mapping : minecraft.options.keyMappings) {
            if (mapping.getName().endsWith("." + name)) {
                return mapping;
            }
        }
        for (KeyMapping mapping : minecraft.options.keyMappings) {
            if (SCREEN_KEYS.containsKey(name) && mapping.getKeyCode() == SCREEN_KEYS.get(name)) {
                return mapping;
            }
        }
        return null;
    }
}
