package com.brarira.ragdollified;

import com.brarira.ragdollified.client.RagdollHitTracker;
import com.brarira.ragdollified.client.compat.LambentCompat;
import com.brarira.ragdollified.config.ClientConfig;
import com.brarira.ragdollified.config.CommonConfig;
import com.brarira.ragdollified.config.GameplayConfigSyncEvents;
import com.brarira.ragdollified.platform.Platform;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Loader-neutral entry points that each loader's glue calls. */
public final class Ragdollified {

    public static final String MOD_ID = "ragdollified";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    private Ragdollified() {}

    /** Binds the configs; the client one only on a client. Needs the loader's platform installed. */
    public static void init() {
        Platform platform = Platform.get();
        // A reload of the common values is sent on to the players, who play by the server's values.
        CommonConfig.SPEC.addListener(GameplayConfigSyncEvents::onCommonConfigReloaded);
        platform.bindConfig(CommonConfig.SPEC, MOD_ID, MOD_ID + "-common.toml", false);
        if (platform.isClient()) {
            platform.bindConfig(ClientConfig.SPEC, MOD_ID, MOD_ID + "-client.toml", true);
        }
    }

    /** Runs once the client has started. */
    public static void clientSetup() {
        LambentCompat.register();
    }

    public static void onServerTick(MinecraftServer server) {
        ServerRagdollHitTracker.onServerTick();
    }

    public static void onClientTick() {
        RagdollHitTracker.onClientTick();
    }

    /** {@code /ragdollified reload}, for operators (permission level 2). */
    public static void registerCommands(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal(MOD_ID)
                .requires(source -> source.hasPermission(2))
                .then(Commands.literal("reload").executes(context -> {
                    CommonConfig.SPEC.reload();
                    ClientConfig.SPEC.reload();
                    context.getSource().sendSuccess(() -> Component.literal("Ragdollified configs reloaded"), true);
                    return 1;
                })));
    }
}
