// Stand-in.
package net.minecraft.world.level.block.state;
public record BlockState(String name, boolean isSolid) {}
