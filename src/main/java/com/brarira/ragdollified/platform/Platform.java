package com.brarira.ragdollified.platform;

import com.brarira.ragdollified.config.*;
import com.brarira.ragdollified.network.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;

/** What common code needs from the mod loader; its entry point installs one before {@code Ragdollified.init()}. */
public interface Platform {

    boolean isModLoaded(String modId);
    boolean isClient();
    Path configDir();

    /** Binds the spec to a file in the config dir; false when it cannot. */
    boolean bindConfig(ConfigSpec spec, String modId, String fileName, boolean client);
    MinecraftServer currentServer();
    void sendToPlayer(ServerPlayer player, Object message);
    void sendToPlayersNear(ServerLevel level, double x, double y, double z, double radius, Object message);
    boolean hasMod(ServerPlayer player);
    void sendToServer(Object message);
    boolean serverHasMod();
    void sendToAllPlayers(Object message);
    void sendToTrackingAndSelf(Entity entity, Object message);

    /** Both sides register the same list, in the same order. */
    void registerMessages(String modId, String protocolVersion, boolean optional, List<ModNetwork.Message<?>> messages);
    boolean hasChannel(ServerPlayer player, String modId);
    boolean serverHasChannel(String modId);
    CompoundTag persistentData(Entity entity);

    /**
     * Null until install has run.
     */
    static Platform get() {
        return Holder.instance;
    }

    /**
     * A later install replaces the earlier one.
     */
    static void install(Platform platform) { Holder.instance = platform; }

    /**
     * Interface fields are always final, so the settable instance lives in this nested class;
     * volatile lets a platform installed on one thread be seen by others.
     */
    final class Holder {
        private Holder() {}
        private static volatile Platform instance;
    }
}
