/*
 * Fabric server entrypoint. It installs the Fabric platform, initialises the common mod, registers
 * the network messages, and then wires Fabric lifecycle, tick, connection, interaction and command
 * callbacks to the mod's common handlers. FabricPlatform.server is shared static state: it is set
 * when the server starts and cleared when it stops, and the push, physics and sync helpers are
 * notified at the same point. The static onDamage and onDeath hooks run the mod's internal
 * handlers before firing the public events in RagdollifiedFabricEvents, so external listeners
 * always run after them.
 */
package com.brarira.ragdollified.fabric;

import com.brarira.ragdollified.PhysicsHooks;
import com.brarira.ragdollified.RagdollSpawnState;
import com.brarira.ragdollified.Ragdollified;
import com.brarira.ragdollified.ServerRagdollHitTracker;
import com.brarira.ragdollified.api.PlayerControls;
import com.brarira.ragdollified.config.GameplayConfigSyncEvents;
import com.brarira.ragdollified.network.ModNetwork;
import com.brarira.ragdollified.platform.Platform;
import com.brarira.ragdollified.server.RagdollWorldPushes;
import com.brarira.ragdollified.server.ServerRagdollSyncManager;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;

public final class RagdollifiedFabric implements net.fabricmc.api.ModInitializer {

    @Override
    public void onInitialize() {
        // Installed first, because the registerMessages call two lines down reaches the platform
        // through Platform.get().
        Platform.install(new FabricPlatform());
        Ragdollified.init();
        Platform.get().registerMessages(Ragdollified.MOD_ID, "15", true, ModNetwork.MESSAGES);

        net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents.SERVER_STARTING.register(
                s -> FabricPlatform.server = s);
        net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents.SERVER_STOPPED.register(s -> {
            // Clearing the reference before the helper notifications means nothing reading
            // FabricPlatform.server during shutdown gets the stopped server.
            FabricPlatform.server = null;
            RagdollWorldPushes.onServerStopped();
            PhysicsHooks.onServerStopped();
            ServerRagdollSyncManager.onServerStopped();
        });

        // Server-side ticking drives the per-player ragdoll sync tracker for every online player.
        net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents.END_SERVER_TICK.register(s -> {
            // Runs at the end of every server tick. Each online player is handled before the world
            // pushes and the mod-wide server tick run.
            for (ServerPlayer player : s.getPlayerList().getPlayers()) {
                ServerRagdollSyncManager.onPlayerTick(player);
            }
            RagdollWorldPushes.onServerTick();
            Ragdollified.onServerTick(s);
        });
        // Push the gameplay config to each player as they join; notify the sync manager on leave.
        net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents.JOIN.register(
                (handler, sender, server) -> GameplayConfigSyncEvents.onPlayerLogin(handler.player));
        // Only the sync manager is told about a disconnect. The gameplay config needs no cleanup
        // here because it is only pushed on join.
        net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents.DISCONNECT.register(
                (handler, server) -> ServerRagdollSyncManager.onPlayerLogout(handler.player));

        // Interaction blocking, following PlayerControls's attack/use categories.
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) ->
                PlayerControls.blocksUse(player) ? InteractionResult.FAIL : InteractionResult.PASS);
        // All five callbacks share one rule. FAIL cancels the interaction and stops later Fabric
        // listeners, while PASS leaves it to other listeners and vanilla handling.
        UseEntityCallback.EVENT.register((player, world, hand, target, hitResult) ->
                PlayerControls.blocksUse(player) ? InteractionResult.FAIL : InteractionResult.PASS);
        UseItemCallback.EVENT.register((player, world, hand) ->
                PlayerControls.blocksUse(player) ? InteractionResult.FAIL : InteractionResult.PASS);
        // The two attack callbacks consult blocksAttack rather than blocksUse, so a player can be
        // barred from one category but not the other.
        AttackBlockCallback.EVENT.register((player, world, hand, pos, direction) ->
                PlayerControls.blocksAttack(player) ? InteractionResult.FAIL : InteractionResult.PASS);
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) ->
                PlayerControls.blocksAttack(player) ? InteractionResult.FAIL : InteractionResult.PASS);

        // The registration context and environment are ignored, so the commands are registered in
        // every environment.
        CommandRegistrationCallback.EVENT.register((dispatcher, ctx, env) ->
                Ragdollified.registerCommands(dispatcher));
    }

    /** Runs the mod's own hurt hooks first, then fires {@code LIVING_DAMAGE} to listeners. */
    public static void onDamage(net.minecraft.world.entity.LivingEntity entity,
                                net.minecraft.world.damagesource.DamageSource source,
                                float incoming, float damage) {
        // Internal order is spawn state first, then the hit tracker. The tracker receives only the
        // damage value, while listeners get both floats.
        RagdollSpawnState.onLivingHurt(entity);
        ServerRagdollHitTracker.onLivingHurt(entity, source, damage);
        RagdollifiedFabricEvents.LIVING_DAMAGE.invoker().onDamage(entity, source, incoming, damage);
    }

    /** Runs the mod's death hooks (client ones only on the client), then fires {@code LIVING_DEATH}. */
    public static void onDeath(net.minecraft.world.entity.LivingEntity entity,
                               net.minecraft.world.damagesource.DamageSource source) {
        PhysicsHooks.onLivingDeath(entity, source);
        // Client-only death handling is reached only when the platform reports a client. This
        // keeps the client class's handler out of dedicated-server runs.
        if (Platform.get().isClient()) {
            RagdollifiedFabricClient.onDeath(entity, source);
        }
        RagdollifiedFabricEvents.LIVING_DEATH.invoker().onDeath(entity, source);
    }
}
