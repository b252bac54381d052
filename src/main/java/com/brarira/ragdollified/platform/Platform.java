package com.brarira.ragdollified.platform;

import com.brarira.ragdollified.config.ConfigSpec;
import com.brarira.ragdollified.network.ModNetwork;

import java.nio.file.Path;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/**
 * What common code needs from the mod loader: environment, config binding, networking and entity data. Each loader's
 * entry point installs its own before {@code Ragdollified.init()}.
 */
public interface Platform {

    boolean isModLoaded(String modId);

    boolean isClient();

    Path configDir();

    /** Binds the spec to {@code fileName} in the config dir; false when the loader cannot. */
    boolean bindConfig(ConfigSpec spec, String modId, String fileName, boolean client);

    @Nullable
    MinecraftServer currentServer();

    void sendToPlayer(ServerPlayer player, Object message);

    void sendToPlayersNear(ServerLevel level, double x, double y, double z, double radius, Object message);

    /** True when the player's client has this mod's channel. */
    boolean hasMod(ServerPlayer player);

    void sendToServer(Object message);

    boolean serverHasMod();

    void sendToAllPlayers(Object message);

    void sendToTrackingAndSelf(Entity entity, Object message);

    /** Registers a mod's messages; both sides must register the same list in the same order. */
    void registerMessages(String modId, String protocolVersion, boolean optional, List<ModNetwork.Message<?>> messages);

    boolean hasChannel(ServerPlayer player, String modId);

    boolean serverHasChannel(String modId);

    /** Data kept with the entity across saves. */
    CompoundTag persistentData(Entity entity);

    static Platform get() {
        Platform platform = Holder.instance;
        if (platform == null) throw new IllegalStateException("No platform installed; the loader's entry point installs it");
        return platform;
    }

    static void install(Platform platform) {
        Holder.instance = platform;
    }

    /** Holds the installed platform; volatile so other threads see the loader's install. */
    final class Holder {
        private Holder() {}

        private static volatile Platform instance;
    }
}
