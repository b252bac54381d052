// Stand-in for Minecraft's SubmitNodeCollector (what a frame's draw calls are submitted to). Not the real interface.
package net.minecraft.client.renderer;

public interface SubmitNodeCollector {
}
