// Stand-in for Forge's FMLClientSetupEvent: fired on the mod bus for the client's setup; queued work runs at once.
package net.minecraftforge.fml.event.lifecycle;

import java.util.concurrent.CompletableFuture;
import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
    public CompletableFuture<Void> enqueueWork(Runnable work) {
        // The work runs during the event, unlike Forge, which queues it for the main thread.
        work.run();
        return CompletableFuture.completedFuture(null);
    }
}
