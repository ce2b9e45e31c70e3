/*
 * Drives the strong-fall effect for one entity on each call, with the effect's remaining duration
 * choosing the phase. Above 64 ticks the entity is held in place; at exactly 64 it gets particle
 * bursts and a sound; from 64 down to 1 it is pushed straight down while airborne. A non-air block
 * under the entity then clears the effect and, for a player, sets the animation layer kept by
 * SetupAnimationsProcedure to the stop animation.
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
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import lanriren.lightnesss_kill.init.LightnessSkillModMobEffects;
import lanriren.lightnesss_kill.init.LightnessSkillModParticleTypes;

public class StrongFallProgramProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The duration is a whole tick count, so more than 64.2 means 65 or more. A missing effect
		// or a non-living entity reads as 0, which skips both branches.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_(LightnessSkillModMobEffects.STRONG_FALL.get()) ? _livEnt.m_21124_(LightnessSkillModMobEffects.STRONG_FALL.get()).m_19557_() : 0 : 0) > 64.2) {
			// keep the entity in place while the effect is still long
			// Moving the entity to its own position cancels drift. A server player is also
			// sent the same position and rotation so the client snaps back too.
			entity.m_6021_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
			if (entity instanceof ServerPlayer _serverPlayer) {
				_serverPlayer.f_8906_.m_9774_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity.m_146908_(), entity.m_146909_());
			}
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_(LightnessSkillModMobEffects.STRONG_FALL.get()) ? _livEnt.m_21124_(LightnessSkillModMobEffects.STRONG_FALL.get()).m_19557_() : 0 : 0) == 64) {
			// At exactly 64 the hold phase has just ended. Each burst places 50 particles 0.2
			// above the feet, spread 1 across and 0.4 up and down.
			if (world instanceof ServerLevel _level)
				_level.m_8767_((SimpleParticleType) (LightnessSkillModParticleTypes.SPARK.get()), entity.m_20185_(), (entity.m_20186_() + 0.2), entity.m_20189_(), 50, 1, 0.4, 1, 1);
			if (world instanceof ServerLevel _level)
				_level.m_8767_((SimpleParticleType) (LightnessSkillModParticleTypes.DUST.get()), entity.m_20185_(), (entity.m_20186_() + 0.2), entity.m_20189_(), 50, 1, 0.4, 1, 1);
			if (world instanceof Level _level) {
				// On the server the sound goes to nearby players with no one excluded. On a client
				// it only plays locally.
				if (!_level.m_5776_()) {
					_level.m_5594_(null, new BlockPos(x, y, z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("lightness_skill:jump")), SoundSource.PLAYERS, 1, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("lightness_skill:jump")), SoundSource.PLAYERS, 1, 1, false);
				}
			}
		}
		// This covers durations 1 to 64, so the call at 64 both shows the burst and starts the
		// descent. The push stops once the entity is on the ground.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_(LightnessSkillModMobEffects.STRONG_FALL.get()) ? _livEnt.m_21124_(LightnessSkillModMobEffects.STRONG_FALL.get()).m_19557_() : 0 : 0) < 64.2)
				&& (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_(LightnessSkillModMobEffects.STRONG_FALL.get()) ? _livEnt.m_21124_(LightnessSkillModMobEffects.STRONG_FALL.get()).m_19557_() : 0 : 0) > 0)
						&& !entity.m_20096_())) {
			// The velocity is replaced with a fixed 2 blocks per tick downward, which drops any
			// sideways motion.
			entity.m_20256_(new Vec3(0, -2, 0));
		}
		// This runs whether or not the effect is active. Any block below that is not air ends the
		// fall.
		if (!world.m_8055_(new BlockPos(entity.m_20185_(), entity.m_20186_() - 1, entity.m_20189_())).m_60795_()) {
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, new BlockPos(x, y, z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("lightness_skill:jump")), SoundSource.PLAYERS, 1, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("lightness_skill:jump")), SoundSource.PLAYERS, 1, 1, false);
				}
			}
			// With the effect removed, later calls read a duration of 0, so the hold and push
			// branches stay off.
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(LightnessSkillModMobEffects.STRONG_FALL.get());
			if (entity instanceof Player) {
				ModifierLayer<IAnimation> animation = SetupAnimationsProcedure.animationData.get((Player) entity);
				// A player whose layer was never registered has no entry in the map, so a null
				// layer is skipped.
				if (animation != null) {
					animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("lightness_skill", "stop"))));
				}
			}
		}
	}
}
