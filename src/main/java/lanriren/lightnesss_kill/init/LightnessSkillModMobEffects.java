/*
 * Declares the deferred registry for mob effects and its two entries, dust_count and strong_fall.
 * Each effect is built by its own class only when the registry fires, after the mod constructor
 * has attached the registry to the event bus.
 */
package lanriren.lightnesss_kill.init;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import lanriren.lightnesss_kill.potion.DustCountMobEffect;
import lanriren.lightnesss_kill.potion.StrongFallMobEffect;

public class LightnessSkillModMobEffects {
    public LightnessSkillModMobEffects() {}
    public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "lightness_skill");
    /**
     * Each registry name here, combined with the namespace, matches the suffix of the translation
     * key that its effect class returns.
     */
    public static final RegistryObject<MobEffect> DUST_COUNT =
            REGISTRY.register("dust_count", () -> new DustCountMobEffect());
    public static final RegistryObject<MobEffect> STRONG_FALL =
            REGISTRY.register("strong_fall", () -> new StrongFallMobEffect());
}
