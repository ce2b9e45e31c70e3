// Stand-in for Minecraft's ServerGamePacketListenerImpl: a teleport moves the player, and its client takes the position and stops.
package net.minecraft.server.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

public class ServerGamePacketListenerImpl {
    private final ServerPlayer player;

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.player = player;
    }

    /**
     * Pitch is dropped, and the client is updated at once rather than by packet.
     */
    public void m_9774_(double x, double y, double z, float yRot, float xRot) {
        player.m_6034_(x, y, z);
        player.m_146922_(yRot);
        LocalPlayer local = Minecraft.m_91087_().f_91074_;
        if (local != null && local.m_36316_().getId().equals(player.m_36316_().getId())) {
            local.m_6034_(x, y, z);
            local.m_146922_(yRot);
            local.m_20256_(Vec3.f_82478_);
        }
    }
}
