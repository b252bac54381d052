package com.brarira.ragdollified.client.command;

import com.brarira.ragdollified.physics.Ragdoll;
import com.brarira.ragdollified.physics.Ragdolls;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec3;

/** {@code /physicsinfo}: the client's ragdolls, their bodies, and how far the nearest one is. */
public final class PhysicsInfoCommand {

    private PhysicsInfoCommand() {}

    /** Each loader has its own client command source; it says how to read its position and give it feedback. */
    public static <S> void register(CommandDispatcher<S> dispatcher, Function<S, Vec3> position, BiConsumer<S, Component> feedback) {
        dispatcher.register(LiteralArgumentBuilder.<S>literal("physicsinfo").executes(context -> {
            Vec3 at = position.apply(context.getSource());
            List<Ragdoll> ragdolls = Ragdolls.all().stream().filter(r -> r.level == Minecraft.getInstance().level).toList();
            int bodies = ragdolls.stream().mapToInt(r -> r.bodies.size()).sum();
            String nearest = ragdolls.stream().mapToDouble(r -> r.position().distanceTo(at)).min().stream()
                    .mapToObj(d -> String.format("%.1f blocks", d)).findFirst().orElse("none");
            feedback.accept(context.getSource(), Component.literal(
                    String.format("Ragdolls: %d, bodies: %d, nearest: %s", ragdolls.size(), bodies, nearest)));
            return ragdolls.size();
        }));
    }
}
