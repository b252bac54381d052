// Stand-in.
package net.minecraft.client.renderer.state.level;
public class LevelRenderState {}
