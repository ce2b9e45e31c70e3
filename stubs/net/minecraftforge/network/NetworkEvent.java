// Stand-in for Forge's NetworkEvent and its Context.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;

        /** sender: the player a message to the server came from; null for a message to the client. */
        public Context(@Nullable ServerPlayer sender) {
            this.sender = sender;
        }

        /** On the server the work waits for the server's next tick; on the client it runs at once. */
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            if (sender != null)
                Minecraft.m_91087_().m_91092_().execute(work);
            else
                work.run();
            return CompletableFuture.completedFuture(null);
        }

        @Nullable
        public ServerPlayer getSender() {
            return sender;
        }

        public void setPacketHandled(boolean handled) {
        }
    }
}
