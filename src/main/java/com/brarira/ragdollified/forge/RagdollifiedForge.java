package com.brarira.ragdollified.forge;

import com.brarira.ragdollified.PhysicsHooks;
import com.brarira.ragdollified.RagdollSpawnState;
import com.brarira.ragdollified.Ragdollified;
import com.brarira.ragdollified.ServerRagdollHitTracker;
import com.brarira.ragdollified.api.PlayerControls;
import com.brarira.ragdollified.config.GameplayConfigSyncEvents;
import com.brarira.ragdollified.platform.Platform;
import com.brarira.ragdollified.server.RagdollWorldPushes;
import com.brarira.ragdollified.server.ServerRagdollSyncManager;

import java.util.function.Consumer;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

/** Forge entry point: installs the Forge {@link Platform}, registers the network channel, and forwards Forge events into
 * the common hooks. TACZ's event is bound only when that mod is loaded, so this jar works with or without it. */
@Mod("ragdollified")
public final class RagdollifiedForge {

    public RagdollifiedForge() {
        // The platform must be installed before init, because common code calls it during init.
        Platform.install(new ForgePlatform());
        Ragdollified.init();

        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Channel messages are registered during common setup.
        modBus.addListener((final FMLCommonSetupEvent event) -> event.enqueueWork(ForgeNetwork::registerCore));

        IEventBus bus = MinecraftForge.EVENT_BUS;
        // HIGHEST lets the death hook run before other mods act on the death.
        bus.addListener(EventPriority.HIGHEST,
            (final LivingDeathEvent event) -> PhysicsHooks.onLivingDeath(event.getEntity(), event.getSource()));
        // The world-push handler runs at normal priority, before the LOWEST physics handler for
        // the same explosion.
        bus.addListener((final ExplosionEvent.Detonate event) ->
            RagdollWorldPushes.onDetonate(event.getLevel(), event.getExplosion()));
        // LOWEST sees the affected-entity list after other mods have changed it.
        bus.addListener(EventPriority.LOWEST,
            (final ExplosionEvent.Detonate event) ->
                PhysicsHooks.onExplosionDetonate(event.getLevel(), event.getExplosion()));
        // Spawn state is updated before the HIGH hit tracker reads the same hurt event.
        bus.addListener(EventPriority.HIGHEST,
            (final LivingHurtEvent event) -> RagdollSpawnState.onLivingHurt(event.getEntity()));
        bus.addListener(EventPriority.HIGH,
            (final LivingHurtEvent event) ->
                ServerRagdollHitTracker.onLivingHurt(event.getEntity(), event.getSource(), event.getAmount()));
        // LOWEST reads the knockback after other mods have changed strength or direction.
        bus.addListener(EventPriority.LOWEST,
            (final LivingKnockBackEvent event) ->
                RagdollWorldPushes.onKnockback(event.getEntity(), event.getStrength(), event.getRatioX(), event.getRatioZ()));
        bus.addListener((final TickEvent.ServerTickEvent event) -> {
            // Both start and end phases fire; only the end phase is used, so logic runs once per
            // tick.
            if (event.phase != TickEvent.Phase.END) return;
            RagdollWorldPushes.onServerTick();
            Ragdollified.onServerTick(event.getServer());
        });
        // Static state is cleared so it does not carry into the next server in the same session.
        bus.addListener((final ServerStoppedEvent event) -> {
            RagdollWorldPushes.onServerStopped();
            PhysicsHooks.onServerStopped();
            ServerRagdollSyncManager.onServerStopped();
        });
        bus.addListener((final TickEvent.PlayerTickEvent event) -> {
            // Player tick fires for each side and phase; only the end phase is passed on.
            if (event.phase == TickEvent.Phase.END) ServerRagdollSyncManager.onPlayerTick(event.player);
        });
        bus.addListener((final PlayerEvent.PlayerLoggedOutEvent event) -> ServerRagdollSyncManager.onPlayerLogout(event.getEntity()));
        bus.addListener((final PlayerEvent.PlayerLoggedInEvent event) ->
            GameplayConfigSyncEvents.onPlayerLogin(event.getEntity()));
        // Cancel block, item and entity use while PlayerControls blocks it.
        bus.addListener(EventPriority.HIGHEST, (final PlayerInteractEvent.RightClickBlock event) -> {
            if (PlayerControls.blocksUse(event.getEntity())) event.setCanceled(true);
        });
        bus.addListener(EventPriority.HIGHEST, (final PlayerInteractEvent.RightClickItem event) -> {
            if (PlayerControls.blocksUse(event.getEntity())) event.setCanceled(true);
        });
        bus.addListener(EventPriority.HIGHEST, (final PlayerInteractEvent.EntityInteract event) -> {
            if (PlayerControls.blocksUse(event.getEntity())) event.setCanceled(true);
        });
        bus.addListener(EventPriority.HIGHEST, (final PlayerInteractEvent.EntityInteractSpecific event) -> {
            if (PlayerControls.blocksUse(event.getEntity())) event.setCanceled(true);
        });
        // Cancel attacks while PlayerControls blocks them.
        bus.addListener(EventPriority.HIGHEST, (final PlayerInteractEvent.LeftClickBlock event) -> {
            if (PlayerControls.blocksAttack(event.getEntity())) event.setCanceled(true);
        });
        bus.addListener(EventPriority.HIGHEST, (final AttackEntityEvent event) -> {
            if (PlayerControls.blocksAttack(event.getEntity())) event.setCanceled(true);
        });

        bus.addListener((final RegisterCommandsEvent event) ->
            Ragdollified.registerCommands(event.getDispatcher()));

        // Optional: only bound when TACZ is present, otherwise its event class never loads.
        addOptional(bus, "tacz", "com.tacz.guns.api.event.common.EntityHurtByGunEvent$Pre",
            EventPriority.HIGHEST, ServerRagdollHitTracker::onTaczHurtPre);

        // The client class is only loaded on the client, keeping this class safe on dedicated servers.
        if (FMLEnvironment.dist.isClient()) {
            // Takes the mod bus so the client can add its own listeners.
            RagdollifiedForgeClient.init(modBus);
        }
    }

    /** Subscribes {@code handler} to the named event only when {@code modId} is loaded, so an absent optional mod's event class is never loaded. */
    static void addOptional(IEventBus bus, String modId, String eventClass, EventPriority priority, Consumer<Object> handler) {
        if (!ModList.get().isLoaded(modId)) return;
        try {
            // asSubclass throws ClassCastException if the named class is not an Event; that is not
            // caught here.
            Class<? extends Event> type = Class.forName(eventClass).asSubclass(Event.class);
            addListener(bus, type, priority, handler);
            Ragdollified.LOGGER.debug("Registered optional {} listener for {}", modId, eventClass);
        } catch (ClassNotFoundException e) {
            // The class is absent despite the mod being loaded; the listener is simply skipped.
            Ragdollified.LOGGER.warn("{} is loaded, but its event class {} was not found", modId, eventClass, e);
        }
    }

    /** Binds a typed listener without a compile-time reference to the optional mod's event type. */
    private static <T extends Event> void addListener(IEventBus bus, Class<T> type, EventPriority priority,
                                                      Consumer<Object> handler) {
        // false means cancelled events are not delivered to the handler.
        bus.addListener(priority, false, type, event -> handler.accept(event));
    }
}
