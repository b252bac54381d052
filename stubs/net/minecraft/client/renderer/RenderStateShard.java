// Stand-in for Minecraft's RenderStateShard.
package net.minecraft.client.renderer;

public class RenderStateShard {
    protected final String name;
    public RenderStateShard(String name) { this.name = name; }
    @Override public String toString() { return name; }
}
