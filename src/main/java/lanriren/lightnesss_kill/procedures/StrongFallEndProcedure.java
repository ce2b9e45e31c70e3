/*
 * Ends a strong fall for one entity. It switches a player's animation layer to "stop", sets
 * f_19789_ to 0.2f and bursts DUST particles on the server. It then clears SkillFallYes and
 * StrongFall; LightnessskillProcedure sets StrongFall and skips its jump animation while
 * SkillFallYes is true. Finally it gives the entity a fixed upward velocity.
 */
package lanriren.lightnesss_kill.procedures;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

import lanriren.lightnesss_kill.init.LightnessSkillModParticleTypes;
import lanriren.lightnesss_kill.network.LightnessSkillModVariables;

public class StrongFallEndProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player _pl) {
			ModifierLayer<IAnimation> animation = SetupAnimationsProcedure.animationData.get(_pl);
			if (animation != null) {
				animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("lightness_skill", "stop"))));
			}
		}
		entity.f_19789_ = 0.2f;
		// 50 DUST particles at the entity's position, spread 2, 0.2, 2 with speed 1, spawned only
		// on a ServerLevel.
		if (world instanceof ServerLevel _level)
			_level.m_8767_((SimpleParticleType) LightnessSkillModParticleTypes.DUST.get(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 50, 2, 0.2, 2, 1);
		entity.getCapability(LightnessSkillModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent((capability) -> {
			capability.SkillFallYes = false;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(LightnessSkillModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent((capability) -> {
			capability.StrongFall = false;
			capability.syncPlayerVariables(entity);
		});
		// This replaces the whole velocity, so any horizontal motion is dropped and the entity
		// gets a 0.3 upward push.
		entity.m_20256_(new Vec3(0, 0.3, 0));
	}
}
