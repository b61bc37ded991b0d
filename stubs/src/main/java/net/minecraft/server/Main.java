// Stand-in for Minecraft's start: plays the game's part as a console. It loads the mod, opens one flat level with one player and runs each line of standard input as that player typing in chat; messages to the player go to standard output.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class Main {
    public static void main(String[] args) throws IOException {
        Player.chatSink = (player, text) -> System.out.println(text);
        MinecraftServer server = new MinecraftServer();
        server.join("Player");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            line = line.trim();
            ServerPlayer player = server.getPlayers().get(0);
            if (line.startsWith("/")) {
                server.runCommand(player, line.substring(1));
            } else if (!line.isEmpty()) {
                player.m_213846_(Component.m_237113_("<" + player.getScoreboardName() + "> " + line));
            }
        }
    }
}
