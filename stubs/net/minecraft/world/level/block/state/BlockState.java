// Stand-in for Minecraft's BlockState: here only whether the block is solid. Not the real class.
package net.minecraft.world.level.block.state;

public record BlockState(String name, boolean isSolid) {
}
