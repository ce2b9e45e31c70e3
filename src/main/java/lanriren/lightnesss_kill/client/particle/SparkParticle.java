/*
 * Supplies the client particle for the mod's spark type. For each spawn, provider's factory builds
 * a SparkParticle with the given position and speed and hands it the sprite set through m_108335_.
 * m_7556_ returns a single fixed render type.
 */
package lanriren.lightnesss_kill.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * Client only. A plain particle drawn from the sprites in particles/spark.json.
 */
public class SparkParticle extends TextureSheetParticle {
    /**
     * The type argument is unused, so the same factory works for any type it is registered
     * against.
     */
    public static ParticleProvider<SimpleParticleType> provider(SpriteSet spriteSet) {
        return (type, level, x, y, z, xd, yd, zd) -> {
            SparkParticle particle = new SparkParticle(level, x, y, z, xd, yd, zd);
            particle.m_108335_(spriteSet);
            return particle;
        };
    }

    protected SparkParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        super(level, x, y, z, xd, yd, zd);
    }

    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107430_;
    }
}
