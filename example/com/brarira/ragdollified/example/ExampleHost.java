/*
 * Builds a small server world and client world in memory, starts the mod through Forge's event bus
 * or Fabric's entry points, and then drives it with the calls each loader would make: joining,
 * ticks, hits and deaths, an explosion, frames and commands. All methods share the public fields
 * that the constructor fills, so the constructor runs first. join must run before frame, which
 * reads the client player. main plays one scene through these steps and prints each result.
 */
package com.brarira.ragdollified.example;

import com.brarira.ragdollified.*;
import com.brarira.ragdollified.fabric.*;
import com.brarira.ragdollified.forge.*;
import com.brarira.ragdollified.physics.*;
import com.brarira.ragdollified.server.*;
import com.mojang.blaze3d.vertex.*;
import com.mojang.brigadier.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.fabricmc.fabric.api.client.command.v2.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.*;
import net.fabricmc.fabric.api.client.networking.v1.*;
import net.fabricmc.fabric.api.client.rendering.v1.level.*;
import net.fabricmc.fabric.api.command.v2.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.*;
import net.fabricmc.fabric.api.networking.v1.*;
import net.fabricmc.loader.api.*;
import net.minecraft.client.*;
import net.minecraft.client.model.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.fml.loading.*;
import net.minecraftforge.network.*;
import net.minecraftforge.server.*;

/** The host's part: a stand-in world, the mod started through one loader, and a scene that prints what the mod did. */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ExampleHost {

    // True only for the exact name forge; any other name takes the Fabric path in every method.
    public final boolean forge;
    public final Minecraft client = Minecraft.getInstance();
    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level = new ServerLevel();
    public final ClientLevel clientLevel = new ClientLevel();
    public final ServerPlayer player = new ServerPlayer(level, new Connection());
    public final Zombie zombie = EntityType.ZOMBIE.create(level);
    public final Zombie clientZombie = EntityType.ZOMBIE.create(null);
    public final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
    public final CommandDispatcher clientCommands = new CommandDispatcher<>();
    public final PoseStack pose = new PoseStack();

    /** Builds the world and starts the mod as the named loader does. */
    public ExampleHost(String loader, Path gameDir) throws Exception {
        forge = loader.equals("forge");
        // The 2178 steps fill two 33 by 33 floors: the first 1089 go to the server level and the
        // rest to the client level. x is i % 33 - 16 and z is (i % 1089) / 33 - 16, so both run
        // from -16 to 16. For example, i = 1090 puts stone at (-15, 63, -16) in the client level.
        // The floor's top face is at y 64, where the player and the zombie stand.
        for (int i = 0; i < 2178; i++) (i < 1089 ? level : clientLevel).setBlock(new BlockPos(i % 33 - 16, 63, i % 1089 / 33 - 16), Blocks.STONE, 3);
        player.setPos(0, 64, 0);
        zombie.setPos(3, 64, 0);
        level.addFreshEntity(player);
        level.addFreshEntity(zombie);
        server.getPlayerList().getPlayers().add(player);
        // Both types get a LivingEntityRenderer with a humanoid model, so ClientModelSnapshots
        // finds named parts for the zombie and for the player.
        for (EntityType<?> type : List.of(EntityType.ZOMBIE, EntityType.PLAYER)) {
            client.getEntityRenderDispatcher().renderers.put(type, new LivingEntityRenderer<>(
                    new HumanoidModel<>(HumanoidModel.createBodyLayer()), new ResourceLocation("textures/entity/" + type.toString().substring(10) + ".png")));
        }
        // On Forge, the game directory is set before the mod container loads, and the server is
        // registered before the command events are posted.
        if (forge) {
            FMLPaths.gameDir = gameDir;
            ModList.get().add(new FMLModContainer("ragdollified")).load(RagdollifiedForge.class);
            ServerLifecycleHooks.setServer(server);
            post(new RegisterCommandsEvent(commands));
            post(new RegisterClientCommandsEvent(clientCommands));
        } else {
            // On Fabric, the config directory is set before both initialisers run, and
            // singleplayerServer is assigned before SERVER_STARTING fires. The command callbacks
            // get null for their other arguments.
            FabricLoader.getInstance().configDir = gameDir.resolve("config");
            new RagdollifiedFabric().onInitialize();
            new RagdollifiedFabricClient().onInitializeClient();
            ClientLifecycleEvents.CLIENT_STARTED.invoker().accept(client);
            client.singleplayerServer = server;
            ServerLifecycleEvents.SERVER_STARTING.invoker().accept(server);
            CommandRegistrationCallback.EVENT.invoker().register(commands, null, null);
            ClientCommandRegistrationCallback.EVENT.invoker().register(clientCommands, null);
        }
    }

    private static boolean post(Event event) { return MinecraftForge.EVENT_BUS.post(event); }

    /** The client joins; each end learns the other's channels. */
    public void join() {
        client.connection = new ClientPacketListener(new Connection());
        player.connection.connection.local = true;
        // Each end is told the other's channels. On Forge both ends get NetworkRegistry's names.
        // On Fabric the server learns the client's receivers and the client learns the server's.
        player.connection.connection.remoteChannels.addAll(forge ? NetworkRegistry.channelNames() : ClientPlayNetworking.RECEIVERS.keySet());
        client.connection.getConnection().remoteChannels.addAll(forge ? NetworkRegistry.channelNames() : ServerPlayNetworking.RECEIVERS.keySet());
        client.level = clientLevel;
        client.player = new LocalPlayer(client.level);
        // The client copies take the server entities' ids, so a lookup by id, such as
        // Ragdoll.byEntityId or a sync message's entityId, finds the matching entity on either
        // side. The zombie copy stands at x 3, like the server zombie.
        for (LivingEntity copy : List.of(client.player, clientZombie)) {
            copy.setId((copy == clientZombie ? zombie : player).getId());
            copy.setPos(copy == clientZombie ? 3 : 0, 64, 0);
            client.level.addFreshEntity(copy);
        }
        // Only the client zombie wears a helmet. ClientDeathHandler.spawn copies armour from the
        // entity it is given, so a ragdoll built from this copy wears an iron helmet.
        clientZombie.items.put(EquipmentSlot.HEAD, new ItemStack(Items.IRON_HELMET));
        if (forge) {
            post(new PlayerEvent.PlayerLoggedInEvent(player));
        } else {
            ClientLevelEvents.AFTER_CLIENT_LEVEL_CHANGE.invoker().accept(client, client.level);
            ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.connection, null, server);
        }
    }

    // One game tick: the server time advances, then the end-phase hooks run, server first and
    // client last. Only Forge also posts a player tick.
    public void tick() {
        level.gameTime++;
        if (forge) {
            post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, server));
            post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
            post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        } else {
            ServerTickEvents.END_SERVER_TICK.invoker().accept(server);
            ClientTickEvents.END_CLIENT_TICK.invoker().accept(client);
        }
    }

    /** A hit on the server, then death on each side. */
    public void kill(LivingEntity onServer, LivingEntity onClient, DamageSource source, float damage) {
        // Only the server entity is hurt, so the hit impulse is recorded on the server alone. Each
        // side's entity then gets health 0 before its death hook, so isDeadOrDying already holds
        // inside the hooks, and die runs after them.
        if (forge) post(new LivingHurtEvent(onServer, source, damage));
        else RagdollifiedFabric.onDamage(onServer, source, damage, damage);
        for (LivingEntity entity : List.of(onServer, onClient)) {
            entity.health = 0;
            if (forge) post(new LivingDeathEvent(entity, source));
            else RagdollifiedFabric.onDeath(entity, source);
            entity.die(source);
        }
    }

    public void explode(Vec3 center, float radius) {
        ServerExplosion explosion = new ServerExplosion(level, center, radius);
        if (forge) {
            post(new ExplosionEvent.Detonate(level, explosion));
        } else {
            // As ServerExplosionMixin does.
            RagdollWorldPushes.onDetonate(level, explosion);
            PhysicsHooks.onExplosionDetonate(level, explosion);
            RagdollifiedFabricEvents.EXPLOSION_DETONATE.invoker().onDetonate(level, explosion);
        }
    }

    /** A frame: the live zombie (its pose captured), then the level pass. */
    public void frame(float partialTick) {
        // The partial tick and the camera position at the client player's eye are set before the
        // render hooks run. This needs join to have set client.player.
        client.partialTick = partialTick;
        client.gameRenderer.getMainCamera().position = client.player.getEyePosition();
        LivingEntityRenderer renderer = (LivingEntityRenderer) client.getEntityRenderDispatcher().getRenderer(clientZombie);
        // Pre and Post are posted only on Forge and only while the client zombie is alive. main's
        // frame(0) comes before kill, so they run while the zombie still stands.
        if (forge && !clientZombie.isDeadOrDying()) {
            post(new RenderLivingEvent.Pre<>(clientZombie, renderer, pose));
            post(new RenderLivingEvent.Post<>(clientZombie, renderer, pose));
        }
        if (forge) post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_ENTITIES, pose, client.gameRenderer.getMainCamera(), partialTick));
        else LevelRenderEvents.COLLECT_SUBMITS.invoker().accept(new LevelRenderContext(pose, null, null));
    }

    // Runs the line on the server dispatcher with the given permission, or on the client
    // dispatcher. There, Forge gets a permission-0 stack and Fabric gets its client source. All
    // feedback is gathered and returned as the list's text, and a parse or execution error
    // propagates to the caller.
    public String command(String line, int permission, boolean onClient) throws Exception {
        List<Component> feedback = new ArrayList<>();
        Vec3 at = player.position();
        if (!onClient) commands.execute(line, new CommandSourceStack(at, permission, feedback::add));
        else clientCommands.execute(line, forge ? new CommandSourceStack(at, 0, feedback::add) : new FabricClientCommandSource(at, feedback::add));
        return feedback.toString();
    }

    // Prints the body count, the root position and the lowest body bottom plus 0.05. For example,
    // a bottom at 63.95 prints 64.00; with no bodies the minimum falls back to 0.
    private static String describe(Ragdoll ragdoll) {
        return ragdoll.bodies.size() + " bodies, root at " + ragdoll.position() + ", lowest point y="
                + String.format("%.2f", ragdoll.bodies.stream().mapToDouble(body -> ragdoll.bounds(body).minY + 0.05).min().orElse(0));
    }

    public static void main(String[] args) throws Exception {
        ExampleHost host = new ExampleHost(args.length > 0 ? args[0] : "forge", Files.createTempDirectory("ragdollified"));
        PrintStream out = System.out;
        out.println("[" + (host.forge ? "forge" : "fabric") + "] mod started; the player joins");
        host.join();
        host.frame(0);
        host.kill(host.zombie, host.clientZombie, new DamageSource(host.player, host.player, null), 6);
        // The ragdoll is looked up by the server zombie's id, which its client copy shares.
        Ragdoll ragdoll = Ragdoll.byEntityId(host.zombie.getId());
        out.println("zombie hit by the player and killed: ragdoll of " + describe(ragdoll));
        for (int i = 0; i < 60; i++) host.tick();
        out.println("60 ticks later, on the floor (top y=64.00): " + describe(ragdoll));
        Vec3 before = ragdoll.position();
        // The blast has radius 4. From the zombie's start at (3, 64, 0) it is sqrt(5), about 2.24
        // blocks away, well inside the 8-block reach that PhysicsHooks uses.
        host.explode(new Vec3(5, 64, 1), 4);
        host.tick();
        out.printf("TNT at (5, 64, 1): the ragdoll moved %.2f blocks in one tick%n", ragdoll.position().distanceTo(before));
        for (int i = 0; i < 60; i++) host.tick();
        host.frame(0.5F);
        out.println("a frame drew, per render type: " + host.client.renderBuffers().bufferSource().counts());
        out.println("/physicsinfo: " + host.command("physicsinfo", 0, true));
        out.println("/ragdollified reload: " + host.command("ragdollified reload", 2, false));
        host.kill(host.player, host.client.player, new DamageSource(host.zombie, host.zombie, null), 20);
        host.tick();
        out.println("the player died: own ragdoll of " + describe(Ragdoll.byEntityId(host.player.getId())));
        // Only Forge posts the camera event here. With the local player dead, ClientRagdollCamera
        // can set the angles from the ragdoll's head.
        if (host.forge) {
            var angles = new ViewportEvent.ComputeCameraAngles(host.client.gameRenderer.getMainCamera(), 0, 0, 0, 0);
            post(angles);
            out.printf("camera from the ragdoll's head: yaw %.1f, pitch %.1f, roll %.1f%n", angles.getYaw(), angles.getPitch(), angles.getRoll());
        }
    }
}
