// Stand-in for Minecraft's Blocks: the two block states the stand-in world uses. Not the real class.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public final class Blocks {
    public static final BlockState AIR = new BlockState("air", false);
    public static final BlockState STONE = new BlockState("stone", true);

    private Blocks() {}
}
