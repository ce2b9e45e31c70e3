// Stand-in for Minecraft's ClientLevel.
package net.minecraft.client.multiplayer;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelData;

public class ClientLevel extends Level {
    public ClientLevel(Map<BlockPos, BlockState> blocks, LevelData levelData) {
        super(blocks, levelData, true);
    }
}
