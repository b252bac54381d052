/*
 * Wires the mod's client side into Forge: it installs loader hooks, then subscribes handlers from
 * the client package to Forge mod-bus and game-bus events. Each Forge event is wrapped in a small
 * record that implements a ClientEvents interface, so the handlers only ever see those interfaces
 * and not Forge event types. Camera-angle events pass through three listeners in a fixed priority
 * order, and level rendering only acts on one stage. Static helpers report whether the connected
 * server registered a given network channel.
 */
package com.brarira.ragdollified.forge;

import com.mojang.blaze3d.vertex.PoseStack;
import com.brarira.ragdollified.Ragdollified;
import com.brarira.ragdollified.client.ArmorTextureResolver;
import com.brarira.ragdollified.client.ClientDeathHandler;
import com.brarira.ragdollified.client.ClientEvents;
import com.brarira.ragdollified.client.ClientLoaderHooks;
import com.brarira.ragdollified.client.ClientModelSnapshots;
import com.brarira.ragdollified.client.ClientRagdollCamera;
import com.brarira.ragdollified.client.ClientRagdollRenderer;
import com.brarira.ragdollified.client.ClientTickHandler;
import com.brarira.ragdollified.client.EntityRenderCaptureHandler;
import com.brarira.ragdollified.client.MobPoseCaptureHandler;
import com.brarira.ragdollified.client.RagdollClickHandler;
import com.brarira.ragdollified.client.RagdollDebugRenderer;
import com.brarira.ragdollified.client.RagdollHitTracker;
import com.brarira.ragdollified.client.RagdollProjectileImpulseHandler;
import com.brarira.ragdollified.client.command.PhysicsInfoCommand;

import javax.annotation.Nullable;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.network.simple.SimpleChannel;

final class RagdollifiedForgeClient {

	private RagdollifiedForgeClient() {
	}

	static void init(IEventBus modBus) {
		// Installed before any listener is added, so the hooks are already in place by the time
		// any handler registered below can run.
		ClientLoaderHooks.install(new ForgeHooks());

		// enqueueWork defers clientSetup onto the main thread instead of running it during
		// parallel mod setup.
		modBus.addListener((FMLClientSetupEvent event) -> event.enqueueWork(Ragdollified::clientSetup));
		modBus.addListener((RegisterClientReloadListenersEvent event) -> {
			event.registerReloadListener(ArmorTextureResolver.RELOAD_LISTENER);
			event.registerReloadListener(ClientModelSnapshots.RELOAD_LISTENER);
		});

		IEventBus bus = MinecraftForge.EVENT_BUS;
		bus.addListener((LivingDeathEvent event) -> ClientDeathHandler.onLivingDeath(event.getEntity(), event.getSource()));
		// Forge runs higher priorities first, so for each camera event the ragdoll camera writes
		// its angles first (HIGHEST), then the ClientEvents listeners run (NORMAL), and
		// onFinalizeCameraAngles runs last (LOWEST) after every normal-priority listener. A fresh
		// Angles is made per listener, but all of them write through to the same event.
		bus.addListener(EventPriority.HIGHEST, (ViewportEvent.ComputeCameraAngles event) -> ClientRagdollCamera.onComputeCameraAngles(new Angles(event)));
		bus.addListener((ViewportEvent.ComputeCameraAngles event) -> ClientEvents.fireCameraAngles(new Angles(event)));
		bus.addListener(EventPriority.LOWEST, (ViewportEvent.ComputeCameraAngles event) -> ClientRagdollCamera.onFinalizeCameraAngles(new Angles(event)));
		bus.addListener((RenderLevelStageEvent event) -> {
			// RenderLevelStageEvent fires once for each render stage in a frame; without this
			// filter the ragdolls and debug shapes would be drawn several times per frame.
			if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_ENTITIES) {
				return;
			}
			// One Geometry wrapper is shared by the three consumers below, which run in this
			// order.
			Geometry geometry = new Geometry(event);
			ClientRagdollRenderer.onRenderLevel(geometry);
			RagdollDebugRenderer.onRenderLevelStage(geometry);
			ClientEvents.fireLevelGeometry(geometry);
		});
		bus.addListener((RenderLivingEvent.Pre<?, ?> event) -> {
			// A single wrapper serves both capture handlers for the Pre event. The matching Post
			// listener below builds a new wrapper, and MobPoseCaptureHandler takes no argument
			// there.
			LivingRender render = new LivingRender(event);
			EntityRenderCaptureHandler.onRenderLivingPre(render);
			MobPoseCaptureHandler.onRenderLivingPre(render);
		});
		bus.addListener((RenderLivingEvent.Post<?, ?> event) -> {
			EntityRenderCaptureHandler.onRenderLivingPost(new LivingRender(event));
			MobPoseCaptureHandler.onRenderLivingPost();
		});
		bus.addListener((InputEvent.MouseButton.Pre event) -> RagdollClickHandler.onMouseClick(event.getButton(), event.getAction()));
		bus.addListener((TickEvent.ClientTickEvent event) -> {
			// ClientTickEvent fires in both START and END phases, so without this check the three
			// handlers would run twice per tick.
			if (event.phase != TickEvent.Phase.END) {
				return;
			}
			ClientTickHandler.onClientTick();
			RagdollProjectileImpulseHandler.onClientTick();
			Ragdollified.onClientTick();
		});
		bus.addListener((EntityJoinLevelEvent event) -> RagdollProjectileImpulseHandler.onEntityJoin(event.getEntity()));
		bus.addListener((LevelEvent.Unload event) -> ClientTickHandler.onWorldUnload(event.getLevel()));
		bus.addListener((ClientPlayerNetworkEvent.LoggingOut event) -> ClientTickHandler.onLogout());
		// Adapts the command to the vanilla source: the position comes from the command source,
		// and replies go through sendSuccess with a supplier and logging turned off.
		bus.addListener((RegisterClientCommandsEvent event) -> PhysicsInfoCommand.register(event.getDispatcher(), CommandSourceStack::getPosition, (source, message) -> source.sendSuccess(() -> message, false)));

		// Hooked only when TACZ is present, resolved by class name.
		RagdollifiedForge.addOptional(bus, "tacz", "com.tacz.guns.api.event.common.EntityHurtByGunEvent$Post", EventPriority.NORMAL, RagdollHitTracker::onTaczHurt);
	}

	/**
	 * Treats the presence of the Forge network channel as proof that the server runs the mod.
	 */
	static boolean serverHasMod() {
		return serverHasChannel(ForgeNetwork.CHANNEL);
	}

	static boolean serverHasChannel(SimpleChannel channel) {
		ClientPacketListener connection = Minecraft.getInstance().getConnection();
		// The connection is null when there is no server connection, for example on the title
		// screen, and in that case this returns false without checking the channel.
		return connection != null && channel.isRemotePresent(connection.getConnection());
	}

	private static final class ForgeHooks implements ClientLoaderHooks {

		@Override
		public double entityReach(Player player) {
			AttributeInstance attribute = player.getAttribute(ForgeMod.ENTITY_REACH.get());
			// Falls back to 3.0 blocks when the player has no entity-reach attribute instance.
			return attribute != null ? attribute.getValue() : 3.0D;
		}

		@Override
		public String armorTexture(Entity wearer, ItemStack stack, String path, EquipmentSlot slot, @Nullable String type) {
			// Forge resolves the armor texture path here, so item-specific texture overrides are
			// honored.
			return ForgeHooksClient.getArmorTexture(wearer, stack, path, slot, type);
		}

		@Override
		public HumanoidModel<?> armorModel(LivingEntity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> base) {
			// IClientItemExtensions lets an item supply its own armor model. The base model is
			// passed in for the item to return or replace.
			return IClientItemExtensions.of(stack).getHumanoidArmorModel(entity, stack, slot, base);
		}
	}

	/**
	 * Forwards entity, renderer and pose stack from either a Pre or a Post living-render event,
	 * because both are subtypes of RenderLivingEvent.
	 */
	private record LivingRender(RenderLivingEvent<?, ?> event) implements ClientEvents.LivingRender {

		@Override
		public LivingEntity getEntity() {
			return event.getEntity();
		}

		@Override
		public LivingEntityRenderer<?, ?> getRenderer() {
			return event.getRenderer();
		}

		@Override
		public PoseStack getPoseStack() {
			return event.getPoseStack();
		}
	}

	/**
	 * Read-only view of the frame's pose stack, camera and partial tick for the AFTER_ENTITIES
	 * stage.
	 */
	private record Geometry(RenderLevelStageEvent event) implements ClientEvents.LevelGeometry {

		@Override
		public PoseStack getPoseStack() {
			return event.getPoseStack();
		}

		@Override
		public Camera getCamera() {
			return event.getCamera();
		}

		@Override
		public float getPartialTick() {
			return event.getPartialTick();
		}
	}

	/**
	 * The setters change the event itself, so a yaw set at HIGHEST priority is what the NORMAL and
	 * LOWEST listeners read back through the getters.
	 */
	private record Angles(ViewportEvent.ComputeCameraAngles event) implements ClientEvents.CameraAngles {

		@Override
		public Camera getCamera() {
			return event.getCamera();
		}

		@Override
		public double getPartialTick() {
			// Widens nothing. It returns the partial tick as a double because the CameraAngles
			// interface declares double, unlike the float in Geometry.
			return event.getPartialTick();
		}

		@Override
		public float getYaw() {
			return event.getYaw();
		}

		@Override
		public float getPitch() {
			return event.getPitch();
		}

		@Override
		public float getRoll() {
			return event.getRoll();
		}

		@Override
		public void setYaw(float yaw) {
			event.setYaw(yaw);
		}

		@Override
		public void setPitch(float pitch) {
			event.setPitch(pitch);
		}

		@Override
		public void setRoll(float roll) {
			event.setRoll(roll);
		}
	}
}
