// Stand-in for looking at the client's screen, as console commands: /screen prints the text the open screen draws and
// numbers its buttons; /click <number> presses one, as a mouse click on it does.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ScreenCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("screen").executes(ScreenCommand::screen));
        dispatcher.register(Commands.m_82127_("click").executes(ScreenCommand::click));
    }

    /** The open screen's buttons, in the order it added them. */
    private static List<AbstractButton> buttons(Minecraft minecraft) {
        return minecraft.screen.children().stream().filter(AbstractButton.class::isInstance).map(AbstractButton.class::cast).toList();
    }

    private static int screen(CommandContext<CommandSourceStack> context) {
        Player player = GameCommands.player(context);
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.screen == null) {
            player.m_213846_(Component.m_237113_("No screen is open"));
            return 0;
        }
        GuiGraphics graphics = new GuiGraphics();
        minecraft.screen.m_88315_(graphics, 0, 0, 0.0F);
        for (String line : graphics.getDrawnText()) {
            player.m_213846_(Component.m_237113_(line));
        }
        List<AbstractButton> buttons = buttons(minecraft);
        for (int i = 0; i < buttons.size(); i++) {
            AbstractButton button = buttons.get(i);
            String label = button instanceof ImageButton image ? "image " + image.getTexture() : button.getMessage().getString();
            player.m_213846_(Component.m_237113_("button " + i + ": " + label));
        }
        return 1;
    }

    private static int click(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        int number = GameCommands.number(GameCommands.args(context, 1)[0]);
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.screen == null) {
            throw new CommandSyntaxException("No screen is open");
        }
        List<AbstractButton> buttons = buttons(minecraft);
        if (number < 0 || number >= buttons.size()) {
            throw new CommandSyntaxException("The screen has no button " + number);
        }
        buttons.get(number).onPress();
        return 1;
    }
}
