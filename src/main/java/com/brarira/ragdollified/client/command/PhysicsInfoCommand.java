/*
 * Registers a literal physicsinfo command for any dispatcher source type; the caller supplies how
 * to read the source's position and how to send it feedback. The command counts the ragdolls in
 * the client's current level and their bodies, then reports the distance from the source to the
 * nearest ragdoll's position.
 */
package com.brarira.ragdollified.client.command;

import com.brarira.ragdollified.physics.*;
import com.mojang.brigadier.*;
import com.mojang.brigadier.builder.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.client.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.phys.*;

/** {@code /physicsinfo}: the client's ragdolls, their bodies, and how far the nearest one is. */
public final class PhysicsInfoCommand {

    private PhysicsInfoCommand() {}

    public static <S> void register(CommandDispatcher<S> dispatcher, Function<S, Vec3> position, BiConsumer<S, Component> feedback) {
        dispatcher.register(LiteralArgumentBuilder.<S>literal("physicsinfo").executes(context -> {
            Vec3 at = position.apply(context.getSource());
            List<Ragdoll> ragdolls = Ragdoll.all().stream().filter(r -> r.level == Minecraft.getInstance().level).toList();
            int bodies = ragdolls.stream().mapToInt(r -> r.bodies.size()).sum();
            // -1 marks the case of no ragdolls, since a distance is never negative, and it is
            // printed as none.
            double nearest = ragdolls.stream().mapToDouble(r -> r.position().distanceTo(at)).min().orElse(-1);
            feedback.accept(context.getSource(), Component.literal(String.format("Ragdolls: %d, bodies: %d, nearest: %s",
                    ragdolls.size(), bodies, nearest < 0 ? "none" : String.format("%.1f blocks", nearest))));
            // The command result is the ragdoll count, for example 0 when none are in this level.
            return ragdolls.size();
        }));
    }
}
