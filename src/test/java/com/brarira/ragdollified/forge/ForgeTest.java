/*
 * Drives the Forge entry through an ExampleHost and Forge's event bus. It covers common config
 * loading and the permission-checked reload command, and a zombie ragdoll built from the pose
 * drawn in the last frame, with its fall, rest and an explosion push. It then checks camera and
 * item use after the player dies, drawing stages, optional channels, expiry, logout, the ragdoll
 * cap and exclusions, and an optional listener bound once its mod loads. The blocks share the host
 * and config, so their order matters.
 */
package com.brarira.ragdollified.forge;

import static org.junit.jupiter.api.Assertions.*;

import com.brarira.ragdollified.api.*;
import com.brarira.ragdollified.client.*;
import com.brarira.ragdollified.config.*;
import com.brarira.ragdollified.example.*;
import com.brarira.ragdollified.network.*;
import com.brarira.ragdollified.physics.*;
import com.brarira.ragdollified.platform.*;
import com.mojang.brigadier.exceptions.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.model.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.network.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.event.level.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.network.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.*;

/** The mod as Forge loads it: each job through the events Forge posts. */
class ForgeTest {

    @Test
    void jobsThroughForgeEvents(@TempDir Path dir) throws Exception {
        Path common = Files.createDirectories(dir.resolve("config")).resolve("ragdollified-common.toml");
        // The file is written before the host starts, so the first config load reads it.
        Files.writeString(common, "[ragdolls]\nlifetimeSeconds = 99999\n[forces]\nhitStrength = 2.0\n");
        ExampleHost host = new ExampleHost("forge", dir);
        assertEquals(30, CommonConfig.LIFETIME_SECONDS.get(), "out of range: the default");
        assertEquals(2.0, CommonConfig.HIT_STRENGTH.get());
        Files.writeString(common, Files.readString(common).replace("2.0", "1.0"));
        // Permission level 0 is refused with a CommandSyntaxException; level 2 reloads and picks
        // up hitStrength 1.0.
        assertThrows(CommandSyntaxException.class, () -> host.command("ragdollified reload", 0, false));
        assertEquals("[Ragdollified configs reloaded]", host.command("ragdollified reload", 2, false));
        assertEquals(1.0, CommonConfig.HIT_STRENGTH.get());

        host.join();
        // Raised while drawn, as a zombie holds it: the pose captured then places the ragdoll's arm.
        var model = (HumanoidModel<?>) ((LivingEntityRenderer<?, ?>) host.client.getEntityRenderDispatcher().getRenderer(host.zombie)).getModel();
        // Raised for one frame only: resetting it before the kill shows that the ragdoll takes the
        // captured pose, not the model's current one.
        model.rightArm.xRot = -1.5F;
        host.frame(0);
        model.rightArm.xRot = 0;
        host.kill(host.zombie, host.clientZombie, new DamageSource(host.player, host.player, null), 10);
        Ragdoll ragdoll = Ragdoll.byEntityId(host.zombie.getId());
        // The raised right arm's tracked particle sits more than 0.5 above the left arm's.
        assertTrue(hand(ragdoll, "right_arm") > hand(ragdoll, "left_arm") + 0.5);
        for (int i = 0; i < 80; i++) host.tick();
        // After 80 ticks, one more tick must move the ragdoll by less than 0.01.
        Vec3 rest = ragdoll.position();
        host.tick();
        assertTrue(rest.x > 3.5, "thrown away from the attacker");
        assertEquals(0, ragdoll.position().distanceTo(rest), 0.01, "at rest");
        for (Ragdoll.Body body : ragdoll.bodies) {
            assertTrue(ragdoll.bounds(body).minY > 63.9);
            assertTrue(ragdoll.particle(body.first(), 1).distance(ragdoll.particle(0, 1)) < 1.2, "still joined");
        }
        // The blast is 2 blocks toward -x of the resting ragdoll, so a radial push moves it toward
        // +x.
        host.explode(rest.add(-2, 0, 0), 3);
        host.tick();
        assertTrue(ragdoll.position().x - rest.x > 0.2, "pushed away from the blast");

        // This listener forces yaw 123 whenever camera angles are computed, until the player's
        // ragdoll takes over the camera.
        ClientEvents.CAMERA_ANGLES.add(angles -> angles.setYaw(123));
        assertTrue(mayUse(host));
        assertEquals(123, yaw(host));
        host.kill(host.player, host.client.player, new DamageSource(host.zombie, host.zombie, null), 20);
        host.tick();
        // After the player's death and one tick, item use is cancelled and hidesHands(null) is
        // false.
        assertFalse(mayUse(host) || PlayerControls.hidesHands(null));
        assertNotEquals(123, yaw(host), 1, "the ragdoll's head wins");

        List<Object> frames = new ArrayList<>();
        ClientEvents.LEVEL_GEOMETRY.add(frames::add);
        ClientConfig.DEBUG_SHAPES.accept(true);
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_SKY, host.pose, null, 0));
        Map<?, Integer> drawn = host.client.renderBuffers().bufferSource().counts();
        assertTrue(frames.isEmpty() && drawn.isEmpty(), "other stages draw nothing");
        host.frame(0);
        assertEquals(1, frames.size());
        // 288 line entries for 12 debug boxes, one for each body of the two ragdolls (2 × 6), come
        // to 24 per box.
        assertTrue(drawn.toString().matches(".*zombie.png]=168, .*iron_layer_1.png]=48.*lines=288}"), "skins, a helmet, 12 debug boxes");
        assertTrue(host.command("physicsinfo", 0, true).startsWith("[Ragdolls: 2, bodies: 12, nearest: "));
        Platform.get().registerMessages("other", "1", true, List.of(new ModNetwork.Message<>("n", Integer.class, ModNetwork.Direction.TO_CLIENT,
                (n, buf) -> buf.writeVarInt(n), FriendlyByteBuf::readVarInt, (n, context) -> {})));
        assertFalse(Platform.get().hasChannel(host.player, "other"));
        // Adding Forge's channel names to the player's remote channels is what makes hasChannel
        // true.
        host.player.connection.connection.remoteChannels.addAll(NetworkRegistry.channelNames());
        assertTrue(Platform.get().hasChannel(host.player, "other"));
        // Unloading the server level leaves client ragdolls in place; the 520 ticks then expire
        // only the zombie's ragdoll, made over 80 ticks before the player's.
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Unload(host.level));
        for (int i = 0; i < 520; i++) host.tick();
        assertEquals(List.of(host.player.getId()), ids(), "past its lifetime");
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        assertTrue(Ragdoll.all().isEmpty());

        ClientConfig.MAX_RAGDOLLS.accept(1);
        List<Integer> died = new ArrayList<>();
        // With a cap of 1, the second zombie's ragdoll displaces the first's, and the third zombie
        // is excluded by type, so only died[1] remains.
        for (String excluded : List.of("none", "none", "minecraft:zombie")) {
            CommonConfig.EXCLUDED_ENTITIES.accept(List.of(excluded));
            var zombie = EntityType.ZOMBIE.create(host.clientLevel);
            MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(zombie, null));
            died.add(zombie.getId());
        }
        assertEquals(died.subList(1, 2), ids(), "one allowed; none excluded");

        // The gun mod's listener is bound only once that mod is loaded.
        int[] calls = {0};
        IEventBus bus = new IEventBus.Bus();
        // First pass: tacz isn't loaded, so nothing binds. The mod is then added, so the second
        // pass binds once and the post counts 1.
        for (int i = 0; i < 2; i++) {
            RagdollifiedForge.addOptional(bus, "tacz", LivingDeathEvent.class.getName(), EventPriority.NORMAL, e -> calls[0]++);
            ModList.get().add(new ModContainer("tacz"));
        }
        bus.post(new LivingDeathEvent(null, null));
        assertEquals(1, calls[0]);
    }

    private static boolean mayUse(ExampleHost host) {
        // post returns true when the event is cancelled, so false here means use is blocked.
        return !MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(host.player));
    }

    private static double hand(Ragdoll ragdoll, String arm) {
        // Reads the y of particle first() + 2 of the arm body at index 0.
        return ragdoll.particle(ragdoll.body(arm).first() + 2, 0).y;
    }

    private static List<Integer> ids() {
        // Entity ids of all client ragdolls, in Ragdoll.all() order.
        return Ragdoll.all().stream().map(ragdoll -> ragdoll.entityId).toList();
    }

    private static float yaw(ExampleHost host) {
        // Posts a fresh camera-angles event and reads the yaw its listeners leave.
        var angles = new ViewportEvent.ComputeCameraAngles(host.client.gameRenderer.getMainCamera(), 0, 0, 0, 0);
        MinecraftForge.EVENT_BUS.post(angles);
        return angles.getYaw();
    }
}
