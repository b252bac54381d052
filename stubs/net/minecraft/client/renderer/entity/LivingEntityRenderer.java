// Stand-in.
package net.minecraft.client.renderer.entity;
import net.minecraft.client.model.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
public class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
    final M model; final ResourceLocation texture;
    public LivingEntityRenderer(M m, ResourceLocation t) { model = m; texture = t; }
    public M getModel() { return model; }
    public ResourceLocation getTextureLocation(T e) { return texture; }
}
