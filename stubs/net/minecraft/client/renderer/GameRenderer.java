// Stand-in.
package net.minecraft.client.renderer;
import net.minecraft.client.*;
public record GameRenderer(Camera getMainCamera) {
    public GameRenderer() { this(new Camera()); }
}
