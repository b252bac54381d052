// Stand-in for Minecraft's Minecraft: the one client in this JVM. Not the real class; only the members this project calls.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer player;
    public ClientLevel level;
    public final GameRenderer gameRenderer = new GameRenderer();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private ClientPacketListener connection;
    private float partialTick;

    public static Minecraft getInstance() { return INSTANCE; }

    /** Null when not connected. */
    public ClientPacketListener getConnection() { return connection; }

    /** Host's part: joins or leaves (null) a server. */
    public void setConnection(ClientPacketListener connection) { this.connection = connection; }

    public float getPartialTick() { return partialTick; }

    /** Host's part: the frame's partial tick. */
    public void setPartialTick(float partialTick) { this.partialTick = partialTick; }

    public RenderBuffers renderBuffers() { return renderBuffers; }

    public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }
}
