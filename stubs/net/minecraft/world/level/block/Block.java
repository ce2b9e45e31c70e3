// Stand-in for Minecraft's Block: one default state and the tags the block is in.
package net.minecraft.world.level.block;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final BlockState defaultState = new BlockState(this);
    private final Set<TagKey<Block>> tags;

    /**
     * Tags are fixed here; Minecraft's Block takes properties and gets its tags from data packs.
     */
    public Block(String... tags) {
        this.tags = Arrays.stream(tags).map(tag -> BlockTags.create(new ResourceLocation(tag))).collect(Collectors.toSet());
    }

    public BlockState m_49966_() {
        return defaultState;
    }

    public boolean isIn(TagKey<Block> tag) {
        return tags.contains(tag);
    }
}
