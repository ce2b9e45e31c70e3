/*
 * On the client, pairs each particle type from LightnessSkillModParticleTypes with the provider
 * method of its particle class when the particle factory registration event fires on the mod bus.
 */
package lanriren.lightnesss_kill.init;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import lanriren.lightnesss_kill.client.particle.DustParticle;
import lanriren.lightnesss_kill.client.particle.SparkParticle;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class LightnessSkillModParticles {

    public LightnessSkillModParticles() {}
    @SubscribeEvent
    public static void registerParticles(ParticleFactoryRegisterEvent event) {
        // The cast holds because both suppliers build SimpleParticleType, and get() here needs the
        // particle type registry to have run already.
        Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) LightnessSkillModParticleTypes.SPARK.get(), SparkParticle::provider);
        Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) LightnessSkillModParticleTypes.DUST.get(), DustParticle::provider);
    }
}
