// Stand-in for Minecraft's MobEffect, with Forge's initializeClient: the client renderer is taken when the effect is built.
package net.minecraft.world.effect;

import java.util.function.Consumer;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraftforge.client.EffectRenderer;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class MobEffect extends ForgeRegistryEntry<MobEffect> {
    private Object effectRenderer;

    protected MobEffect(MobEffectCategory category, int color) {
        initializeClient(renderer -> effectRenderer = renderer);
    }

    public String m_19481_() {
        return "effect." + getRegistryName().m_135827_() + "." + getRegistryName().m_135815_();
    }

    /** Runs each tick while m_6584_ allows it. */
    public void m_6742_(LivingEntity entity, int amplifier) {
    }

    public boolean m_6584_(int duration, int amplifier) {
        return false;
    }

    /** Runs on the server when the effect is added. */
    public void m_6385_(LivingEntity entity, AttributeMap attributes, int amplifier) {
    }

    /** Runs on the server when the effect is removed or runs out. */
    public void m_6386_(LivingEntity entity, AttributeMap attributes, int amplifier) {
    }

    public void initializeClient(Consumer<EffectRenderer> consumer) {
    }

    public Object getEffectRendererInternal() {
        return effectRenderer;
    }

    @Override
    public String toString() {
        return String.valueOf(getRegistryName());
    }
}
