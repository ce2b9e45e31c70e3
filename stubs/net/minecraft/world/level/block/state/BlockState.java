// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockState {
    private final Block block;

    /**
     * Holds only its block; Minecraft's state also holds property values.
     */
    public BlockState(Block block) {
        this.block = block;
    }

    public Block m_60734_() {
        return block;
    }

    /** isAir: air and cave air */
    public boolean m_60795_() {
        return block == Blocks.f_50016_ || block == Blocks.f_50627_;
    }

    public boolean m_204336_(TagKey<Block> tag) {
        return block.isIn(tag);
    }
}
