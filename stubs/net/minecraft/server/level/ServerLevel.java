// Stand-in for Minecraft's ServerLevel: keeps the particles it sends; the client makes them through its registered providers.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelData;

public class ServerLevel extends Level {
    /** One entry for each particle sent. */
    public final List<ParticleOptions> particles = new ArrayList<>();
    private final Random random = new Random();

    public ServerLevel(Map<BlockPos, BlockState> blocks, LevelData levelData) {
        super(blocks, levelData, false);
    }

    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        for (int i = 0; i < count; i++) {
            particles.add(type);
            Minecraft.m_91087_().f_91061_.m_107370_(type, x + random.nextGaussian() * xDist, y + random.nextGaussian() * yDist, z + random.nextGaussian() * zDist,
                    random.nextGaussian() * speed, random.nextGaussian() * speed, random.nextGaussian() * speed);
        }
        // Returns the count asked for, whereas Minecraft returns how many players were sent the
        // particles.
        return count;
    }
}
