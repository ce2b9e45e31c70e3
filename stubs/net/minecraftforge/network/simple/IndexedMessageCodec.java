// Stand-in for Forge's IndexedMessageCodec: its MessageHandler is what registering a message gives.
package net.minecraftforge.network.simple;

public class IndexedMessageCodec {
    public static class MessageHandler<M> {
    }
}
