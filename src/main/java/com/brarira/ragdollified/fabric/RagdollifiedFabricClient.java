/*
 * Fabric client wiring. At client start-up it registers resource-reload listeners plus render,
 * tick, level, entity, disconnect and command callbacks that forward to the mod's client handlers.
 * The package-private statics form the client side of the platform's networking: incoming payloads
 * are decoded on the networking callback and handled on the client thread, and outgoing sends are
 * skipped when the server has not declared the channel. The Geometry record adapts Fabric's level
 * render context to the mod's ClientEvents.LevelGeometry, so the render consumers stay independent
 * of Fabric types.
 */
package com.brarira.ragdollified.fabric;

import com.brarira.ragdollified.Ragdollified;
import com.brarira.ragdollified.client.ArmorTextureResolver;
import com.brarira.ragdollified.client.ClientEvents;
import com.brarira.ragdollified.client.ClientModelSnapshots;
import com.brarira.ragdollified.client.ClientRagdollRenderer;
import com.brarira.ragdollified.client.ClientTickHandler;
import com.brarira.ragdollified.client.RagdollDebugRenderer;
import com.brarira.ragdollified.client.RagdollProjectileImpulseHandler;
import com.brarira.ragdollified.client.command.PhysicsInfoCommand;
import com.brarira.ragdollified.network.ModNetwork;

/** Fabric client entrypoint. Registers the client lifecycle, render, tick, command, and
 * networking callbacks. */
public final class RagdollifiedFabricClient implements net.fabricmc.api.ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Common client setup is deferred until the client has fully started, rather than running
        // during this initializer.
        net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents.CLIENT_STARTED.register(
                client -> Ragdollified.clientSetup());
        // Both listeners are registered for client resources, so armor texture lookups and model
        // snapshots are rebuilt on every resource reload.
        net.fabricmc.fabric.api.resource.v1.ResourceLoader.get(net.minecraft.server.packs.PackType.CLIENT_RESOURCES)
                .registerReloadListener(ArmorTextureResolver.RELOAD_ID, ArmorTextureResolver.RELOAD_LISTENER);
        net.fabricmc.fabric.api.resource.v1.ResourceLoader.get(net.minecraft.server.packs.PackType.CLIENT_RESOURCES)
                .registerReloadListener(ClientModelSnapshots.RELOAD_ID, ClientModelSnapshots.RELOAD_LISTENER);
        net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents.COLLECT_SUBMITS
                .register(context -> {
                    // One wrapper is made per submit-collection pass and shared in a fixed order:
                    // the ragdoll renderer, then the debug renderer, then external listeners.
                    Geometry geometry = new Geometry(context);
                    ClientRagdollRenderer.onRenderLevel(geometry);
                    RagdollDebugRenderer.onRenderLevelStage(geometry);
                    ClientEvents.fireLevelGeometry(geometry);
                });
        net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents.END_CLIENT_TICK
                .register(client -> {
                    // Runs once per client tick, at its end: the tick handler first, then
                    // projectile impulses, then the mod-wide client tick.
                    ClientTickHandler.onClientTick();
                    RagdollProjectileImpulseHandler.onClientTick();
                    Ragdollified.onClientTick();
                });
        net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLevelEvents.AFTER_CLIENT_LEVEL_CHANGE
                .register((client, world) -> ClientTickHandler.onWorldUnload(world));
        net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientEntityEvents.ENTITY_LOAD
                .register((entity, world) -> RagdollProjectileImpulseHandler.onEntityJoin(entity));
        net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents.DISCONNECT.register(
                (handler, client) -> {
                    // The level can be null when the connection drops before a world is loaded.
                    // The logout reset after this check still always runs.
                    if (client.level != null) {
                        ClientTickHandler.onWorldUnload(client.level);
                    }
                    ClientTickHandler.onLogout();
                });
        // Position and feedback are passed as method references, so PhysicsInfoCommand can use
        // them without depending on the Fabric command source type.
        net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback.EVENT.register(
                (dispatcher, registryAccess) -> PhysicsInfoCommand.register(dispatcher,
                        net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource::getPosition,
                        net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource::sendFeedback));
    }

    /**
     * Decoding happens inside the receiver, so only the decoded value crosses to the client thread
     * via execute. The handler gets a supplier that reads client.player when it runs, which may be
     * null.
     */
    static <T> void registerReceiver(net.minecraft.resources.ResourceLocation id, ModNetwork.Message<T> message) {
        net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking.registerGlobalReceiver(id,
                (client, handler, buf, sender) -> {
                    T decoded = message.decoder().apply(buf);
                    client.execute(() -> message.handler().accept(decoded, () -> client.player));
                });
    }

    static void sendToServer(net.minecraft.resources.ResourceLocation id, net.minecraft.network.FriendlyByteBuf buf) {
        // When the server has not declared this channel, for example because it lacks the mod, the
        // payload is silently dropped instead of sent.
        if (net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking.canSend(id)) {
            net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking.send(id, buf);
        }
    }

    /**
     * Lets callers check the channel before building a buffer that sendToServer would discard.
     */
    static boolean canSendToServer(
            net.minecraft.resources.ResourceLocation id) {
        return net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking.canSend(id);
    }

    /**
     * Reached only from RagdollifiedFabric.onDeath after its isClient check.
     */
    static void onDeath(net.minecraft.world.entity.LivingEntity entity,
                        net.minecraft.world.damagesource.DamageSource source) {
        com.brarira.ragdollified.client.ClientDeathHandler.onLivingDeath(entity, source);
    }

    /** Wraps a Fabric {@code LevelRenderContext} as the platform's
     * {@link ClientEvents.LevelGeometry}. */
    private record Geometry(
            net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderContext context)
            implements ClientEvents.LevelGeometry {

        /**
         * Each accessor returns the matching part of the wrapped context unchanged.
         */
        @Override
        public com.mojang.blaze3d.vertex.PoseStack getPoseStack() {
            return context.poseStack();
        }

        @Override
        public net.minecraft.client.renderer.state.level.LevelRenderState getLevelRenderState() {
            return context.levelState();
        }

        @Override
        public net.minecraft.client.renderer.SubmitNodeCollector getSubmitNodeCollector() {
            return context.submitNodeCollector();
        }
    }
}
