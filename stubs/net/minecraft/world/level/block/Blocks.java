// Stand-in for Minecraft's Blocks: the few the mod, the example and the tests use.
package net.minecraft.world.level.block;

public class Blocks {
    /** air */
    public static final Block f_50016_ = new Block();
    /** cave air */
    public static final Block f_50627_ = new Block();
    /** stone */
    public static final Block f_50069_ = new Block();
    /** grass, a replaceable plant */
    public static final Block f_50034_ = new Block("minecraft:replaceable_plants");
    /** water */
    public static final Block f_49990_ = new LiquidBlock();
}
