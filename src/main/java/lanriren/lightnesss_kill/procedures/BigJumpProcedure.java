/*
 * Runs at most one of three actions for an entity whose feet item gives a non-zero m_44843_ value
 * for the LIGHTNESS enchantment, testing them in order. The first needs the block 0.4 below to
 * fail m_60795_; the second needs it to pass, plus a false m_20096_ and a true Jump flag; the
 * third looks 1 below and needs StrongFall. All three reject blocks tagged replaceable_plants,
 * crops or fertilize_area. The second and third clear their flag, so each cannot run again until
 * that flag is true once more.
 */
package lanriren.lightnesss_kill.procedures;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import lanriren.lightnesss_kill.init.LightnessSkillModEnchantments;
import lanriren.lightnesss_kill.init.LightnessSkillModMobEffects;
import lanriren.lightnesss_kill.init.LightnessSkillModParticleTypes;
import lanriren.lightnesss_kill.network.LightnessSkillModVariables;

public class BigJumpProcedure {

	/**
	 * Each sound step branches on m_5776_ of the level, and the particle steps run only for a
	 * ServerLevel, so the method can be given either kind of level.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double speed = 0;
        double Yaw = 0.00;
        // For an entity that is not a LivingEntity, the constant ItemStack.f_41583_ is checked
        // instead of a feet item; a zero result skips every branch.
        if ((EnchantmentHelper
                .m_44843_(LightnessSkillModEnchantments.LIGHTNESS.get(), (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)) != 0)) {
            // Standing on solid ground: launch upward and forward along the facing direction
            if (!world.m_8055_(new BlockPos(entity.m_20185_(), (entity.m_20186_() - 0.4d), entity.m_20189_())).m_60795_()
                    && !(world.m_8055_(new BlockPos(entity.m_20185_(), (entity.m_20186_() - 0.4d), entity.m_20189_()))).m_204336_(BlockTags.create(new ResourceLocation("minecraft:replaceable_plants"))) && !(world.m_8055_(new BlockPos(entity.m_20185_(), (entity.m_20186_() - 0.4d), entity.m_20189_()))).m_204336_(BlockTags.create(new ResourceLocation("minecraft:crops"))) && !(world.m_8055_(new BlockPos(entity.m_20185_(), (entity.m_20186_() - 0.4d), entity.m_20189_()))).m_204336_(BlockTags.create(new ResourceLocation("minecraft:fertilize_area")))) {
                 // 0.35 is the horizontal length of the push: cos and sin of the same angle keep
                 // x² + z² at 0.35² for any yaw.
                 speed = 0.35;
                 Yaw = entity.m_146908_();
                 // Adding 90 to the yaw gives the angle of the x/z vector, and 1 is the upward
                 // part; for example, Yaw 0 gives (0, 1, 0.35) and Yaw 90 gives (-0.35, 1, 0).
                 entity.m_20256_(new Vec3(speed * Math.cos((Yaw + 90) * (Math.PI / 180)), 1, speed * Math.sin((Yaw + 90) * (Math.PI / 180))));
                // The DUST burst starts 0.3 above the entity and the SPARK burst 0.2 above; both
                // are skipped when the level is not a ServerLevel.
                if (world instanceof ServerLevel _level)
                    _level.m_8767_((SimpleParticleType) (LightnessSkillModParticleTypes.DUST.get()), entity.m_20185_(), (entity.m_20186_() + 0.3), entity.m_20189_(), 40, 2, 0.3, 2, 1);
                if (world instanceof ServerLevel _level)
                    _level.m_8767_((SimpleParticleType) (LightnessSkillModParticleTypes.SPARK.get()), entity.m_20185_(), (entity.m_20186_() + 0.2), entity.m_20189_(), 25, 2, 0.5, 2, 1);
                if (world instanceof Level _level) {
                    if (!_level.m_5776_()) {
                        // The sound is looked up in the registry by the id lightness_skill:jump on
                        // every call; the other side of the branch passes raw coordinates and a
                        // trailing false instead of a block position.
                        _level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("lightness_skill:jump")), SoundSource.PLAYERS, 1, 1);
                    } else {
                        _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("lightness_skill:jump")), SoundSource.PLAYERS, 1, 1, false);
                    }
                }
            // In the air with the double jump still available: jump again once
            } else if (!entity.m_20096_() && ((entity.getCapability(LightnessSkillModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LightnessSkillModVariables.PlayerVariables())).Jump)
                    && world.m_8055_(new BlockPos(entity.m_20185_(), (entity.m_20186_() - 0.4d), entity.m_20189_())).m_60795_() && !(world.m_8055_(new BlockPos(entity.m_20185_(), (entity.m_20186_() - 0.4d), entity.m_20189_()))).m_204336_(BlockTags.create(new ResourceLocation("minecraft:replaceable_plants"))) && !(world.m_8055_(new BlockPos(entity.m_20185_(), (entity.m_20186_() - 0.4d), entity.m_20189_()))).m_204336_(BlockTags.create(new ResourceLocation("minecraft:crops"))) && !(world.m_8055_(new BlockPos(entity.m_20185_(), (entity.m_20186_() - 0.4d), entity.m_20189_()))).m_204336_(BlockTags.create(new ResourceLocation("minecraft:fertilize_area")))) {
                 // If the capability is missing, the Jump flag read in the test comes from a fresh
                 // PlayerVariables, but the ifPresent below then writes nothing.
                 speed = 0.35;
                 Yaw = (entity.m_146908_());
                 // This uses the same direction math as the first launch but with 0.7 upward
                 // instead of 1, so Yaw 0 gives (0, 0.7, 0.35).
                 entity.m_20256_(new Vec3(speed * Math.cos((Yaw + 90) * (Math.PI / 180)), 0.7, speed * Math.sin((Yaw + 90) * (Math.PI / 180))));
                // Clearing Jump keeps this branch from running on later calls, and
                // syncPlayerVariables follows the write.
                entity.getCapability(LightnessSkillModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.Jump = false;
                    capability.syncPlayerVariables(entity);
                });
                // These bursts start 0.1 above the entity and use 1.3 and 0.1 where the first
                // branch used 2 and 0.3 or 0.5.
                if (world instanceof ServerLevel _level)
                    _level.m_8767_((SimpleParticleType) (LightnessSkillModParticleTypes.DUST.get()), entity.m_20185_(), (entity.m_20186_() + 0.1), entity.m_20189_(), 40, 1.3, 0.1, 1.3, 1);
                if (world instanceof ServerLevel _level)
                    _level.m_8767_((SimpleParticleType) (LightnessSkillModParticleTypes.SPARK.get()), entity.m_20185_(), (entity.m_20186_() + 0.1), entity.m_20189_(), 25, 1.3, 0.1, 1.3, 1);
                if (world instanceof Level _level) {
                    if (!_level.m_5776_()) {
                        _level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("lightness_skill:jump")), SoundSource.PLAYERS, 1, 1);
                    } else {
                        _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("lightness_skill:jump")), SoundSource.PLAYERS, 1, 1, false);
                    }
                }
            // High in the air with the strong fall available: start the strong fall
            } else if (!entity.m_20096_() && ((entity.getCapability(LightnessSkillModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LightnessSkillModVariables.PlayerVariables())).StrongFall)
                    && world.m_8055_(new BlockPos(entity.m_20185_(), (entity.m_20186_() - 1d), entity.m_20189_())).m_60795_() && !(world.m_8055_(new BlockPos(entity.m_20185_(), (entity.m_20186_() - 1d), entity.m_20189_()))).m_204336_(BlockTags.create(new ResourceLocation("minecraft:replaceable_plants"))) && !(world.m_8055_(new BlockPos(entity.m_20185_(), (entity.m_20186_() - 1d), entity.m_20189_()))).m_204336_(BlockTags.create(new ResourceLocation("minecraft:crops"))) && !(world.m_8055_(new BlockPos(entity.m_20185_(), (entity.m_20186_() - 1d), entity.m_20189_()))).m_204336_(BlockTags.create(new ResourceLocation("minecraft:fertilize_area")))) {
                // This is reached only when the second test fails, for example when Jump is false;
                // the effect lasts 80 ticks at amplifier 1, with ambient and visible both false.
                if (entity instanceof LivingEntity _entity)
                    _entity.m_7292_(new MobEffectInstance(LightnessSkillModMobEffects.STRONG_FALL.get(), 80, 1, false, false));
                // StrongFall and SkillFallYes are changed in two separate ifPresent calls, and
                // each call syncs after its own write.
                entity.getCapability(LightnessSkillModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.StrongFall = false;
                    capability.syncPlayerVariables(entity);
                });
                entity.getCapability(LightnessSkillModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.SkillFallYes = true;
                    capability.syncPlayerVariables(entity);
                });
                if (entity instanceof Player) {
                    // animationData may hold no layer for this player, and a null layer skips the
                    // animation.
                    ModifierLayer<IAnimation> animation = SetupAnimationsProcedure.animationData.get((Player) entity);
                    if (animation != null) {
                        // A new KeyframeAnimationPlayer for lightness_skill:strongfall replaces
                        // whatever the layer held.
                        animation.setAnimation((new KeyframeAnimationPlayer(
                                PlayerAnimationRegistry.getAnimation(new ResourceLocation("lightness_skill", "strongfall")))));
                    }
                }
            }
        }
	}
}
