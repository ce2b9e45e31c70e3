/*
 * Neutral mob effect that hands its work to DustFlyProcedure. m_6385_ passes the entity's level
 * and the entity itself to that procedure. m_6584_ returns true whatever its inputs are. On the
 * client, the registered renderer turns off every display check and draws nothing, so this effect
 * stays invisible wherever that renderer is consulted.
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

import lanriren.lightnesss_kill.procedures.DustFlyProcedure;

public class DustCountMobEffect extends MobEffect {
    public DustCountMobEffect() {
        // The colour argument passed to the superclass is -1.
        super(MobEffectCategory.NEUTRAL, -1);
    }
    /**
     * Returns a fixed translation key whose suffix matches the registry name dust_count.
     */
    public String m_19481_() {
        return "effect.lightness_skill.dust_count";
    }
    /**
     * Reads the level from f_19853_ and passes it together with the entity; the attribute map and
     * the amplifier are not used.
     */
    public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        Level world = entity.f_19853_;
        DustFlyProcedure.execute(world, entity);
    }
    /**
     * Returns true for every duration and amplifier, with no condition on either.
     */
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }
    /**
     * All three shouldRender checks return false and both render methods have empty bodies, so
     * nothing for this effect is drawn in the inventory or on the HUD by this renderer.
     */
    public void initializeClient(Consumer<EffectRenderer> consumer) {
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
