// Stand-in.
package net.fabricmc.fabric.api.client.rendering.v1.level;
public record LevelRenderContext(com.mojang.blaze3d.vertex.PoseStack poseStack, net.minecraft.client.renderer.state.level.LevelRenderState levelState,
        net.minecraft.client.renderer.SubmitNodeCollector submitNodeCollector) {}
