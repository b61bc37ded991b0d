// Stand-in for looking at the client's screen, as a console command: /screen prints the text the open screen draws.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ScreenCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("screen").executes(ScreenCommand::screen));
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
        return 1;
    }
}
