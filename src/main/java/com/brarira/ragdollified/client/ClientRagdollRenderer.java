package com.brarira.ragdollified.client;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.function.Predicate;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.phys.Vec3;
public final class ClientRagdollRenderer { private ClientRagdollRenderer() {}
public static void onRenderLevel(ClientEvents.LevelGeometry geometry) {}
public static void drawForShadows(PoseStack pose, MultiBufferSource buffers, Vec3 cameraPos, float partialTick, Predicate<Vec3> filter) {} }
