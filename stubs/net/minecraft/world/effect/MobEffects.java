// Stand-in for Minecraft's MobEffects: slow falling, the one vanilla effect the mod gives.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;

public class MobEffects {
    public static final MobEffect f_19591_ = new MobEffect(MobEffectCategory.BENEFICIAL, 16773073).setRegistryName(new ResourceLocation("slow_falling"));
}
