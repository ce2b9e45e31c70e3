/*
 * Neutral mob effect that drives two procedures. m_6742_ passes the entity's level and current x,
 * y and z to StrongFallProgramProcedure. m_6386_ first runs the superclass version and then calls
 * StrongFallEndProcedure with the level and the entity. m_6584_ returns true unconditionally. The
 * client renderer hides the effect in the same way as DustCountMobEffect.
 */
package lanriren.lightnesss_kill.potion;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.function.Consumer;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.screens.inventory.EffectRenderingInventoryScreen;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.EffectRenderer;

import lanriren.lightnesss_kill.procedures.StrongFallEndProcedure;
import lanriren.lightnesss_kill.procedures.StrongFallProgramProcedure;

public class StrongFallMobEffect extends MobEffect {
    public StrongFallMobEffect() {
        super(MobEffectCategory.NEUTRAL, -1);
    }
    public String m_19481_() {
        // Fixed translation key whose suffix matches the registry name strong_fall.
        return "effect.lightness_skill.strong_fall";
    }
    public void m_6742_(LivingEntity entity, int amplifier) {
        Level world = entity.f_19853_;
        // The position is read afresh on every call through m_20185_, m_20186_ and m_20189_; the
        // amplifier is ignored.
        double x = entity.m_20185_();
        double y = entity.m_20186_();
        double z = entity.m_20189_();
        StrongFallProgramProcedure.execute(world, x, y, z, entity);
    }
    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        // The superclass call comes first, so its handling of the attribute map is finished before
        // the end procedure runs.
        super.m_6386_(entity, attributeMap, amplifier);
        Level world = entity.f_19853_;
        StrongFallEndProcedure.execute(world, entity);
    }
    /**
     * Returns true for every duration and amplifier, with no condition on either.
     */
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }
    public void initializeClient(Consumer<EffectRenderer> consumer) {
        // Every display check returns false and both render methods are empty, so this renderer
        // draws nothing for the effect in the inventory or on the HUD.
        consumer.accept(new EffectRenderer() {
            public boolean shouldRender(MobEffectInstance effect) {
                return false;
            }
            public boolean shouldRenderInvText(MobEffectInstance effect) {
                return false;
            }
            public boolean shouldRenderHUD(MobEffectInstance effect) {
                return false;
            }
            public void renderInventoryEffect(MobEffectInstance effect, EffectRenderingInventoryScreen<?> gui, PoseStack mStack, int x, int y, float z) {
            }
            public void renderHUDEffect(MobEffectInstance effect, GuiComponent gui, PoseStack mStack, int x, int y, float z, float alpha) {
            }
        });
    }
}
