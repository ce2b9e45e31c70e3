/*
 * Holds the deferred registry for enchantments under the lightness_skill namespace and declares
 * one entry, lightness; the mod constructor attaches this registry to the event bus.
 */
package lanriren.lightnesss_kill.init;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import lanriren.lightnesss_kill.enchantment.LightnessEnchantment;

public class LightnessSkillModEnchantments {
    public LightnessSkillModEnchantments() {}
    public static final DeferredRegister<Enchantment> REGISTRY = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "lightness_skill");
    /**
     * The supplier runs at registration time, not when the class loads, and it passes no equipment
     * slots to the constructor.
     */
    public static final RegistryObject<Enchantment> LIGHTNESS =
            REGISTRY.register("lightness", () -> new LightnessEnchantment());
}
