// Stand-in for Minecraft's Particle: made in a client level; nothing is drawn or moved here.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class Particle {
    protected final ClientLevel f_107208_;

    protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this.f_107208_ = level;
    }

    public abstract ParticleRenderType m_7556_();
}
