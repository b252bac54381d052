/*
 * Gathers the loader-neutral startup, tick and command code. init binds the common config, plus
 * the client config on a client, and links config reloads to the gameplay sync. The tick calls
 * forward to the server and client hit trackers, and the command reloads both configs.
 */
package com.brarira.ragdollified;

import com.brarira.ragdollified.client.*;
import com.brarira.ragdollified.client.compat.*;
import com.brarira.ragdollified.config.*;
import com.brarira.ragdollified.platform.*;
import com.mojang.brigadier.*;
import net.minecraft.commands.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import org.slf4j.*;

/** Loader-neutral entry points that each loader's glue calls. */
public final class Ragdollified {

    public static final String MOD_ID = "ragdollified";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    private Ragdollified() {}

    /** Binds the configs (the client one on a client); the platform must be installed. */
    public static void init() {
        Platform platform = Platform.get();
        CommonConfig.SPEC.addListener(GameplayConfigSyncEvents::onCommonConfigReloaded);
        platform.bindConfig(CommonConfig.SPEC, MOD_ID, MOD_ID + "-common.toml", false);
        if (platform.isClient()) { platform.bindConfig(ClientConfig.SPEC, MOD_ID, MOD_ID + "-client.toml", true); }
    }

    public static void clientSetup() { LambentCompat.register(); }
    public static void onServerTick(MinecraftServer server) { ServerRagdollHitTracker.onServerTick(); }
    public static void onClientTick() { RagdollHitTracker.onClientTick(); }

    /** {@code /ragdollified reload}, for operators (permission level 2). */
    public static void registerCommands(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Only sources with permission level 2 or higher can use the command. reload reloads both
        // specs, including the client one, and tells the source; the true flag also reports it to
        // other operators. It returns 1 as the success count.
        dispatcher.register(Commands.literal(MOD_ID).requires(source -> source.hasPermission(2))
                .then(Commands.literal("reload").executes(context -> {
                    CommonConfig.SPEC.reload();
                    ClientConfig.SPEC.reload();
                    context.getSource().sendSuccess(() -> Component.literal("Ragdollified configs reloaded"), true);
                    return 1;
                })));
    }
}
