// Stand-in for Minecraft's LivingEntityRenderer: a model and its texture.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
    private final M model;
    private final ResourceLocation texture;
    public LivingEntityRenderer(M model, ResourceLocation texture) { this.model = model; this.texture = texture; }
    public M getModel() { return model; }
    public ResourceLocation getTextureLocation(T entity) { return texture; }
}
