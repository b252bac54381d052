// Stand-in for Minecraft's LevelRenderState (a frame's extracted level state). Not the real class.
package net.minecraft.client.renderer.state.level;

public class LevelRenderState {
}
