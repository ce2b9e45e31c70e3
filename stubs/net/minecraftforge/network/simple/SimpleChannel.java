// Stand-in for Forge's SimpleChannel: messages cross between the client and the server of this process, encoded into a FriendlyByteBuf and decoded on the other side.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Message<M>(Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
    }

    private final List<Message<?>> messages = new ArrayList<>();

    public <M> IndexedMessageCodec.MessageHandler<M> registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
        messages.add(new Message<>(type, encoder, decoder, consumer));
        return new IndexedMessageCodec.MessageHandler<>();
    }

    /** Reaches the server player of the local player's profile. */
    public <M> void sendToServer(M message) {
        LocalPlayer local = Minecraft.m_91087_().f_91074_;
        deliver(message, Minecraft.m_91087_().m_91092_().getPlayer(local.m_36316_().getId()));
    }

    /** Reaches the client when the target is the local player's server player. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        LocalPlayer local = Minecraft.m_91087_().f_91074_;
        if (local != null && local.m_36316_().getId().equals(target.player.m_36316_().getId()))
            deliver(message, null);
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, ServerPlayer sender) {
        int index = 0;
        while (index < messages.size() && messages.get(index).type != message.getClass())
            index++;
        if (index == messages.size())
            throw new IllegalArgumentException("Invalid message " + message.getClass().getName());
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        buffer.writeInt(index);
        ((Message<M>) messages.get(index)).encoder.accept(message, buffer);
        // the other side reads the index and decodes the message from the bytes alone
        handle(messages.get(buffer.readInt()), buffer, new NetworkEvent.Context(sender));
    }

    private <M> void handle(Message<M> type, FriendlyByteBuf buffer, NetworkEvent.Context context) {
        type.consumer.accept(type.decoder.apply(buffer), () -> context);
    }
}
