package com.brarira.ragdollified.fabric;

import static org.junit.jupiter.api.Assertions.*;

import com.brarira.ragdollified.example.ExampleHost;
import com.brarira.ragdollified.network.ModNetwork;
import com.brarira.ragdollified.physics.*;
import com.brarira.ragdollified.platform.Platform;
import java.nio.file.*;
import java.util.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLevelEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.player.*;
import static net.minecraft.world.InteractionResult.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The mod as Fabric loads it: each job through Fabric's callbacks and the hooks the mixins call. */
class FabricTest {

    record Ping(int n) {}

    @Test
    void jobsThroughFabricCallbacks(@TempDir Path dir) throws Exception {
        ExampleHost host = new ExampleHost("fabric", dir);
        List<Object> heard = new ArrayList<>();
        Platform.get().registerMessages("other", "1", true, List.of(new ModNetwork.Message<>("ping", Ping.class, ModNetwork.Direction.TO_SERVER,
                (ping, buf) -> buf.writeVarInt(ping.n()), buf -> new Ping(buf.readVarInt()), (ping, context) -> heard.add(context.player()))));
        var sync = new ResourceLocation("ragdollified:gameplay_config_sync");
        var receiver = ClientPlayNetworking.RECEIVERS.put(sync, (client, handler, buf, sender) -> heard.add(sync));
        host.join();
        ClientPlayNetworking.RECEIVERS.put(sync, receiver);
        assertFalse(Platform.get().hasChannel(host.player, "other"), "it has no clientbound message");
        assertTrue(Platform.get().serverHasChannel("other"));
        Platform.get().sendToServer(new Ping(7));
        assertEquals(List.of(sync, host.player), heard, "config sent at join; ping from the player");

        heard.clear();
        RagdollifiedFabricEvents.LIVING_DAMAGE.register((entity, source, incoming, damage) -> heard.add(incoming + "/" + damage));
        RagdollifiedFabricEvents.LIVING_DEATH.register((entity, source) -> heard.add(Ragdoll.byEntityId(entity.getId()) != null));
        var hit = new DamageSource(host.player, host.player, null);
        RagdollifiedFabric.onDamage(host.zombie, hit, 8, 5);
        host.clientZombie.health = 0;
        RagdollifiedFabric.onDeath(host.clientZombie, hit);
        assertEquals(List.of("8.0/5.0", true), heard, "listeners after the mod's hooks");
        host.tick();
        assertEquals(1, Ragdoll.byEntityId(host.zombie.getId()).age());

        for (var expected : List.of(PASS, FAIL)) {
            host.player.health = expected == PASS ? 1 : 0;
            assertEquals(List.of(expected, expected), List.of(UseItemCallback.EVENT.invoker().interact(host.player, null, null),
                    AttackEntityCallback.EVENT.invoker().interact(host.player, null, null, null, null)));
        }
        host.frame(0);
        assertTrue(host.client.renderBuffers().bufferSource().counts().toString().contains("zombie.png]=168"));
        assertTrue(host.command("physicsinfo", 0, true).startsWith("[Ragdolls: 1, bodies: 6"));
        host.client.level = new ClientLevel();
        ClientLevelEvents.AFTER_CLIENT_LEVEL_CHANGE.invoker().accept(host.client, host.client.level);
        assertTrue(Ragdoll.all().isEmpty(), "the old level's ragdolls go with it");
        ServerLifecycleEvents.SERVER_STOPPED.invoker().accept(host.server);
        assertNull(Platform.get().currentServer());
    }
}
