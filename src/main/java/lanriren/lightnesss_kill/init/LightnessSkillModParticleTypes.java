/*
 * Declares the deferred registry for two particle types, spark and dust, under the lightness_skill
 * namespace; LightnessSkillModParticles later casts each entry to SimpleParticleType to attach a
 * client provider.
 */
package lanriren.lightnesss_kill.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class LightnessSkillModParticleTypes {
    public LightnessSkillModParticleTypes() {}
    public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "lightness_skill");
    /**
     * Both entries are built as SimpleParticleType with the argument true, and the casts in
     * LightnessSkillModParticles depend on that type.
     */
    public static final RegistryObject<ParticleType<?>> SPARK =
            REGISTRY.register("spark", () -> new SimpleParticleType(true));
    public static final RegistryObject<ParticleType<?>> DUST =
            REGISTRY.register("dust", () -> new SimpleParticleType(true));
}
