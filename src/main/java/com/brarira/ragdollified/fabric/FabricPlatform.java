package com.brarira.ragdollified.fabric;

import com.brarira.ragdollified.Ragdollified;
import com.brarira.ragdollified.config.ConfigSpec;
import com.brarira.ragdollified.fabric.duck.PersistentDataHolder;
import com.brarira.ragdollified.network.ModNetwork;
import com.brarira.ragdollified.platform.Platform;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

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

    @Override
    public boolean bindConfig(ConfigSpec spec, String modId, String fileName, boolean client) {
        try {
            Files.createDirectories(configDir());
        } catch (IOException e) {
            Ragdollified.LOGGER.error("No config dir; {} keeps its defaults", fileName, e);
            return false;
        }
        CommentedFileConfig file = CommentedFileConfig.builder(configDir().resolve(fileName), TomlFormat.instance())
                .sync().preserveInsertionOrder().build();
        read(spec, file);
        spec.loaded();
        spec.reloadWith(() -> {
            read(spec, file);
            spec.reloaded();
        });
        return true;
    }

    /** Hands each value to the spec (which falls back on invalid ones); writes missing ones as defaults. */
    private static void read(ConfigSpec spec, CommentedFileConfig file) {
        file.load();
        boolean missing = false;
        for (ConfigSpec.ConfigValue<?> value : spec.values()) {
            String section = value.section();
            String path = section.isEmpty() ? value.key() : section + "." + value.key();
            if (!file.contains(path)) {
                missing = true;
                file.set(path, value.getDefault());
                file.setComment(path, String.join("\n", value.comment()));
                if (!section.isEmpty()) file.setComment(section, String.join("\n", spec.sectionComment(section)));
            }
            value.accept(file.get(path));
        }
        if (missing) file.save();
    }

    @Override
    public MinecraftServer currentServer() { return server; }

    @Override
    public void sendToPlayer(ServerPlayer player, Object message) {
        var id = FabricNetwork.id(message);
        if (ServerPlayNetworking.canSend(player, id)) ServerPlayNetworking.send(player, id, FabricNetwork.encode(message));
    }

    @Override
    public void sendToPlayersNear(ServerLevel level, double x, double y, double z, double radius, Object message) {
        for (ServerPlayer player : players()) {
            if (player.level() == level && player.position().distanceTo(new Vec3(x, y, z)) <= radius) sendToPlayer(player, message);
        }
    }

    @Override
    public void sendToAllPlayers(Object message) { players().forEach(player -> sendToPlayer(player, message)); }

    /** A copy of the online players (none without a server), so a send may change the list. */
    private static List<ServerPlayer> players() {
        MinecraftServer current = server;
        return current == null ? List.of() : List.copyOf(current.getPlayerList().getPlayers());
    }

    @Override
    public void sendToTrackingAndSelf(Entity entity, Object message) {
        // Players within 64 blocks stand for the trackers (the mob tracking range).
        sendToPlayersNear((ServerLevel) entity.level(), entity.getX(), entity.getY(), entity.getZ(), 64, message);
    }

    @Override
    public boolean hasMod(ServerPlayer player) { return hasChannel(player, Ragdollified.MOD_ID); }

    @Override
    public boolean hasChannel(ServerPlayer player, String modId) {
        var id = FabricNetwork.clientboundOf(modId);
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
        return id != null && isClient() && RagdollifiedFabricClient.canSendToServer(id);
    }

    @Override
    public void registerMessages(String modId, String protocolVersion, boolean optional, List<ModNetwork.Message<?>> messages) {
        // Fabric channels carry no version; a peer without them is just not sent to.
        FabricNetwork.register(modId, messages, isClient());
    }

    @Override
    public CompoundTag persistentData(Entity entity) { return ((PersistentDataHolder) entity).ragdollified$persistentData(); }
}
