/*
 * Drives the Fabric entry through an ExampleHost: joining with a third-party optional channel,
 * damage and death hooks with listeners on the mod's Fabric events, a knockback push, use and
 * attack callbacks, drawing, the physicsinfo command, a client level change and server stop. Each
 * block builds on the host's state from the one before, so the blocks run in this order and the
 * heard list is cleared between them.
 */
package com.brarira.ragdollified.fabric;

import static org.junit.jupiter.api.Assertions.*;

import com.brarira.ragdollified.example.*;
import com.brarira.ragdollified.network.*;
import com.brarira.ragdollified.physics.*;
import com.brarira.ragdollified.platform.*;
import com.brarira.ragdollified.server.*;
import java.nio.file.*;
import java.util.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.*;
import net.fabricmc.fabric.api.client.networking.v1.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.*;
import net.fabricmc.fabric.api.event.player.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.network.*;
import net.minecraft.resources.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.*;
import static net.minecraft.world.InteractionResult.*;

/** The mod as Fabric loads it: each job through Fabric's callbacks and the hooks the mixins call. */
class FabricTest {

    @Test
    void jobsThroughFabricCallbacks(@TempDir Path dir) throws Exception {
        ExampleHost host = new ExampleHost("fabric", dir);
        List<Object> heard = new ArrayList<>();
        Platform.get().registerMessages("other", "1", true, List.of(new ModNetwork.Message<>("n", Integer.class, ModNetwork.Direction.TO_SERVER,
                (n, buf) -> buf.writeVarInt(n), FriendlyByteBuf::readVarInt, (n, context) -> heard.add(context.player()))));
        var sync = new ResourceLocation("ragdollified:gameplay_config_sync");
        // Swaps in a receiver that records the gameplay config sync at join; put returns the mod's
        // own receiver, which is restored right after.
        var receiver = ClientPlayNetworking.RECEIVERS.put(sync, (client, handler, buf, sender) -> heard.add(sync));
        host.join();
        ClientPlayNetworking.RECEIVERS.put(sync, receiver);
        assertFalse(Platform.get().hasChannel(host.player, "other"));
        assertTrue(Platform.get().serverHasChannel("other"));
        Platform.get().sendToServer(7);
        // The config sync arrives during join, before the ping from sendToServer(7), whose handler
        // adds the sending player.
        assertEquals(List.of(sync, host.player), heard, "config sent at join; ping from the player");

        heard.clear();
        RagdollifiedFabricEvents.LIVING_DAMAGE.register((entity, source, incoming, damage) -> heard.add(incoming + "/" + damage));
        // Records whether the ragdoll already exists by the time death listeners run.
        RagdollifiedFabricEvents.LIVING_DEATH.register((entity, source) -> heard.add(Ragdoll.byEntityId(entity.getId()) != null));
        var hit = new DamageSource(host.player, host.player, null);
        RagdollifiedFabric.onDamage(host.zombie, hit, 8, 5);
        host.clientZombie.health = 0;
        RagdollifiedFabric.onDeath(host.clientZombie, hit);
        assertEquals(List.of("8.0/5.0", true), heard, "listeners after the mod's hooks");
        host.tick();
        Ragdoll ragdoll = Ragdoll.byEntityId(host.zombie.getId());
        Vec3 before = ragdoll.position();
        // xd = -1, zd = 0 pushes along +x; the push is only queued, so its effect shows after the
        // next tick.
        RagdollWorldPushes.onKnockback(host.zombie, 1, -1, 0);
        host.tick();
        // Two ticks since the death: one before the knockback and one after it.
        assertEquals(2, ragdoll.age());
        assertTrue(ragdoll.position().x > before.x + 0.1);

        for (var expected : List.of(PASS, FAIL)) {
            // A live player (health 1) gets PASS from both callbacks, and a dead one (health 0)
            // gets FAIL.
            host.player.health = expected == PASS ? 1 : 0;
            assertEquals(List.of(expected, expected), List.of(UseItemCallback.EVENT.invoker().interact(host.player, null, null),
                    AttackEntityCallback.EVENT.invoker().interact(host.player, null, null, null, null)));
        }
        host.frame(0);
        assertTrue(host.client.renderBuffers().bufferSource().counts().toString().contains("zombie.png]=168"));
        assertTrue(host.command("physicsinfo", 0, true).startsWith("[Ragdolls: 1, bodies: 6"));
        // Setting a new client level and firing AFTER_CLIENT_LEVEL_CHANGE must drop the ragdolls
        // of the old level.
        host.client.level = new ClientLevel();
        ClientLevelEvents.AFTER_CLIENT_LEVEL_CHANGE.invoker().accept(host.client, host.client.level);
        assertTrue(Ragdoll.all().isEmpty(), "the old level's");
        ServerLifecycleEvents.SERVER_STOPPED.invoker().accept(host.server);
        // Stopping the server clears the platform's current server.
        assertNull(Platform.get().currentServer());
    }
}
