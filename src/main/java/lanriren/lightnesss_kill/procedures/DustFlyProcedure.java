/*
 * Sends a small DUST particle burst 0.2 above a non-null entity, and does so only when the level
 * is a ServerLevel.
 */
package lanriren.lightnesss_kill.procedures;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

import lanriren.lightnesss_kill.init.LightnessSkillModParticleTypes;

public class DustFlyProcedure {

	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
        // The burst uses 9 where each burst in BigJumpProcedure uses 40 or 25.
        if (world instanceof ServerLevel _level)

            _level.m_8767_((SimpleParticleType) (LightnessSkillModParticleTypes.DUST.get()), entity.m_20185_(), (entity.m_20186_() + 0.2), entity.m_20189_(), 9, 0.3, 0.2, 0.3, 1);
	}
}
