// Stand-in for Minecraft's Level: blocks shared with the other side (air where none is set), the level data, and the sounds played here, kept to be read.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelData;

public abstract class Level implements LevelAccessor {
    private final Map<BlockPos, BlockState> blocks;
    private final LevelData levelData;
    private final boolean clientSide;
    public final List<SoundEvent> sounds = new ArrayList<>();

    protected Level(Map<BlockPos, BlockState> blocks, LevelData levelData, boolean clientSide) {
        this.blocks = blocks;
        this.levelData = levelData;
        this.clientSide = clientSide;
    }

    public boolean m_5776_() {
        return clientSide;
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    /**
     * Always stores and returns true, with no neighbour updates; Minecraft can refuse, for example
     * outside the build height, and returns false then.
     */
    public boolean m_46597_(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        return true;
    }

    public LevelData m_6106_() {
        return levelData;
    }

    /**
     * Only records the sound here; nothing is played or sent, and the position, volume and pitch
     * are dropped.
     */
    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        sounds.add(sound);
    }
}
