// Stand-in.
package net.minecraft.client.renderer;
public class RenderStateShard {
    protected final String name;
    public RenderStateShard(String n) { name = n; }
    public String toString() { return name; }
}
