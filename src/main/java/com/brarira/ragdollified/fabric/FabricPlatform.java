/*
 * Implements Platform on Fabric. Mod and environment queries go through FabricLoader, config files
 * through night-config TOML, messages through Fabric networking using FabricNetwork's ids and
 * codecs, and entity data through the entity mixin. Binding a config reads the file, fires
 * loaded(), and installs a reloader that reads the file again and fires reloaded(). Sends to
 * players go through players(), a snapshot of the server's list, and are skipped for any player
 * who cannot receive that channel.
 */
package com.brarira.ragdollified.fabric;

import com.brarira.ragdollified.*;
import com.brarira.ragdollified.config.*;
import com.brarira.ragdollified.fabric.duck.*;
import com.brarira.ragdollified.network.*;
import com.brarira.ragdollified.platform.*;
import com.electronwill.nightconfig.core.file.*;
import com.electronwill.nightconfig.toml.*;
import java.nio.file.*;
import java.util.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.networking.v1.*;
import net.fabricmc.loader.api.*;
import net.minecraft.nbt.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

/** Fabric {@link Platform}, installed first by {@link RagdollifiedFabric}. */
public final class FabricPlatform implements Platform {
    /** The running server; RagdollifiedFabric sets it at start and clears it at stop. */
    public static volatile MinecraftServer server;

    @Override
    public boolean isModLoaded(String modId) { return FabricLoader.getInstance().isModLoaded(modId); }

    @Override
    public boolean isClient() { return FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT; }

    @Override
    public Path configDir() { return FabricLoader.getInstance().getConfigDir(); }

    /**
     * Returns true in every case; modId and the client flag are not used here.
     */
    @Override
    public boolean bindConfig(ConfigSpec spec, String modId, String fileName, boolean client) {
        // night-config creates the file, not the folder.
        configDir().toFile().mkdirs();
        // sync() makes load and save run on the calling thread; insertion order keeps written keys
        // in the order the spec declares them.
        CommentedFileConfig file = CommentedFileConfig.builder(configDir().resolve(fileName), TomlFormat.instance())
                .sync().preserveInsertionOrder().build();
        // The first read comes before loaded(), so listeners see the file's values.
        read(spec, file);
        spec.loaded();
        // The reloader captures this same file object, so each reload reads the same path.
        spec.reloadWith(() -> {
            read(spec, file);
            spec.reloaded();
        });
        return true;
    }

    /** Hands each value to the spec (which falls back on invalid ones); writes missing ones as defaults. */
    private static void read(ConfigSpec spec, CommentedFileConfig file) {
        // Loading on every call picks up edits made since the last read.
        file.load();
        boolean missing = false;
        for (ConfigSpec.ConfigValue<?> value : spec.values()) {
            String section = value.section();
            // A value with no section lives at the top level; key enabled in section ragdolls is
            // at ragdolls.enabled.
            String path = section.isEmpty() ? value.key() : section + "." + value.key();
            if (!file.contains(path)) {
                missing = true;
                // A missing key is written with its default and comment, and its section comment
                // is rewritten too.
                file.set(path, value.getDefault());
                file.setComment(path, String.join("\n", value.comment()));
                if (!section.isEmpty()) file.setComment(section, String.join("\n", spec.sectionComment(section)));
            }
            // The value's own check decides, so a stored entry of the wrong type leaves the
            // default in place.
            value.accept(file.get(path));
        }
        // Saves only when something was added, so an unchanged file is not rewritten.
        if (missing) file.save();
    }

    @Override
    public MinecraftServer currentServer() { return server; }

    @Override
    public void sendToPlayer(ServerPlayer player, Object message) {
        var id = FabricNetwork.id(message);
        // When the player cannot receive the channel, nothing is sent.
        if (ServerPlayNetworking.canSend(player, id)) ServerPlayNetworking.send(player, id, FabricNetwork.encode(message));
    }

    @Override
    public void sendToPlayersNear(ServerLevel level, double x, double y, double z, double radius, Object message) {
        for (ServerPlayer player : players()) {
            // The radius is inclusive, measured as a straight-line distance from the given point.
            if (player.level() == level && player.position().distanceTo(new Vec3(x, y, z)) <= radius) sendToPlayer(player, message);
        }
    }

    @Override
    public void sendToAllPlayers(Object message) { players().forEach(player -> sendToPlayer(player, message)); }

    private static List<ServerPlayer> players() {
        MinecraftServer current = server;
        // Copied so that sends do not walk the live list; empty when no server is running.
        return current == null ? List.of() : List.copyOf(current.getPlayerList().getPlayers());
    }

    @Override
    public void sendToTrackingAndSelf(Entity entity, Object message) {
        // Players within 64 blocks stand for the trackers.
        sendToPlayersNear((ServerLevel) entity.level(), entity.getX(), entity.getY(), entity.getZ(), 64, message);
    }

    @Override
    public boolean hasMod(ServerPlayer player) { return hasChannel(player, Ragdollified.MOD_ID); }

    @Override
    public boolean hasChannel(ServerPlayer player, String modId) {
        var id = FabricNetwork.clientboundOf(modId);
        // A null id counts as the player having no channel.
        return id != null && ServerPlayNetworking.canSend(player, id);
    }

    @Override
    public void sendToServer(Object message) {
        // Only a client may load the client entrypoint class.
        if (isClient()) RagdollifiedFabricClient.sendToServer(FabricNetwork.id(message), FabricNetwork.encode(message));
    }

    @Override
    public boolean serverHasMod() { return serverHasChannel(Ragdollified.MOD_ID); }

    @Override
    public boolean serverHasChannel(String modId) {
        var id = FabricNetwork.serverboundOf(modId);
        // isClient() is checked first, so a dedicated server never touches the client entrypoint
        // class.
        return id != null && isClient() && RagdollifiedFabricClient.canSendToServer(id);
    }

    @Override
    public void registerMessages(String modId, String protocolVersion, boolean optional, List<ModNetwork.Message<?>> messages) {
        // The protocol version and the optional flag go unused on Fabric.
        FabricNetwork.register(modId, messages, isClient());
    }

    @Override
    public CompoundTag persistentData(Entity entity) { return ((PersistentDataHolder) entity).ragdollified$persistentData(); }
}
