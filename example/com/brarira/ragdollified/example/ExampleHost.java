package com.brarira.ragdollified.example;

import com.brarira.ragdollified.PhysicsHooks;
import com.brarira.ragdollified.fabric.RagdollifiedFabric;
import com.brarira.ragdollified.fabric.RagdollifiedFabricClient;
import com.brarira.ragdollified.fabric.RagdollifiedFabricEvents;
import com.brarira.ragdollified.forge.RagdollifiedForge;
import com.brarira.ragdollified.physics.Ragdoll;
import com.brarira.ragdollified.physics.Ragdolls;
import com.brarira.ragdollified.server.RagdollWorldPushes;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.brigadier.CommandDispatcher;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLevelEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ServerExplosion;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.javafmlmod.FMLModContainer;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * The host's part, as the game and its loader play it: a stand-in world (a stone floor, a player, a zombie), the mod
 * started through one loader's entry classes and events, and a short scene that prints what the mod did.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ExampleHost {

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

    /** Builds the world and starts the mod as the named loader does, its config files under {@code gameDir}. */
    public ExampleHost(String loader, Path gameDir) throws Exception {
        forge = loader.equals("forge");
        for (int i = 0; i < 2178; i++) (i < 1089 ? level : clientLevel).setBlock(new BlockPos(i % 33 - 16, 63, i % 1089 / 33 - 16), Blocks.STONE, 3);
        player.setPos(0, 64, 0);
        zombie.setPos(3, 64, 0);
        level.addFreshEntity(player);
        level.addFreshEntity(zombie);
        server.getPlayerList().getPlayers().add(player);
        for (EntityType<?> type : List.of(EntityType.ZOMBIE, EntityType.PLAYER)) {
            client.getEntityRenderDispatcher().renderers.put(type, new LivingEntityRenderer<>(
                    new HumanoidModel<>(HumanoidModel.createBodyLayer()), new ResourceLocation("textures/entity/" + type.toString().substring(10) + ".png")));
        }
        if (forge) {
            FMLPaths.gameDir = gameDir;
            ModList.get().add(new FMLModContainer("ragdollified")).load(RagdollifiedForge.class);
            ServerLifecycleHooks.setServer(server);
            post(new RegisterCommandsEvent(commands));
            post(new RegisterClientCommandsEvent(clientCommands));
        } else {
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

    private static boolean post(Event event) {
        return MinecraftForge.EVENT_BUS.post(event);
    }

    /** The one client joins with the mod: each end learns the other's channels; the client gets a level and player. */
    public void join() {
        Connection toServer = new Connection();
        player.connection.connection.local = true;
        player.connection.connection.remoteChannels.addAll(forge ? NetworkRegistry.channelNames() : ClientPlayNetworking.RECEIVERS.keySet());
        toServer.remoteChannels.addAll(forge ? NetworkRegistry.channelNames() : ServerPlayNetworking.RECEIVERS.keySet());
        client.connection = new ClientPacketListener(toServer);
        client.level = clientLevel;
        client.player = new LocalPlayer(client.level);
        for (LivingEntity copy : List.of(client.player, clientZombie)) {
            copy.setId((copy == clientZombie ? zombie : player).getId());
            copy.setPos(copy == clientZombie ? 3 : 0, 64, 0);
            client.level.addFreshEntity(copy);
        }
        clientZombie.items.put(EquipmentSlot.HEAD, new ItemStack(Items.IRON_HELMET));
        if (forge) {
            post(new PlayerEvent.PlayerLoggedInEvent(player));
        } else {
            ClientLevelEvents.AFTER_CLIENT_LEVEL_CHANGE.invoker().accept(client, client.level);
            ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.connection, null, server);
        }
    }

    /** One game tick: the server's (its level, its players), then the client's. */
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

    /** A hit on the server, then death there and on the client, as the game reports damage and die() on each side. */
    public void kill(LivingEntity onServer, LivingEntity onClient, DamageSource source, float damage) {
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
            // What ServerExplosionMixin runs before the blast hurts entities.
            RagdollWorldPushes.onDetonate(level, explosion);
            PhysicsHooks.onExplosionDetonate(level, explosion);
            RagdollifiedFabricEvents.EXPLOSION_DETONATE.invoker().onDetonate(level, explosion);
        }
    }

    /** A frame: the zombie drawn while alive (Forge captures its pose), then the level pass, seen from the player's eyes. */
    public void frame(float partialTick) {
        client.partialTick = partialTick;
        client.gameRenderer.getMainCamera().position = client.player.getEyePosition();
        LivingEntityRenderer renderer = (LivingEntityRenderer) client.getEntityRenderDispatcher().getRenderer(clientZombie);
        if (forge && !clientZombie.isDeadOrDying()) {
            post(new RenderLivingEvent.Pre<>(clientZombie, renderer, pose));
            post(new RenderLivingEvent.Post<>(clientZombie, renderer, pose));
        }
        if (forge) post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_ENTITIES, pose, client.gameRenderer.getMainCamera(), partialTick));
        else LevelRenderEvents.COLLECT_SUBMITS.invoker().accept(new LevelRenderContext(pose, null, null));
    }

    /** Runs a server command with the given permission level, or a client command; returns the feedback. */
    public String command(String line, int permission, boolean onClient) throws Exception {
        List<Component> feedback = new ArrayList<>();
        Vec3 at = client.player.position();
        if (!onClient) commands.execute(line, new CommandSourceStack(at, permission, feedback::add));
        else clientCommands.execute(line, forge ? new CommandSourceStack(at, 0, feedback::add) : new FabricClientCommandSource(at, feedback::add));
        return feedback.toString();
    }

    /** Whether the game lets the player use an item: Forge's event not cancelled, or Fabric's callback not FAIL. */
    public boolean mayUse() {
        return forge ? !post(new PlayerInteractEvent.RightClickItem(player))
                : UseItemCallback.EVENT.invoker().interact(player, level, null) != InteractionResult.FAIL;
    }

    private static String describe(Ragdoll ragdoll) {
        double lowest = ragdoll.bodies.stream().mapToDouble(body -> ragdoll.bounds(body).minY + 0.05).min().orElse(0);
        return String.format("%d bodies, root at %s, lowest point y=%.2f", ragdoll.bodies.size(), ragdoll.position(), lowest);
    }

    public static void main(String[] args) throws Exception {
        ExampleHost host = new ExampleHost(args.length > 0 ? args[0] : "forge", Files.createTempDirectory("ragdollified"));
        System.out.println("[" + (host.forge ? "forge" : "fabric") + "] mod started; the player joins");
        host.join();
        host.frame(0);
        host.kill(host.zombie, host.clientZombie, new DamageSource(host.player, host.player, null), 6);
        Ragdoll ragdoll = Ragdolls.byEntityId(host.zombie.getId());
        System.out.println("zombie hit by the player and killed: ragdoll of " + describe(ragdoll));
        for (int i = 0; i < 60; i++) host.tick();
        System.out.println("60 ticks later, on the floor (top y=64.00): " + describe(ragdoll));
        Vec3 before = ragdoll.position();
        host.explode(new Vec3(5, 64, 1), 4);
        host.tick();
        System.out.printf("TNT at (5, 64, 1): the ragdoll moved %.2f blocks in one tick%n", ragdoll.position().distanceTo(before));
        for (int i = 0; i < 60; i++) host.tick();
        host.frame(0.5F);
        System.out.println("a frame drew, per render type: " + host.client.renderBuffers().bufferSource().counts());
        System.out.println("/physicsinfo: " + host.command("physicsinfo", 0, true));
        System.out.println("/ragdollified reload: " + host.command("ragdollified reload", 2, false));
        host.kill(host.player, host.client.player, new DamageSource(host.zombie, host.zombie, null), 20);
        host.tick();
        System.out.println("the player died: may use items " + host.mayUse() + "; own ragdoll of " + describe(Ragdolls.byEntityId(host.player.getId())));
        if (host.forge) {
            ViewportEvent.ComputeCameraAngles angles = new ViewportEvent.ComputeCameraAngles(host.client.gameRenderer.getMainCamera(), 0, 0, 0, 0);
            post(angles);
            System.out.printf("camera from the ragdoll's head: yaw %.1f, pitch %.1f, roll %.1f%n", angles.getYaw(), angles.getPitch(), angles.getRoll());
        }
    }
}
