// Stand-in for Minecraft's LiquidBlock.
package net.minecraft.world.level.block;

public class LiquidBlock extends Block {
    public LiquidBlock(String... tags) {
        super(tags);
    }
}
