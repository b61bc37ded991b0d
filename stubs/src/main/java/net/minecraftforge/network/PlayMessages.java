// Stand-in for Forge's PlayMessages: Forge's own play messages; the spawn of a modded entity on the client is never sent, since the stand-in's client shares the server's entities.
package net.minecraftforge.network;

public class PlayMessages {
    public static class SpawnEntity {
    }
}
