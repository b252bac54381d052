// Stand-in.
package net.minecraft.client;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.server.*;
public class Minecraft {
    static final Minecraft I = new Minecraft();
    public LocalPlayer player; public ClientLevel level; public MinecraftServer singleplayerServer; public ClientPacketListener connection; public float partialTick;
    public final GameRenderer gameRenderer = new GameRenderer();
    final RenderBuffers buffers = new RenderBuffers(); final EntityRenderDispatcher renderers = new EntityRenderDispatcher();
    public static Minecraft getInstance() { return I; }
    public ClientPacketListener getConnection() { return connection; }
    public MinecraftServer getSingleplayerServer() { return singleplayerServer; }
    /**
     * Runs the task at once on the calling thread; Minecraft hands tasks from other threads to its
     * client thread.
     */
    public void execute(Runnable r) { r.run(); }
    public float getPartialTick() { return partialTick; }
    public RenderBuffers renderBuffers() { return buffers; }
    public EntityRenderDispatcher getEntityRenderDispatcher() { return renderers; }
}
