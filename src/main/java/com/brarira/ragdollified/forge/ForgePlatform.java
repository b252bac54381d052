/*
 * Implements the Platform contract on Forge by delegating to Forge and FML services: the mod list
 * and dist, the config directory, ForgeConfigs for binding, ServerLifecycleHooks for the running
 * server, and ForgeNetwork channels for traffic. Every send looks up the channel from the
 * message's concrete class, so the message type must already be registered or channelFor throws
 * IllegalArgumentException.
 */
package com.brarira.ragdollified.forge;

import com.brarira.ragdollified.config.ConfigSpec;
import com.brarira.ragdollified.network.ModNetwork;
import com.brarira.ragdollified.platform.Platform;

import java.nio.file.Path;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.ServerLifecycleHooks;

/** Forge {@link Platform}, installed at mod construction. */
final class ForgePlatform implements Platform {
    @Override
    public boolean isModLoaded(String modId) {
        return ModList.get().isLoaded(modId);
    }

    @Override
    public boolean isClient() {
        return FMLEnvironment.dist.isClient();
    }

    @Override
    public Path configDir() {
        return FMLPaths.CONFIGDIR.get();
    }

    @Override
    public boolean bindConfig(ConfigSpec spec, String modId, String fileName, boolean client) {
        return ForgeConfigs.bind(spec, modId, fileName, client);
    }

    @Nullable
    @Override
    public MinecraftServer currentServer() {
        // Null when no server is running.
        return ServerLifecycleHooks.getCurrentServer();
    }

    @Override
    public void sendToPlayer(ServerPlayer player, Object message) {
        // Sends to this one player only.
        ForgeNetwork.channelFor(message).send(PacketDistributor.PLAYER.with(() -> player), message);
    }

    @Override
    public void sendToPlayersNear(ServerLevel level, double x, double y, double z, double radius, Object message) {
        // Sends to players in the level's dimension within radius of the point (x, y, z).
        ForgeNetwork.channelFor(message).send(PacketDistributor.NEAR.with(() -> new PacketDistributor.TargetPoint(x, y, z, radius, level.dimension())), message);
    }

    @Override
    public boolean hasMod(ServerPlayer player) {
        // Checks only the mod's own main channel on the player's connection, not channels
        // registered for other mod ids.
        return ForgeNetwork.CHANNEL.isRemotePresent(player.connection.connection);
    }

    @Override
    public void sendToServer(Object message) {
        ForgeNetwork.channelFor(message).sendToServer(message);
    }

    @Override
    public boolean serverHasMod() {
        // Returns false on a dedicated server without loading the client class.
        return isClient() && RagdollifiedForgeClient.serverHasMod();
    }

    @Override
    public void sendToAllPlayers(Object message) {
        // Sends to every connected player.
        ForgeNetwork.channelFor(message).send(PacketDistributor.ALL.noArg(), message);
    }

    @Override
    public void sendToTrackingAndSelf(Entity entity, Object message) {
        // Reaches players tracking the entity, plus the entity itself when it is a player.
        ForgeNetwork.channelFor(message).send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> entity), message);
    }

    @Override
    public void registerMessages(String modId, String protocolVersion, boolean optional, List<ModNetwork.Message<?>> messages) {
        ForgeNetwork.register(modId, protocolVersion, optional, messages);
    }

    @Override
    public boolean hasChannel(ServerPlayer player, String modId) {
        // channelOf throws IllegalArgumentException when no messages were registered under modId.
        return ForgeNetwork.channelOf(modId).isRemotePresent(player.connection.connection);
    }

    @Override
    public boolean serverHasChannel(String modId) {
        // Same guard as serverHasMod, so the client class is reached only on the client.
        return isClient() && RagdollifiedForgeClient.serverHasChannel(ForgeNetwork.channelOf(modId));
    }

    @Override
    public CompoundTag persistentData(Entity entity) {
        // Returns Forge's per-entity persistent tag, which callers write into directly.
        return entity.getPersistentData();
    }
}
